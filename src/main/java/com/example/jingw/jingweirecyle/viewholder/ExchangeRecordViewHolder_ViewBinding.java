/*
 * Binds an ExchangeRecordViewHolder's fields to the views of its row layout and sends taps on the
 * row container to the holder's OnClick. The constructor looks up each required view in source and
 * casts it to its field's type. It keeps the container so that unbind can detach the click
 * listener. unbind clears every bound field and the binding's own references, and a second call
 * throws because target is already null.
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

public class ExchangeRecordViewHolder_ViewBinding<T extends ExchangeRecordViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.exchangeRecordLl because unbind nulls that field before it clears the
   * listener.
   */
  private View rowView;

  @UiThread
  public ExchangeRecordViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.exchange_record_ll, "field 'exchangeRecordLl' and method 'OnClick'");
    target.exchangeRecordLl = Utils.castView(view, R.id.exchange_record_ll, "field 'exchangeRecordLl'", LinearLayout.class);
    rowView = view;
    // ButterKnife's debouncing listener lets one tap through and drops further taps until a
    // main-looper post re-enables clicks, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.record_order_no_tv, "field 'orderNoTv'", TextView.class);
    target.buyerTv = Utils.findRequiredViewAsType(source, R.id.record_buyer_tv, "field 'buyerTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.record_card_tv, "field 'cardTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.record_point_tv, "field 'pointTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.record_state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails loudly on a second unbind rather than dereferencing a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchangeRecordLl = null;
    target.orderNoTv = null;
    target.buyerTv = null;
    target.cardTv = null;
    target.pointTv = null;
    target.timeTv = null;
    target.stateTv = null;

    // Removing the listener drops the anonymous class, which holds target, from the row view.
    rowView.setOnClickListener(null);
    rowView = null;

    this.target = null;
  }
}
