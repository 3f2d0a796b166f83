/*
 * Binds a PostDeviceViewHolder to its layout with ButterKnife. The text views and the jump button
 * are looked up and type-checked. device_home_ll is also kept in a private field and given a
 * debouncing listener that forwards clicks to the holder's OnClick. unbind nulls the holder's
 * fields and removes that listener, and it throws if called twice.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class PostDeviceViewHolder_ViewBinding<T extends PostDeviceViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listener on the exact view it was set on.
   */
  private View deviceHomeLlView;

  @UiThread
  public PostDeviceViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.deviceHouseNameTv = Utils.findRequiredViewAsType(source, R.id.device_house_name_tv, "field 'deviceHouseNameTv'", TextView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.device_num_tv, "field 'deviceNumTv'", TextView.class);
    target.deviceLocTv = Utils.findRequiredViewAsType(source, R.id.device_loc_tv, "field 'deviceLocTv'", TextView.class);
    // Looked up first as a plain View so the listener can be attached, then cast to LinearLayout.
    // A missing id or a view of another class throws.
    deviceHomeLlView = Utils.findRequiredView(source, R.id.device_home_ll, "field 'deviceHomeLl' and method 'OnClick'");
    target.deviceHomeLl = Utils.castView(deviceHomeLlView, R.id.device_home_ll, "field 'deviceHomeLl'", LinearLayout.class);
    deviceHomeLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.jumpBtn = Utils.findRequiredViewAsType(source, R.id.jump_btn, "field 'jumpBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceHouseNameTv = null;
    target.deviceNumTv = null;
    target.deviceLocTv = null;
    target.deviceHomeLl = null;
    target.jumpBtn = null;

    // Only this listener is removed here. The jump button's listener comes from the holder's
    // setItem and is left untouched.
    deviceHomeLlView.setOnClickListener(null);
    deviceHomeLlView = null;

    this.target = null;
  }
}
