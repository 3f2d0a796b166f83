/*
 * Connects the views of a weighing screen's layout to fields of a BlueToothWeightActivity and
 * sends clicks on three of them to its OnClick method. The constructor looks up each id in the
 * source view, casts it to the declared widget type and stores it on the target. An instance is
 * built when ButterKnife.bind runs on the activity, as BaseActivity.onCreate does, and kept as the
 * Unbinder. unbind reverses this exactly once: it nulls every field, detaches the three listeners
 * and drops the target.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class BlueToothWeightActivity_ViewBinding<T extends BlueToothWeightActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after those fields are nulled.
   */
  private View toolbarBackView;

  private View conectBlueBtnView;

  private View submitWeightTvView;

  @UiThread
  public BlueToothWeightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error; the view is fetched untyped first so the same reference gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap calls OnClick once; all three listeners share OnClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and fails if the view is missing or of
    // another class, for example if village_tv were not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_tv, "field 'villageTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.rubbishTypeTv = Utils.findRequiredViewAsType(source, R.id.rubbish_type_tv, "field 'rubbishTypeTv'", TextView.class);
    target.rubbishWeightEt = Utils.findRequiredViewAsType(source, R.id.rubbish_weight_et, "field 'rubbishWeightEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.conect_blue_btn, "field 'conectBlueBtn' and method 'OnClick'");
    target.conectBlueBtn = Utils.castView(view, R.id.conect_blue_btn, "field 'conectBlueBtn'", Button.class);
    conectBlueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.blueWeightLl = Utils.findRequiredViewAsType(source, R.id.blue_weight_ll, "field 'blueWeightLl'", LinearLayout.class);
    target.accumulatePointsTv = Utils.findRequiredViewAsType(source, R.id.accumulate_points_tv, "field 'accumulatePointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_weight_tv, "field 'submitWeightTv' and method 'OnClick'");
    target.submitWeightTv = Utils.castView(view, R.id.submit_weight_tv, "field 'submitWeightTv'", TextView.class);
    submitWeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.userPointTv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'userPointTv'", TextView.class);
    target.profileTabs = Utils.findRequiredViewAsType(source, R.id.profile_tabs, "field 'profileTabs'", TabLayout.class);
    target.profileViewpager = Utils.findRequiredViewAsType(source, R.id.profile_viewpager, "field 'profileViewpager'", ViewPager.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing twice, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.villageTv = null;
    target.cardNumberTv = null;
    target.userNameTv = null;
    target.locationTv = null;
    target.rubbishTypeTv = null;
    target.rubbishWeightEt = null;
    target.conectBlueBtn = null;
    target.blueWeightLl = null;
    target.accumulatePointsTv = null;
    target.submitWeightTv = null;
    target.userPointTv = null;
    target.profileTabs = null;
    target.profileViewpager = null;
    target.toolbarLoc = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // keep the activity reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    conectBlueBtnView.setOnClickListener(null);
    conectBlueBtnView = null;
    submitWeightTvView.setOnClickListener(null);
    submitWeightTvView = null;

    this.target = null;
  }
}
