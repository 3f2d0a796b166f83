/*
 * Binds a GoodListViewHolder to the views of its item layout with ButterKnife and routes clicks on
 * its three buttons to the holder's OnClick. For each clickable id, the constructor keeps the raw
 * View in a private field, casts it into the holder's Button field, and sets a
 * DebouncingOnClickListener that forwards the clicked view. The other views are looked up and cast
 * in one step. unbind nulls the holder's fields, removes the three listeners and drops the kept
 * views, and throws if called again.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class GoodListViewHolder_ViewBinding<T extends GoodListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View decreaseGoodsTvView;

  private View increaseGoodsTvView;

  private View addInCartBtnView;

  @UiThread
  public GoodListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.shopGoodsIv = Utils.findRequiredViewAsType(source, R.id.shop_goods_iv, "field 'shopGoodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPointTv = Utils.findRequiredViewAsType(source, R.id.goods_point_tv, "field 'goodsPointTv'", TextView.class);
    // The id must exist under source. A missing view throws with this description, which names
    // both the field and the method.
    decreaseGoodsTvView = Utils.findRequiredView(source, R.id.decrease_goods_tv, "field 'decreaseGoodsTv' and method 'OnClick'");
    target.decreaseGoodsTv = Utils.castView(decreaseGoodsTvView, R.id.decrease_goods_tv, "field 'decreaseGoodsTv'", Button.class);
    // DebouncingOnClickListener ignores a click that arrives before a runnable posted by the
    // previous click has run, so a quick double tap reaches OnClick once.
    decreaseGoodsTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    increaseGoodsTvView = Utils.findRequiredView(source, R.id.increase_goods_tv, "field 'increaseGoodsTv' and method 'OnClick'");
    target.increaseGoodsTv = Utils.castView(increaseGoodsTvView, R.id.increase_goods_tv, "field 'increaseGoodsTv'", Button.class);
    increaseGoodsTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    addInCartBtnView = Utils.findRequiredView(source, R.id.add_in_cart_btn, "field 'addInCartBtn' and method 'OnClick'");
    target.addInCartBtn = Utils.castView(addInCartBtnView, R.id.add_in_cart_btn, "field 'addInCartBtn'", Button.class);
    addInCartBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopGoodsIv = null;
    target.goodsNameTv = null;
    target.goodsPointTv = null;
    target.decreaseGoodsTv = null;
    target.goodsNumTv = null;
    target.increaseGoodsTv = null;
    target.addInCartBtn = null;

    // Listeners are removed through the kept views, since the holder's fields were already set to
    // null above and no longer reach them.
    decreaseGoodsTvView.setOnClickListener(null);
    decreaseGoodsTvView = null;
    increaseGoodsTvView.setOnClickListener(null);
    increaseGoodsTvView = null;
    addInCartBtnView.setOnClickListener(null);
    addInCartBtnView = null;

    this.target = null;
  }
}
