/*
 * Binds the back button, title and device list of DeviceListActivity, and routes back-button
 * clicks to its OnClick; unbind clears those fields and the listener.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * GENERATED CODE !!!
 */

public class DeviceListActivity_ViewBinding<T extends DeviceListActivity> implements Unbinder {
    protected T target;

    private View toolbarBackView;

    @UiThread
    public DeviceListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and the click target, so it is looked up once and then
        // cast; a missing view throws, with this text naming what needed it.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // The debouncing listener drops rapid repeat clicks before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.deviceListLv = Utils.findRequiredViewAsType(source, R.id.device_list_lv, "field 'deviceListLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.deviceListLv = null;

        // Detaching the listener drops the view's reference back to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        this.target = null;
    }
}
