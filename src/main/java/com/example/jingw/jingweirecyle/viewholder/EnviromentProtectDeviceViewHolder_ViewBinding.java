/*
 * Assigns a bin row's container and four text views to EnviromentProtectDeviceViewHolder's fields,
 * checking each id and type, and sends clicks on the container to the holder's OnClick. The
 * container is kept so unbind can detach its listener; unbind then clears the fields and refuses a
 * second call.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class EnviromentProtectDeviceViewHolder_ViewBinding<T extends EnviromentProtectDeviceViewHolder> implements Unbinder {
  protected T target;

  private View rowView;

  @UiThread
  public EnviromentProtectDeviceViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.env_device_ll, "field 'envDeviceLl' and method 'OnClick'");
    target.envDeviceLl = Utils.castView(view, R.id.env_device_ll, "field 'envDeviceLl'", LinearLayout.class);
    rowView = view;
    // Debounced, so a rapid second tap is dropped until the first click has been handled, and the
    // screen does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.envDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.env_device_name_tv, "field 'envDeviceNameTv'", TextView.class);
    target.envDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.env_device_num_tv, "field 'envDeviceNumTv'", TextView.class);
    target.envDeviceHouseTv = Utils.findRequiredViewAsType(source, R.id.env_device_house_tv, "field 'envDeviceHouseTv'", TextView.class);
    target.envDeviceCountTv = Utils.findRequiredViewAsType(source, R.id.env_device_count_tv, "field 'envDeviceCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.envDeviceLl = null;
    target.envDeviceNameTv = null;
    target.envDeviceNumTv = null;
    target.envDeviceHouseTv = null;
    target.envDeviceCountTv = null;

    // Detaching the listener drops the closure's reference to the holder.
    rowView.setOnClickListener(null);
    rowView = null;

    this.target = null;
  }
}
