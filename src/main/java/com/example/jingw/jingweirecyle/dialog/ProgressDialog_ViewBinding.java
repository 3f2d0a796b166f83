/*
 * Connects ProgressDialog's progress and rateTv fields to views in the given layout and later
 * releases them. The constructor fills both fields, and unbind clears them together with the
 * stored target.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class ProgressDialog_ViewBinding<T extends ProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in that
    // error message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;
    target.rateTv = null;

    this.target = null;
  }
}
