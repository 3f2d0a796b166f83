/*
 * Binds only GoodFragment's loading layout from the inflated view and fails if that view is absent
 * or has another type. unbind sets that field and its own target to null, and it throws if called
 * a second time.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;

public class GoodFragment_ViewBinding<T extends GoodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.base_loading_layout, "field 'mLoadingLayout'", BaseLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingLayout = null;

    this.target = null;
  }
}
