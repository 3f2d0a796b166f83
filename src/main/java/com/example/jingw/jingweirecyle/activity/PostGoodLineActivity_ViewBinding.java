/*
 * Binds PostGoodLineActivity's annotated fields to views under a source view and sends clicks on
 * five of them to the activity's single OnClick method. The five clickable views are also stored
 * as fields, and the other eleven fields are display views looked up by their expected class. Each
 * lookup fails through Utils when an id is missing or its view has a different class, so the
 * activity's layout needs all sixteen ids. unbind() nulls the sixteen fields, detaches the five
 * listeners through the references kept here, and throws if called a second time.
 */
package com.example.jingw.jingweirecyle.activity;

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

public class PostGoodLineActivity_ViewBinding<T extends PostGoodLineActivity> implements Unbinder {
  protected T target;

  /**
   * Listener references are held apart from the target's fields, so unbind() can still reach the
   * views after those fields are nulled.
   */
  private View toolbarBackView;
  private View toolbarRightView;
  /**
   * Despite the shorter name, this holds the same good_name_tv view that is assigned to
   * goodNameTv.
   */
  private View goodNameView;
  private View changeLineView;
  private View scanGoodView;

  @UiThread
  public PostGoodLineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View for the listener and then cast for the field. The
    // message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debounced listener passes the clicked view, so the activity's OnClick can tell the five
    // targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    target.postDeviceNumberTv = Utils.findRequiredViewAsType(source, R.id.post_device_number_tv, "field 'postDeviceNumberTv'", TextView.class);
    target.goodLineNumberTv = Utils.findRequiredViewAsType(source, R.id.good_line_number_tv, "field 'goodLineNumberTv'", TextView.class);
    // good_name_tv is a display TextView that is also clickable, so it is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.good_name_tv, "field 'goodNameTv' and method 'OnClick'");
    target.goodNameTv = Utils.castView(view, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    goodNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lineNumberTv = Utils.findRequiredViewAsType(source, R.id.line_number_tv, "field 'lineNumberTv'", TextView.class);
    target.goodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price_tv, "field 'goodPriceTv'", TextView.class);
    target.ableNumTv = Utils.findRequiredViewAsType(source, R.id.able_num_tv, "field 'ableNumTv'", TextView.class);
    target.haveNumTv = Utils.findRequiredViewAsType(source, R.id.have_num_tv, "field 'haveNumTv'", TextView.class);
    target.existsNumTv = Utils.findRequiredViewAsType(source, R.id.exists_num_tv, "field 'existsNumTv'", TextView.class);
    target.lineStatusTv = Utils.findRequiredViewAsType(source, R.id.line_status_tv, "field 'lineStatusTv'", TextView.class);
    // etLl must be a LinearLayout in the layout. Any other class makes the typed lookup throw
    // while the binding is built.
    target.etLl = Utils.findRequiredViewAsType(source, R.id.et_ll, "field 'etLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_line_tv, "field 'changeLineTv' and method 'OnClick'");
    target.changeLineTv = Utils.castView(view, R.id.change_line_tv, "field 'changeLineTv'", TextView.class);
    changeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_good_tv, "field 'scanGoodTv' and method 'OnClick'");
    target.scanGoodTv = Utils.castView(view, R.id.scan_good_tv, "field 'scanGoodTv'", TextView.class);
    scanGoodView = view;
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
    // A null target marks an earlier unbind(), so a second call throws instead of dereferencing
    // the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.toolbarRight = null;
    target.postDeviceNumberTv = null;
    target.goodLineNumberTv = null;
    target.goodNameTv = null;
    target.lineNumberTv = null;
    target.goodPriceTv = null;
    target.ableNumTv = null;
    target.haveNumTv = null;
    target.existsNumTv = null;
    target.lineStatusTv = null;
    target.etLl = null;
    target.changeLineTv = null;
    target.scanGoodTv = null;

    // Each listener is removed and its reference dropped, in the same order the constructor
    // attached them.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    goodNameView.setOnClickListener(null);
    goodNameView = null;
    changeLineView.setOnClickListener(null);
    changeLineView = null;
    scanGoodView.setOnClickListener(null);
    scanGoodView = null;

    // The target is cleared last, which arms the guard at the top of unbind() against a repeat
    // call.
    this.target = null;
  }
}
