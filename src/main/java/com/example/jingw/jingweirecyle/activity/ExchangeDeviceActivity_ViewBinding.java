/*
 * Binds ExchangeDeviceActivity's views and click handlers. The constructor finds each required
 * view in source, stores it in the target's fields, and sends search and back clicks to OnClick
 * through debouncing listeners. unbind undoes all of this.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;

public class ExchangeDeviceActivity_ViewBinding<T extends ExchangeDeviceActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View searchBtnView;

  private View backBtnView;

  @UiThread
  public ExchangeDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.deviceSearchEt = Utils.findRequiredViewAsType(source, R.id.device_search_et, "field 'deviceSearchEt'", EditText.class);
    // One lookup serves both the deviceSearchBtn field and the OnClick listener, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.device_search_btn, "field 'deviceSearchBtn' and method 'OnClick'");
    target.deviceSearchBtn = Utils.castView(view, R.id.device_search_btn, "field 'deviceSearchBtn'", Button.class);
    searchBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come too close together. Both
    // buttons call the same OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.new_base_loading_layout, "field 'mLoadingLayout'", BaseLoadingLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_ptr, "field 'mRefresh'", MyPtrClassicFrameLayout.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    // Back has no field on the target, only the click method, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    backBtnView = view;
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
    // Unbinding a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.deviceSearchEt = null;
    target.deviceSearchBtn = null;
    target.mAppBarLayout = null;
    target.mLoadingLayout = null;
    target.mRefresh = null;
    target.toolbarLoc = null;

    // Listeners are cleared so the views no longer refer back to the activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
