/*
 * Connects CheckResultActivity to its layout: it looks up each annotated view in the source view,
 * stores it in the activity's fields and routes clicks on the back, pass and fail views to the
 * activity's OnClick. unbind reverses this by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class CheckResultActivity_ViewBinding<T extends CheckResultActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * The three click targets are kept so unbind can remove their listeners; the pass and fail views
   * have no field in the activity.
   */
  private View notPassTvView;

  private View passTvView;

  private View toolbarBackView;

  @UiThread
  public CheckResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, putting the description string
    // in the message; the back view is both a field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // post has run, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together, so a view of the wrong
    // class fails here rather than later in the activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.checkResultVillageTv = Utils.findRequiredViewAsType(source, R.id.check_result_village_tv, "field 'checkResultVillageTv'", TextView.class);
    target.resultCardNumberTv = Utils.findRequiredViewAsType(source, R.id.result_card_number_tv, "field 'resultCardNumberTv'", TextView.class);
    target.resultUserNameTv = Utils.findRequiredViewAsType(source, R.id.result_user_name_tv, "field 'resultUserNameTv'", TextView.class);
    target.resultUserPointTv = Utils.findRequiredViewAsType(source, R.id.result_user_point_tv, "field 'resultUserPointTv'", TextView.class);
    target.resultLocationTv = Utils.findRequiredViewAsType(source, R.id.result_location_tv, "field 'resultLocationTv'", TextView.class);
    target.noUserInfoRl = Utils.findRequiredViewAsType(source, R.id.no_user_info_rl, "field 'noUserInfoRl'", RelativeLayout.class);
    target.checkResultCardNumberTv = Utils.findRequiredViewAsType(source, R.id.check_result_card_number_tv, "field 'checkResultCardNumberTv'", TextView.class);
    target.resultRubbishTypeTv = Utils.findRequiredViewAsType(source, R.id.result_rubbish_type_tv, "field 'resultRubbishTypeTv'", TextView.class);
    target.resultRubbishWeightTv = Utils.findRequiredViewAsType(source, R.id.result_rubbish_weight_tv, "field 'resultRubbishWeightTv'", TextView.class);
    target.resultPointTv = Utils.findRequiredViewAsType(source, R.id.result_point_tv, "field 'resultPointTv'", TextView.class);
    target.resultRubbishTimeTv = Utils.findRequiredViewAsType(source, R.id.result_rubbish_time_tv, "field 'resultRubbishTimeTv'", TextView.class);
    // The fail and pass views only need the plain lookup, since nothing is assigned to the
    // activity for them.
    view = Utils.findRequiredView(source, R.id.not_pass_tv, "method 'OnClick'");
    notPassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_tv, "method 'OnClick'");
    passTvView = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object is still
    // referenced elsewhere.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.checkResultVillageTv = null;
    target.resultCardNumberTv = null;
    target.resultUserNameTv = null;
    target.resultUserPointTv = null;
    target.resultLocationTv = null;
    target.noUserInfoRl = null;
    target.checkResultCardNumberTv = null;
    target.resultRubbishTypeTv = null;
    target.resultRubbishWeightTv = null;
    target.resultPointTv = null;
    target.resultRubbishTimeTv = null;

    // Listeners are cleared before the view references are dropped, because these fields are the
    // only handles to those views here.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    notPassTvView.setOnClickListener(null);
    notPassTvView = null;
    passTvView.setOnClickListener(null);
    passTvView = null;

    this.target = null;
  }
}
