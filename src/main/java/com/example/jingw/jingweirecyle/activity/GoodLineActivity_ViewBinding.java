/*
 * Binds GoodLineActivity's back button, title, location text and grid from a root view, and routes
 * back-button clicks to target.OnClick through a debouncing listener that drops rapid repeats;
 * unbind clears those fields, detaches the listener and drops the target.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * GENERATED CODE !!!
 */

public class GoodLineActivity_ViewBinding<T extends GoodLineActivity> implements Unbinder {
    protected T target;

    private View toolbarBackView;

    @UiThread
    public GoodLineActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and the click source, so it is found once, cast to
        // ImageView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
        target.goodLineGv = Utils.findRequiredViewAsType(source, R.id.good_line_gv, "field 'goodLineGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarLoc = null;
        target.goodLineGv = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        this.target = null;
    }
}
