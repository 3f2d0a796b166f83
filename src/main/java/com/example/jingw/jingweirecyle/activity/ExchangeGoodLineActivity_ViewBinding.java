/*
 * Connects ExchangeGoodLineActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the activity's fields, and wires four views to the activity's OnClick through
 * debouncing listeners. Those four clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears every bound field and the target, and a second call throws.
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

public class ExchangeGoodLineActivity_ViewBinding<T extends ExchangeGoodLineActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The other three View fields serve
   * the same purpose for their views.
   */
  private View toolbarBackView;

  private View toolbarRightView;

  private View goodNameTvView;

  private View exchangeSureTvView;

  @UiThread
  public ExchangeGoodLineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout lacking any of these ids fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'OnClick'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.exchangeDeviceNumberTv = Utils.findRequiredViewAsType(source, R.id.exchange_device_number_tv, "field 'exchangeDeviceNumberTv'", TextView.class);
    target.goodLineNumberTv = Utils.findRequiredViewAsType(source, R.id.good_line_number_tv, "field 'goodLineNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_name_tv, "field 'goodNameTv' and method 'OnClick'");
    target.goodNameTv = Utils.castView(view, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    goodNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lineNumberTv = Utils.findRequiredViewAsType(source, R.id.line_number_tv, "field 'lineNumberTv'", TextView.class);
    target.goodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price_tv, "field 'goodPriceTv'", TextView.class);
    target.ableNumTv = Utils.findRequiredViewAsType(source, R.id.able_num_tv, "field 'ableNumTv'", TextView.class);
    target.existsNumTv = Utils.findRequiredViewAsType(source, R.id.exists_num_tv, "field 'existsNumTv'", TextView.class);
    target.lineStatusTv = Utils.findRequiredViewAsType(source, R.id.line_status_tv, "field 'lineStatusTv'", TextView.class);
    target.haveNumEt = Utils.findRequiredViewAsType(source, R.id.have_num_et, "field 'haveNumEt'", EditText.class);
    // This button has no field in the activity; only its click is bound, and it is kept below for
    // unbind.
    view = Utils.findRequiredView(source, R.id.exchange_sure_tv, "method 'OnClick'");
    exchangeSureTvView = view;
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
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.toolbarRight = null;
    target.exchangeDeviceNumberTv = null;
    target.goodLineNumberTv = null;
    target.goodNameTv = null;
    target.lineNumberTv = null;
    target.goodPriceTv = null;
    target.ableNumTv = null;
    target.existsNumTv = null;
    target.lineStatusTv = null;
    target.haveNumEt = null;

    // Removing the listeners drops the views' references back to the activity through them. The
    // four saved views are then released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    goodNameTvView.setOnClickListener(null);
    goodNameTvView = null;
    exchangeSureTvView.setOnClickListener(null);
    exchangeSureTvView = null;

    // Clearing the target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
