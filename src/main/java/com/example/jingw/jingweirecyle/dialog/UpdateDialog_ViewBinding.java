/*
 * Connects UpdateDialog's callPhoneBtnRight field to the TextView with id call_phone_btn_right
 * during ButterKnife binding, and nulls it on unbind. Because target is cleared too, unbinding
 * twice throws.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks call_phone_btn_right or that view is not a TextView.
    target.callPhoneBtnRight = Utils.findRequiredViewAsType(source, R.id.call_phone_btn_right, "field 'callPhoneBtnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callPhoneBtnRight = null;

    this.target = null;
  }
}
