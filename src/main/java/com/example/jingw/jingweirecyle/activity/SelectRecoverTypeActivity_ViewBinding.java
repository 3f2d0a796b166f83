/*
 * Connects SelectRecoverTypeActivity's view fields and its OnClick handler to views in a layout,
 * and later undoes those links. The constructor looks up each required view by id, stores it in
 * the matching field on the target, and attaches a debouncing click listener to the scan, back and
 * search buttons that forwards to target.OnClick. Those three buttons are also kept here so unbind
 * can detach their listeners.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class SelectRecoverTypeActivity_ViewBinding<T extends SelectRecoverTypeActivity> implements Unbinder {
  protected T target;

  private View scanBtnView;

  private View toolbarBackView;

  private View searchBtnView;

  @UiThread
  public SelectRecoverTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text only names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumberEt'", EditText.class);
    target.loactionEt = Utils.findRequiredViewAsType(source, R.id.loaction_et, "field 'loactionEt'", EditText.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'OnClick'");
    scanBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'OnClick'");
    searchBtnView = view;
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
    // target is set to null at the end, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.phoneNumberEt = null;
    target.cardNumberEt = null;
    target.loactionEt = null;
    target.searchListView = null;
    target.emptyView = null;
    target.toolbarLoc = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity once it is unbound.
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
