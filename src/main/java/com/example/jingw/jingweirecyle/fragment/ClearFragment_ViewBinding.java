/*
 * Connects ClearFragment's annotated fields to views in the inflated layout and routes clicks on
 * four rows to its OnClick method. The constructor looks up each view and fails if a view is
 * missing or has the wrong type. It keeps the clickable views so that unbind can later detach
 * their listeners and null every field, which leaves no references into the destroyed view
 * hierarchy.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.MyBanner;

public class ClearFragment_ViewBinding<T extends ClearFragment> implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call sees null and throws.
   */
  protected T target;

  private View recoverLlView;

  private View exchangeRecordLlView;

  private View recoverRecordLlView;

  private View exchangeLlView;

  @UiThread
  public ClearFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout or
    // the view is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exchange_ll, "field 'exchangeLl' and method 'OnClick'");
    target.exchangeLl = Utils.castView(view, R.id.exchange_ll, "field 'exchangeLl'", LinearLayout.class);
    exchangeLlView = view;
    // After one click, DebouncingOnClickListener drops clicks on any debounced view until the main
    // thread runs the re-enable it posted, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recover_record_ll, "field 'recoverRecordLl' and method 'OnClick'");
    target.recoverRecordLl = Utils.castView(view, R.id.recover_record_ll, "field 'recoverRecordLl'", LinearLayout.class);
    recoverRecordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record_ll, "field 'exchangeRecordLl' and method 'OnClick'");
    target.exchangeRecordLl = Utils.castView(view, R.id.exchange_record_ll, "field 'exchangeRecordLl'", LinearLayout.class);
    exchangeRecordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ClearFragment has no field for recover_ll, so only the view is kept here, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.recover_ll, "method 'OnClick'");
    recoverLlView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.banner = null;
    target.toolbarBack = null;
    target.exchangeLl = null;
    target.recoverRecordLl = null;
    target.exchangeRecordLl = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    exchangeLlView.setOnClickListener(null);
    exchangeLlView = null;
    recoverRecordLlView.setOnClickListener(null);
    recoverRecordLlView = null;
    exchangeRecordLlView.setOnClickListener(null);
    exchangeRecordLlView = null;
    recoverLlView.setOnClickListener(null);
    recoverLlView = null;

    this.target = null;
  }
}
