/*
 * Connects a ShopDetailActivity to its layout through ButterKnife. The constructor looks up each
 * view by id, stores it directly in the activity's fields, and routes the back button's clicks to
 * the activity's OnClick. unbind reverses all of this by clearing the fields and the listener.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses a null value here as its marker that
   * the binding is already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this same view.
   */
  private View toolbarBackView;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the message names the field
    // and method. A layout without the back button therefore fails here rather than later.
    target.toolbarBack = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'"), R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Each remaining view is looked up and cast to TextView in one call, which fails at once if
    // the id is missing or the view has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.goodsHouseAdressTv = Utils.findRequiredViewAsType(source, R.id.goods_house_adress_tv, "field 'goodsHouseAdressTv'", TextView.class);
    target.goodsHouseNameTv = Utils.findRequiredViewAsType(source, R.id.goods_house_name_tv, "field 'goodsHouseNameTv'", TextView.class);
    target.buyUserNameTv = Utils.findRequiredViewAsType(source, R.id.buy_user_name_tv, "field 'buyUserNameTv'", TextView.class);
    target.buyOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.buy_order_number_tv, "field 'buyOrderNumberTv'", TextView.class);
    target.buyUserNumberTv = Utils.findRequiredViewAsType(source, R.id.buy_user_number_tv, "field 'buyUserNumberTv'", TextView.class);
    target.buyTypeTv = Utils.findRequiredViewAsType(source, R.id.buy_type_tv, "field 'buyTypeTv'", TextView.class);
    target.buyPointTv = Utils.findRequiredViewAsType(source, R.id.buy_point_tv, "field 'buyPointTv'", TextView.class);
    target.buyOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.buy_order_time_tv, "field 'buyOrderTimeTv'", TextView.class);
    target.buyOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.buy_order_status_tv, "field 'buyOrderStatusTv'", TextView.class);
    target.buyGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.buy_goods_name_tv, "field 'buyGoodsNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, so each binding can be unbound only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.goodsHouseAdressTv = null;
    target.goodsHouseNameTv = null;
    target.buyUserNameTv = null;
    target.buyOrderNumberTv = null;
    target.buyUserNumberTv = null;
    target.buyTypeTv = null;
    target.buyPointTv = null;
    target.buyOrderTimeTv = null;
    target.buyOrderStatusTv = null;
    target.buyGoodsNameTv = null;

    // Removing the listener also drops the anonymous listener's reference to the target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
