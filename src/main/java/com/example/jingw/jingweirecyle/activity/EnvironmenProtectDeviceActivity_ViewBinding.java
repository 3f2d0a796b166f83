/*
 * Binds this activity's views for ButterKnife. The constructor finds each required view in
 * `source` by id, casts it and stores it in the target's fields. It also hooks the search and back
 * buttons to `target.OnClick` through debouncing click listeners. `unbind` reverses this by
 * nulling the fields, detaching the listeners and clearing `target`, and can run only once.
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

/**
 * Generic in `T` so a subclass of the activity can be bound through the same fields.
 */
public class EnvironmenProtectDeviceActivity_ViewBinding<T extends EnvironmenProtectDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so `unbind` can detach the click listeners.
   */
  private View searchBtnView;

  private View backView;

  @UiThread
  public EnvironmenProtectDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.deviceSearchEt = Utils.findRequiredViewAsType(source, R.id.device_search_et, "field 'deviceSearchEt'", EditText.class);
    // Looked up once as a plain `View`, so the same instance gets both the field and the listener.
    // The description text is used in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.device_search_btn, "field 'deviceSearchBtn' and method 'OnClick'");
    target.deviceSearchBtn = Utils.castView(view, R.id.device_search_btn, "field 'deviceSearchBtn'", Button.class);
    searchBtnView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs one search.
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
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    backView = view;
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
    // A second call throws because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.deviceSearchEt = null;
    target.deviceSearchBtn = null;
    target.mAppBarLayout = null;
    target.mLoadingLayout = null;
    target.mRefresh = null;
    target.toolbarLoc = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
