/*
 * Connects RubbishFragment's rubbishTypeGv field to the GridView with id rubbish_type_gv when
 * ButterKnife binds the fragment, and nulls it on unbind. Target is cleared too, so a second
 * unbind throws.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class RubbishFragment_ViewBinding<T extends RubbishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RubbishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no rubbish_type_gv or that view is not a GridView.
    target.rubbishTypeGv = Utils.findRequiredViewAsType(source, R.id.rubbish_type_gv, "field 'rubbishTypeGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rubbishTypeGv = null;

    this.target = null;
  }
}
