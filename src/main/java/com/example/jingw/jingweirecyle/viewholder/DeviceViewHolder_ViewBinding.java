/*
 * Assigns a device row's four text views to DeviceViewHolder's fields by id, and a missing view or
 * one of another type fails with a message naming the field. unbind clears those fields and throws
 * if it is called again. There are no click listeners to remove.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class DeviceViewHolder_ViewBinding<T extends DeviceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.item_device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.item_device_num_tv, "field 'deviceNumTv'", TextView.class);
    target.deviceHouseTv = Utils.findRequiredViewAsType(source, R.id.item_device_house_tv, "field 'deviceHouseTv'", TextView.class);
    target.deviceStateTv = Utils.findRequiredViewAsType(source, R.id.item_device_state_tv, "field 'deviceStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceNameTv = null;
    target.deviceNumTv = null;
    target.deviceHouseTv = null;
    target.deviceStateTv = null;

    this.target = null;
  }
}
