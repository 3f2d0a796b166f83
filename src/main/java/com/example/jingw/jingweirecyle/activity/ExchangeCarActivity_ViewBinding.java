/*
 * Binds the title, location, list, sum text and confirm button of ExchangeCarActivity, and sends
 * clicks on the confirm and back buttons to its OnClick. Views that carry a listener are kept so
 * unbind can detach it.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * GENERATED CODE !!!
 */

public class ExchangeCarActivity_ViewBinding<T extends ExchangeCarActivity> implements Unbinder {
    protected T target;

    private View exchangeCarSureBtnView;

    private View toolbarBackView;

    @UiThread
    public ExchangeCarActivity_ViewBinding(final T target, View source) {
        // target is kept so unbind can null its fields, and it doubles as the flag for whether
        // bindings are still live.
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
        target.exchangeCarLv = Utils.findRequiredViewAsType(source, R.id.exchange_car_lv, "field 'exchangeCarLv'", ListView.class);
        target.exchangeCarSumTv = Utils.findRequiredViewAsType(source, R.id.exchange_car_sum_tv, "field 'exchangeCarSumTv'", TextView.class);
        // The confirm button is both a field and the click target, so it is looked up once and
        // then cast; a missing view throws, with this text naming what needed it.
        view = Utils.findRequiredView(source, R.id.exchange_car_sure_btn, "field 'exchangeCarSureBtn' and method 'OnClick'");
        target.exchangeCarSureBtn = Utils.castView(view, R.id.exchange_car_sure_btn, "field 'exchangeCarSureBtn'", Button.class);
        exchangeCarSureBtnView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
        // reaching OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The back button has no field here, only the click binding.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
        toolbarBackView = view;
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
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitle = null;
        target.toolbarLoc = null;
        target.exchangeCarLv = null;
        target.exchangeCarSumTv = null;
        target.exchangeCarSureBtn = null;

        // Detaching the listeners drops the views' references back to the activity.
        exchangeCarSureBtnView.setOnClickListener(null);
        exchangeCarSureBtnView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        this.target = null;
    }
}
