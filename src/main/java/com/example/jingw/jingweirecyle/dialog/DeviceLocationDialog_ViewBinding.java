/*
 * Connects DeviceLocationDialog's baseListView field to the ListView with id base_list_view when
 * ButterKnife binds the dialog, and nulls that field on unbind. The target field also serves as
 * the bound flag, so unbinding twice throws.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class DeviceLocationDialog_ViewBinding<T extends DeviceLocationDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceLocationDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no base_list_view or that view is not a ListView.
    target.baseListView = Utils.findRequiredViewAsType(source, R.id.base_list_view, "field 'baseListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseListView = null;

    this.target = null;
  }
}
