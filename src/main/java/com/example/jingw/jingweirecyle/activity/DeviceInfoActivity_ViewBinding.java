/*
 * Binds DeviceInfoActivity's views by id and sends clicks on five of them to its OnClick method.
 * The constructor finds each required view in the source hierarchy, casts it to the field's type
 * and assigns it. For clickable views it also keeps the view in a private field and sets a
 * DebouncingOnClickListener. unbind nulls every target field, removes the five listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class DeviceInfoActivity_ViewBinding<T extends DeviceInfoActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * The five clickable views are kept only so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View deviceModelEtView;

  private View toolbarBackView;

  private View deviceChangeTvView;

  private View deviceTypeEtView;

  private View houseNameEtView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView because the same view serves as both the field and
    // the click source. The description string names both for the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to OnClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    target.deviceNumEt = Utils.findRequiredViewAsType(source, R.id.device_num_et, "field 'deviceNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.device_type_et, "field 'deviceTypeEt' and method 'OnClick'");
    target.deviceTypeEt = Utils.castView(view, R.id.device_type_et, "field 'deviceTypeEt'", TextView.class);
    deviceTypeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_name_et, "field 'houseNameEt' and method 'OnClick'");
    target.houseNameEt = Utils.castView(view, R.id.house_name_et, "field 'houseNameEt'", TextView.class);
    houseNameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.deviceLocEt = Utils.findRequiredViewAsType(source, R.id.device_loc_et, "field 'deviceLocEt'", EditText.class);
    target.deviceStatusEt = Utils.findRequiredViewAsType(source, R.id.device_status_et, "field 'deviceStatusEt'", TextView.class);
    target.deviceLongEt = Utils.findRequiredViewAsType(source, R.id.device_long_et, "field 'deviceLongEt'", EditText.class);
    target.deviceLatEt = Utils.findRequiredViewAsType(source, R.id.device_lat_et, "field 'deviceLatEt'", EditText.class);
    target.deviceRefreshTimeEt = Utils.findRequiredViewAsType(source, R.id.device_refresh_time_et, "field 'deviceRefreshTimeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.device_change_tv, "field 'deviceChangeTv' and method 'OnClick'");
    target.deviceChangeTv = Utils.castView(view, R.id.device_change_tv, "field 'deviceChangeTv'", TextView.class);
    deviceChangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_model_et, "field 'deviceModelEt' and method 'OnClick'");
    target.deviceModelEt = Utils.castView(view, R.id.device_model_et, "field 'deviceModelEt'", TextView.class);
    deviceModelEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at this point, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.deviceNameEt = null;
    target.deviceNumEt = null;
    target.deviceTypeEt = null;
    target.houseNameEt = null;
    target.deviceLocEt = null;
    target.deviceStatusEt = null;
    target.deviceLongEt = null;
    target.deviceLatEt = null;
    target.deviceRefreshTimeEt = null;
    target.deviceChangeTv = null;
    target.deviceModelEt = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    deviceTypeEtView.setOnClickListener(null);
    deviceTypeEtView = null;
    houseNameEtView.setOnClickListener(null);
    houseNameEtView = null;
    deviceChangeTvView.setOnClickListener(null);
    deviceChangeTvView = null;
    deviceModelEtView.setOnClickListener(null);
    deviceModelEtView = null;

    // Clearing target marks the binding as released for the guard above.
    this.target = null;
  }
}
