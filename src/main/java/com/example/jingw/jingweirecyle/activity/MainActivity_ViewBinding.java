/*
 * Connects MainActivity to its layout. It finds the four tab radio buttons, their radio group and
 * the fragment container in the source view and stores them in the activity's fields; unbind sets
 * those fields back to null.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set from construction until unbind clears it.
     */
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
        // view has another type.
        target.mainManage = Utils.findRequiredViewAsType(source, R.id.main_manage, "field 'mainManage'", RadioButton.class);
        target.mainRadioDevice = Utils.findRequiredViewAsType(source, R.id.main_radio_device, "field 'mainRadioDevice'", RadioButton.class);
        target.mainRadioClean = Utils.findRequiredViewAsType(source, R.id.main_radio_clean, "field 'mainRadioClean'", RadioButton.class);
        target.mainMe = Utils.findRequiredViewAsType(source, R.id.main_me, "field 'mainMe'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls target as its last step, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainManage = null;
        target.mainRadioDevice = null;
        target.mainRadioClean = null;
        target.mainMe = null;
        target.mRadioGroup = null;
        target.mainContent = null;

        this.target = null;
    }
}
