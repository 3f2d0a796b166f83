/*
 * Fills DeviceFragment's bound fields from the layout and sends clicks on the two check rows to
 * its OnClick method. Each lookup fails at once if the id is missing or the view has another type.
 * The two clickable views are kept so that unbind can remove their listeners before it clears the
 * fields.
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

public class DeviceFragment_ViewBinding<T extends DeviceFragment> implements Unbinder {
  protected T target;

  private View dryWetCheckLlView;

  private View recoverCheckLlView;

  @UiThread
  public DeviceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    view = Utils.findRequiredView(source, R.id.dry_wet_check_ll, "field 'dryWetCheckLl' and method 'OnClick'");
    target.dryWetCheckLl = Utils.castView(view, R.id.dry_wet_check_ll, "field 'dryWetCheckLl'", LinearLayout.class);
    dryWetCheckLlView = view;
    // Clicks are debounced: after one click, clicks on any debounced view are dropped until the
    // main thread runs the posted re-enable, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recover_check_ll, "field 'recoverCheckLl' and method 'OnClick'");
    target.recoverCheckLl = Utils.castView(view, R.id.recover_check_ll, "field 'recoverCheckLl'", LinearLayout.class);
    recoverCheckLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; target is nulled at the end, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.banner = null;
    target.dryWetCheckLl = null;
    target.recoverCheckLl = null;
    target.toolbarBack = null;

    // The listeners hold the final target reference, so they are removed to let the fragment be
    // collected while the views still exist.
    dryWetCheckLlView.setOnClickListener(null);
    dryWetCheckLlView = null;
    recoverCheckLlView.setOnClickListener(null);
    recoverCheckLlView = null;

    this.target = null;
  }
}
