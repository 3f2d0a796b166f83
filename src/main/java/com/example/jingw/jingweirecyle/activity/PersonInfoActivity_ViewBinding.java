/*
 * Connects PersonInfoActivity's annotated fields to views found under a source view and sends
 * toolbar_back clicks to its OnClick method. Each lookup throws through Utils if the id is missing
 * or the view has another class. unbind() nulls the fields and removes the listener, and a second
 * call throws.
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

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  private View toolbarBackView;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // The clickable view is kept here so unbind() can remove its listener even after the target's
    // field has been nulled.
    toolbarBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap on back calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.personTelTv = Utils.findRequiredViewAsType(source, R.id.person_tel_tv, "field 'personTelTv'", TextView.class);
    target.personIdentityTv = Utils.findRequiredViewAsType(source, R.id.person_identity_tv, "field 'personIdentityTv'", TextView.class);
    target.personDeptTv = Utils.findRequiredViewAsType(source, R.id.person_dept_tv, "field 'personDeptTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind(), which makes a repeat call fail loudly instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.personTelTv = null;
    target.personIdentityTv = null;
    target.personDeptTv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
