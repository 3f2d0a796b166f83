/*
 * Connects SelectDeviceTypeActivity to its layout. The constructor finds the back button, both
 * toolbar texts and both option rows, stores them in the activity's fields, and gives the three
 * clickable views debounced listeners that call OnClick. unbind clears the fields and listeners
 * and may be called only once.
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

public class SelectDeviceTypeActivity_ViewBinding<T extends SelectDeviceTypeActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to reject a repeat call.
   */
  protected T target;

  private View consignerThingLlView;

  private View cashChangerThingLlView;

  private View toolbarBackView;

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consigner_thing_ll, "field 'consignerThingLl' and method 'OnClick'");
    target.consignerThingLl = Utils.castView(view, R.id.consigner_thing_ll, "field 'consignerThingLl'", LinearLayout.class);
    consignerThingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_changer_thing_ll, "field 'cashChangerThingLl' and method 'OnClick'");
    target.cashChangerThingLl = Utils.castView(view, R.id.cash_changer_thing_ll, "field 'cashChangerThingLl'", LinearLayout.class);
    cashChangerThingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.consignerThingLl = null;
    target.cashChangerThingLl = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    consignerThingLlView.setOnClickListener(null);
    consignerThingLlView = null;
    cashChangerThingLlView.setOnClickListener(null);
    cashChangerThingLlView = null;

    this.target = null;
  }
}
