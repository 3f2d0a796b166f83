/*
 * Connects MeFragment's annotated view fields and its OnClick method to a view tree, and
 * disconnects them again. The constructor finds each id in source, checks its type and stores it
 * in the target's matching field. For the three clickable rows it also keeps the view in a local
 * field and installs a click listener that forwards to target.OnClick. unbind nulls every target
 * field, removes the three listeners and drops the target, so it may run only once per binding.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach the view to remove its listener after the target's field
   * is nulled.
   */
  private View meInfoRlView;

  private View meSettingLlView;

  private View meAboutLlView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.meIconIv = Utils.findRequiredViewAsType(source, R.id.me_icon_iv, "field 'meIconIv'", CircleImageView.class);
    target.meAccountTv = Utils.findRequiredViewAsType(source, R.id.me_account_tv, "field 'meAccountTv'", TextView.class);
    target.meNameTv = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'meNameTv'", TextView.class);
    // The clickable rows are found first and cast separately, so one lookup serves both the field
    // and the listener; the message names both so a missing view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.me_info_rl, "field 'meInfoRl' and method 'OnClick'");
    target.meInfoRl = Utils.castView(view, R.id.me_info_rl, "field 'meInfoRl'", RelativeLayout.class);
    meInfoRlView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on a row does not
    // start its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_ll, "field 'meSettingLl' and method 'OnClick'");
    target.meSettingLl = Utils.castView(view, R.id.me_setting_ll, "field 'meSettingLl'", LinearLayout.class);
    meSettingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about_ll, "field 'meAboutLl' and method 'OnClick'");
    target.meAboutLl = Utils.castView(view, R.id.me_about_ll, "field 'meAboutLl'", LinearLayout.class);
    meAboutLlView = view;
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
    // target is set to null at the end of this method, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.meIconIv = null;
    target.meAccountTv = null;
    target.meNameTv = null;
    target.meInfoRl = null;
    target.meSettingLl = null;
    target.meAboutLl = null;

    // The listeners are removed through the locally kept views, because the target's fields were
    // nulled just above.
    meInfoRlView.setOnClickListener(null);
    meInfoRlView = null;
    meSettingLlView.setOnClickListener(null);
    meSettingLlView = null;
    meAboutLlView.setOnClickListener(null);
    meAboutLlView = null;

    this.target = null;
  }
}
