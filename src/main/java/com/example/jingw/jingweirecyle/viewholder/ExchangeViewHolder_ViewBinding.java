/*
 * Connects an ExchangeViewHolder to the views of its item layout with ButterKnife. The constructor
 * looks up each id under the source view, checks its class and stores it in the holder's field,
 * and unbind sets those fields back to null. Every lookup is required, so a missing id or a view
 * of the wrong class throws instead of leaving a null field.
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

public class ExchangeViewHolder_ViewBinding<T extends ExchangeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeViewHolder_ViewBinding(T target, View source) {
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
    // A second unbind finds target already cleared and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceHouseNameTv = null;
    target.deviceNumTv = null;
    target.deviceLocTv = null;
    target.deviceHomeLl = null;
    target.jumpBtn = null;

    this.target = null;
  }
}
