/*
 * Connects the views of DeviceRegisterActivity to its fields and sends clicks on five of them to
 * its OnClick method. The constructor looks up each view by id; a missing view throws, with the
 * description string naming the field. unbind clears the fields and listeners and can run only
 * once.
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

public class DeviceRegisterActivity_ViewBinding<T extends DeviceRegisterActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a later unbind sees null and throws.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View toolbarBackView;
  private View deviceTypeView;
  private View houseNameView;
  private View deviceRegisterView;
  private View deviceModelView;

  @UiThread
  public DeviceRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps one reference that becomes the field and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread re-enables
    // clicks. That keeps a fast double tap on the register button from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handling are only looked up and cast in a single call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.deviceNumEt = Utils.findRequiredViewAsType(source, R.id.device_num_et, "field 'deviceNumEt'", EditText.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.device_type_et, "field 'deviceTypeEt' and method 'OnClick'");
    target.deviceTypeEt = Utils.castView(view, R.id.device_type_et, "field 'deviceTypeEt'", TextView.class);
    deviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_name_et, "field 'houseNameEt' and method 'OnClick'");
    target.houseNameEt = Utils.castView(view, R.id.house_name_et, "field 'houseNameEt'", TextView.class);
    houseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.deviceLocEt = Utils.findRequiredViewAsType(source, R.id.device_loc_et, "field 'deviceLocEt'", EditText.class);
    target.deviceLongEt = Utils.findRequiredViewAsType(source, R.id.device_long_et, "field 'deviceLongEt'", EditText.class);
    target.deviceLatEt = Utils.findRequiredViewAsType(source, R.id.device_lat_et, "field 'deviceLatEt'", EditText.class);
    // The register button goes through the same OnClick as the pickers; OnClick tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.device_register_tv, "field 'deviceRegisterTv' and method 'OnClick'");
    target.deviceRegisterTv = Utils.castView(view, R.id.device_register_tv, "field 'deviceRegisterTv'", TextView.class);
    deviceRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_model_et, "field 'deviceModelEt' and method 'OnClick'");
    target.deviceModelEt = Utils.castView(view, R.id.device_model_et, "field 'deviceModelEt'", TextView.class);
    deviceModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy of target is read first so the null check guards a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.deviceNumEt = null;
    target.deviceNameEt = null;
    target.deviceTypeEt = null;
    target.houseNameEt = null;
    target.deviceLocEt = null;
    target.deviceLongEt = null;
    target.deviceLatEt = null;
    target.deviceRegisterTv = null;
    target.deviceModelEt = null;

    // Removing each listener drops the view's reference to the activity that the anonymous
    // listeners hold.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    deviceTypeView.setOnClickListener(null);
    deviceTypeView = null;
    houseNameView.setOnClickListener(null);
    houseNameView = null;
    deviceRegisterView.setOnClickListener(null);
    deviceRegisterView = null;
    deviceModelView.setOnClickListener(null);
    deviceModelView = null;

    this.target = null;
  }
}
