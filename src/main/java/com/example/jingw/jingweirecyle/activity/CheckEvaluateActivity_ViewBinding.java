/*
 * Binds CheckEvaluateActivity's annotated view fields and its click handler: the constructor looks
 * up each required view in the source layout, casts it and assigns it to the activity's field, and
 * unbind reverses this. The back and submit views get a debouncing listener that forwards to the
 * activity's OnClick, and both views are kept so unbind can remove those listeners.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.ImageUploadView;
import com.example.jingw.jingweirecyle.view.MultiGridView;

public class CheckEvaluateActivity_ViewBinding<T extends CheckEvaluateActivity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener set on the back view.
     */
    private View toolbarBackView;
    private View submitResultView;

    @UiThread
    public CheckEvaluateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout; the description names the
        // field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops a repeat click arriving right after another, so a quick
        // double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
        target.checkVillageTv = Utils.findRequiredViewAsType(source, R.id.check_village_tv, "field 'checkVillageTv'", TextView.class);
        target.checkCardNumberTv = Utils.findRequiredViewAsType(source, R.id.check_card_number_tv, "field 'checkCardNumberTv'", TextView.class);
        target.checkUserNameTv = Utils.findRequiredViewAsType(source, R.id.check_user_name_tv, "field 'checkUserNameTv'", TextView.class);
        target.checkUserPointTv = Utils.findRequiredViewAsType(source, R.id.check_user_point_tv, "field 'checkUserPointTv'", TextView.class);
        target.checkLocationTv = Utils.findRequiredViewAsType(source, R.id.check_location_tv, "field 'checkLocationTv'", TextView.class);
        target.rubbishNumberTv = Utils.findRequiredViewAsType(source, R.id.rubbish_number_tv, "field 'rubbishNumberTv'", TextView.class);
        target.rubbishTypeTv = Utils.findRequiredViewAsType(source, R.id.rubbish_type_tv, "field 'rubbishTypeTv'", TextView.class);
        target.rubbishPointTv = Utils.findRequiredViewAsType(source, R.id.rubbish_point_tv, "field 'rubbishPointTv'", TextView.class);
        target.scoreGv = Utils.findRequiredViewAsType(source, R.id.score_gv, "field 'scoreGv'", MultiGridView.class);

        View submitView = Utils.findRequiredView(source, R.id.submit_result_tv, "field 'submitResultTv' and method 'OnClick'");
        target.submitResultTv = Utils.castView(submitView, R.id.submit_result_tv, "field 'submitResultTv'", TextView.class);
        submitResultView = submitView;
        // Same forwarding as the back view; OnClick tells the two apart by view id.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageUploadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields keeps the activity from holding views after unbinding.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarLoc = null;
        target.checkVillageTv = null;
        target.checkCardNumberTv = null;
        target.checkUserNameTv = null;
        target.checkUserPointTv = null;
        target.checkLocationTv = null;
        target.rubbishNumberTv = null;
        target.rubbishTypeTv = null;
        target.rubbishPointTv = null;
        target.scoreGv = null;
        target.submitResultTv = null;
        target.ivLoad = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listeners.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        submitResultView.setOnClickListener(null);
        submitResultView = null;

        this.target = null;
    }
}
