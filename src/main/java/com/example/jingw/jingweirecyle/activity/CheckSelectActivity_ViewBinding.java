/*
 * Wires CheckSelectActivity to its layout: each annotated view is found in the source and stored
 * in the activity, and the back, confirm and scan views get listeners that call the activity's
 * OnClick. unbind clears those fields and listeners and can run only once.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class CheckSelectActivity_ViewBinding<T extends CheckSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners from the three clickable views.
   */
  private View toolbarBackView;

  private View checkSureBtnView;

  private View checkScanBtnView;

  @UiThread
  public CheckSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view here is also a field, so it is found once with findRequiredView, which
    // throws with the description if the id is missing, and then cast to its declared type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // All three listeners go to the same OnClick, which picks its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    // The text field gets no listener; the activity reads its text only when confirm is clicked.
    target.scanNumberEt = Utils.findRequiredViewAsType(source, R.id.scan_number_et, "field 'scanNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_sure_btn, "field 'checkSureBtn' and method 'OnClick'");
    target.checkSureBtn = Utils.castView(view, R.id.check_sure_btn, "field 'checkSureBtn'", Button.class);
    checkSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_scan_btn, "field 'checkScanBtn' and method 'OnClick'");
    target.checkScanBtn = Utils.castView(view, R.id.check_scan_btn, "field 'checkScanBtn'", Button.class);
    checkScanBtnView = view;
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
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.scanNumberEt = null;
    target.checkSureBtn = null;
    target.checkScanBtn = null;

    // Listeners are removed so the views no longer reference this binding or, through it, the
    // activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    checkSureBtnView.setOnClickListener(null);
    checkSureBtnView = null;
    checkScanBtnView.setOnClickListener(null);
    checkScanBtnView = null;

    this.target = null;
  }
}
