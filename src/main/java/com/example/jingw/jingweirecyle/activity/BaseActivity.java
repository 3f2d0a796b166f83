/*
 * Template for the app's activities, where onCreate runs a fixed sequence and subclasses fill it
 * in through four abstract hooks. The sequence is: register with EventBus if asked, make the
 * status bar translucent if asked, inflate the layout from getContentView, bind views with
 * ButterKnife, then call create. Because create runs last, subclass setup can use bound fields.
 * onDestroy undoes the binding and asks isNeedEventBus again before unregistering, so that hook
 * must answer the same both times.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jingw.jingweirecyle.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
        setTranslateBar(isTranslateBar());
        setContentView(getContentView());
        // Binding must follow setContentView, since ButterKnife looks ids up in the already
        // inflated hierarchy.
        mUnbinder = ButterKnife.bind(this);
        create(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate failed before binding, so destroy still completes.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setTranslateBar(boolean isTranslateBar) {
        if (isTranslateBar) {
            UIUtil.setTranslateStatusBar(this);
        }
    }

    protected abstract void create(@Nullable Bundle savedInstanceState);

    @LayoutRes
    protected abstract int getContentView();

    protected abstract boolean isTranslateBar();

    protected abstract boolean isNeedEventBus();

    /**
     * EventBus实现的方法，在必要时，子Activity可要重载该方法进行处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {

    }

}
