/*
 * Binds HomeFragment's views: the constructor finds each view by id in source, casts it and stores
 * it in the target's field, and routes toolbar_right clicks to target.OnClick through
 * DebouncingOnClickListener. unbind reverses this by nulling the fields, removing the click
 * listener and dropping the target, and a second unbind throws IllegalStateException.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbarRightView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'OnClick'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClick(p0);
            }
          });
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'deviceRv'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.new_base_loading_layout, "field 'mLoadingLayout'", BaseLoadingLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_ptr, "field 'mRefresh'", MyPtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbarLoc = null;
    target.deviceRv = null;
    target.mAppBarLayout = null;
    target.mLoadingLayout = null;
    target.mRefresh = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    this.target = null;
  }
}
