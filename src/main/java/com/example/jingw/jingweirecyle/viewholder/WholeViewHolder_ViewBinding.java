/*
 * Finds the holder's five views in the row by id, checks each against its expected type and
 * assigns it to the matching field of the target holder, while unbind sets those fields back to
 * null. findRequiredViewAsType fails with a message naming the field if a view is missing or of
 * another type.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class WholeViewHolder_ViewBinding<T extends WholeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WholeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.deviceHouseNameTv = Utils.findRequiredViewAsType(source, R.id.device_house_name_tv, "field 'deviceHouseNameTv'", TextView.class);
        target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'deviceNumTv'", TextView.class);
        target.deviceLocTv = Utils.findRequiredViewAsType(source, R.id.device_loc_tv, "field 'deviceLocTv'", TextView.class);
        target.deviceHomeLl = Utils.findRequiredViewAsType(source, R.id.device_home_ll, "field 'deviceHomeLl'", LinearLayout.class);
        target.jumpBtn = Utils.findRequiredViewAsType(source, R.id.jump_btn, "field 'jumpBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once: target is set to null at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields drops the holder's references to the row's views.
        target.deviceHouseNameTv = null;
        target.deviceNumTv = null;
        target.deviceLocTv = null;
        target.deviceHomeLl = null;
        target.jumpBtn = null;

        this.target = null;
    }
}
