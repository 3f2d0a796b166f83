/*
 * Binds PostDeveiceActivity's annotated view fields to views under a source view and sends clicks
 * on device_search_btn and toolbar_back to its OnClick method. Each lookup throws through Utils
 * when an id is missing or the view has another class, so the layout must contain all seven field
 * ids plus toolbar_back. The two clickable views are held here, so unbind() can remove their
 * listeners after nulling the target's fields. A second unbind() throws IllegalStateException.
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

public class PostDeveiceActivity_ViewBinding<T extends PostDeveiceActivity> implements Unbinder {
  protected T target;

  private View deviceSearchBtnView;
  private View toolbarBackView;

  @UiThread
  public PostDeveiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.deviceSearchEt = Utils.findRequiredViewAsType(source, R.id.device_search_et, "field 'deviceSearchEt'", EditText.class);
    // The view is found once as a plain View for the listener and then cast separately for the
    // field. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.device_search_btn, "field 'deviceSearchBtn' and method 'OnClick'");
    target.deviceSearchBtn = Utils.castView(view, R.id.device_search_btn, "field 'deviceSearchBtn'", Button.class);
    deviceSearchBtnView = view;
    // Both listeners call the same OnClick, passing the clicked view, and its switch on
    // view.getId() picks the branch.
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
    // toolbar_back has no field in the activity, so only the listener reference is kept and
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeat call fails here before touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.deviceSearchEt = null;
    target.deviceSearchBtn = null;
    target.mAppBarLayout = null;
    target.mLoadingLayout = null;
    target.mRefresh = null;
    target.toolbarLoc = null;

    // Listeners are removed through the references kept in this class, because the target's fields
    // were nulled above.
    deviceSearchBtnView.setOnClickListener(null);
    deviceSearchBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
