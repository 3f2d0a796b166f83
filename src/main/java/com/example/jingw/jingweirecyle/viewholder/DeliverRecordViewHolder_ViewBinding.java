/*
 * Connects a delivery record row's views to DeliverRecordViewHolder's fields and routes clicks on
 * the row and on the checkbox to its OnClick. Each view is looked up by id and cast to its field's
 * type, and a missing or mistyped view fails with a message naming the field. The two clicked
 * views are kept so unbind can detach their listeners. unbind then clears every field and works
 * only once.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class DeliverRecordViewHolder_ViewBinding<T extends DeliverRecordViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View rowView;

  private View selectView;

  @UiThread
  public DeliverRecordViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, using this description to name the field and method that need
    // the view.
    view = Utils.findRequiredView(source, R.id.deliver_record_ll, "field 'deliverRecordLl' and method 'OnClick'");
    target.deliverRecordLl = Utils.castView(view, R.id.deliver_record_ll, "field 'deliverRecordLl'", LinearLayout.class);
    rowView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target is captured here, so clicks always reach the holder bound by this
        // object.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_select_cb, "field 'deliverSelectCb' and method 'OnClick'");
    target.deliverSelectCb = Utils.castView(view, R.id.deliver_select_cb, "field 'deliverSelectCb'", CheckBox.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call, for views that have no click handler.
    target.deliverUserTv = Utils.findRequiredViewAsType(source, R.id.deliver_user_tv, "field 'deliverUserTv'", TextView.class);
    target.deliverCardTv = Utils.findRequiredViewAsType(source, R.id.deliver_card_tv, "field 'deliverCardTv'", TextView.class);
    target.deliverTypeTv = Utils.findRequiredViewAsType(source, R.id.deliver_type_tv, "field 'deliverTypeTv'", TextView.class);
    target.deliverWeightTv = Utils.findRequiredViewAsType(source, R.id.deliver_weight_tv, "field 'deliverWeightTv'", TextView.class);
    target.deliverPointTv = Utils.findRequiredViewAsType(source, R.id.deliver_point_tv, "field 'deliverPointTv'", TextView.class);
    target.deliverTimeTv = Utils.findRequiredViewAsType(source, R.id.deliver_time_tv, "field 'deliverTimeTv'", TextView.class);
    target.deliverCheckTv = Utils.findRequiredViewAsType(source, R.id.deliver_check_tv, "field 'deliverCheckTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deliverRecordLl = null;
    target.deliverSelectCb = null;
    target.deliverUserTv = null;
    target.deliverCardTv = null;
    target.deliverTypeTv = null;
    target.deliverWeightTv = null;
    target.deliverPointTv = null;
    target.deliverTimeTv = null;
    target.deliverCheckTv = null;

    // Removing the listeners means the views no longer reach the holder through these closures.
    rowView.setOnClickListener(null);
    rowView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    this.target = null;
  }
}
