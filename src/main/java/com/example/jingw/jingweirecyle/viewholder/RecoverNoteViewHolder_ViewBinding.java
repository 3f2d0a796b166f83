/*
 * Binds a RecoverNoteViewHolder to its layout with ButterKnife. The constructor looks up eleven
 * ids under source, checks each view's class and assigns it to the matching holder field; it sets
 * no listeners. unbind clears the same eleven fields and then the stored target, so a second call
 * throws.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class RecoverNoteViewHolder_ViewBinding<T extends RecoverNoteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecoverNoteViewHolder_ViewBinding(T target, View source) {
    // target is kept only so unbind can reach the holder's fields later.
    this.target = target;

    // Each lookup is required. An absent id or a view of another class throws with the quoted
    // field name, so a layout missing any of these views fails during binding rather than later.
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'houseNameTv'", TextView.class);
    target.recoverPeopleTv = Utils.findRequiredViewAsType(source, R.id.recover_people_tv, "field 'recoverPeopleTv'", TextView.class);
    target.rubbishTypeTv = Utils.findRequiredViewAsType(source, R.id.rubbish_type_tv, "field 'rubbishTypeTv'", TextView.class);
    target.rubbishWeightTv = Utils.findRequiredViewAsType(source, R.id.rubbish_weight_tv, "field 'rubbishWeightTv'", TextView.class);
    target.recoverTimeTv = Utils.findRequiredViewAsType(source, R.id.recover_time_tv, "field 'recoverTimeTv'", TextView.class);
    target.pointRubbishTv = Utils.findRequiredViewAsType(source, R.id.point_rubbish_tv, "field 'pointRubbishTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.recoverStatusTv = Utils.findRequiredViewAsType(source, R.id.recover_status_tv, "field 'recoverStatusTv'", TextView.class);
    target.clearNameTv = Utils.findRequiredViewAsType(source, R.id.clear_name_tv, "field 'clearNameTv'", TextView.class);
    target.rubbishRecoverLl = Utils.findRequiredViewAsType(source, R.id.rubbish_recover_ll, "field 'rubbishRecoverLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here reports the repeated call instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.houseNameTv = null;
    target.recoverPeopleTv = null;
    target.rubbishTypeTv = null;
    target.rubbishWeightTv = null;
    target.recoverTimeTv = null;
    target.pointRubbishTv = null;
    target.payTypeTv = null;
    target.cardNumberTv = null;
    target.recoverStatusTv = null;
    target.clearNameTv = null;
    target.rubbishRecoverLl = null;

    // target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
