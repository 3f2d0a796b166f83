/*
 * Binds ShopActivity's views by id. The constructor looks up each required view, casts it to its
 * field type and stores it on the target, then attaches debounced click listeners to the back icon
 * and the buy button, both of which route to target.OnClick. unbind reverses this by nulling every
 * bound field and both listeners and dropping the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the back icon's listener.
   */
  private View toolbarBackView;

  /**
   * The buy button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View buyGoodsTvView;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.shopVillageTv = Utils.findRequiredViewAsType(source, R.id.shop_village_tv, "field 'shopVillageTv'", TextView.class);
    target.shopCardNumberTv = Utils.findRequiredViewAsType(source, R.id.shop_card_number_tv, "field 'shopCardNumberTv'", TextView.class);
    target.shopUserNameTv = Utils.findRequiredViewAsType(source, R.id.shop_user_name_tv, "field 'shopUserNameTv'", TextView.class);
    target.shopUserPointTv = Utils.findRequiredViewAsType(source, R.id.shop_user_point_tv, "field 'shopUserPointTv'", TextView.class);
    target.shopLocationTv = Utils.findRequiredViewAsType(source, R.id.shop_location_tv, "field 'shopLocationTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.shopToolbarlayout = Utils.findRequiredViewAsType(source, R.id.shop_toolbarlayout, "field 'shopToolbarlayout'", CollapsingToolbarLayout.class);
    target.shopAppBar = Utils.findRequiredViewAsType(source, R.id.shop_app_bar, "field 'shopAppBar'", AppBarLayout.class);
    target.shopTabs = Utils.findRequiredViewAsType(source, R.id.shop_tabs, "field 'shopTabs'", TabLayout.class);
    target.shopViewpager = Utils.findRequiredViewAsType(source, R.id.shop_viewpager, "field 'shopViewpager'", ViewPager.class);
    // Looked up as a plain View first so that the same instance can both fill the field and take
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A debouncing listener ignores taps that come right after an accepted one, so a rapid double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sumGoodsInfoTv = Utils.findRequiredViewAsType(source, R.id.sum_goods_info_tv, "field 'sumGoodsInfoTv'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    // For the buy button only a listener is attached and no activity field is set.
    view = Utils.findRequiredView(source, R.id.buy_goods_tv, "method 'OnClick'");
    buyGoodsTvView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopVillageTv = null;
    target.shopCardNumberTv = null;
    target.shopUserNameTv = null;
    target.shopUserPointTv = null;
    target.shopLocationTv = null;
    target.toolbarTitle = null;
    target.shopToolbarlayout = null;
    target.shopAppBar = null;
    target.shopTabs = null;
    target.shopViewpager = null;
    target.toolbarBack = null;
    target.sumGoodsInfoTv = null;
    target.toolbarLoc = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    buyGoodsTvView.setOnClickListener(null);
    buyGoodsTvView = null;

    this.target = null;
  }
}
