/*
 * Fills one delivery record row from a DeliverBean.ContentBean and keeps that bean, so the row's
 * clicks act on the record bound last. Tapping the row opens the check screen for the record's id.
 * Tapping the checkbox writes the new checked state into the bean, and setItem reads it back on
 * each bind, so a selection survives row reuse.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.CheckResultActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;

/**
 * 投放记录的一行（投放人、卡号、类型、重量、积分、时间、审核状态），点击打开审核页。
 * isCheck 为 true 时显示勾选框，勾选记在 item 的 isSelect 上。
 */
public class DeliverRecordViewHolder extends BaseViewHolder {
    @BindView(R.id.deliver_record_ll)
    LinearLayout deliverRecordLl;
    @BindView(R.id.deliver_select_cb)
    CheckBox deliverSelectCb;
    @BindView(R.id.deliver_user_tv)
    TextView deliverUserTv;
    @BindView(R.id.deliver_card_tv)
    TextView deliverCardTv;
    @BindView(R.id.deliver_type_tv)
    TextView deliverTypeTv;
    @BindView(R.id.deliver_weight_tv)
    TextView deliverWeightTv;
    @BindView(R.id.deliver_point_tv)
    TextView deliverPointTv;
    @BindView(R.id.deliver_time_tv)
    TextView deliverTimeTv;
    @BindView(R.id.deliver_check_tv)
    TextView deliverCheckTv;

    /**
     * Replaced on every bind; the click handler reads this field at click time.
     */
    private DeliverBean.ContentBean mItemBean;
    private int mPosition;

    public DeliverRecordViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(DeliverBean.ContentBean itemBean, int position, boolean isCheck) {
        mItemBean = itemBean;
        mPosition = position;

        // Visibility and checked state are both set on every bind, because a reused row still
        // carries the previous record's values.
        deliverSelectCb.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        deliverSelectCb.setChecked(mItemBean.isSelect());
        deliverUserTv.setText("投放人：" + mItemBean.getUserName());
        deliverCardTv.setText("居民卡号：" + mItemBean.getCardNo());
        deliverTypeTv.setText("垃圾类型：" + mItemBean.getBaseName());
        // 重量单位是克
        deliverWeightTv.setText("垃圾重量：" + mItemBean.getWeight() + "g");
        deliverPointTv.setText("积分：" + mItemBean.getGetPoints());
        deliverTimeTv.setText("投放时间：" + mItemBean.getLaunchTimeStr());
        // Review state comes from two flags, and "not checked" wins over the pass flag, so
        // isIsPass matters only after review. For example, isCheck true with isPass false gives
        // 审核不通过.
        if (!mItemBean.isIsCheck()) {
            deliverCheckTv.setText("未审核");
        } else if (mItemBean.isIsPass()) {
            deliverCheckTv.setText("审核通过");
        } else {
            deliverCheckTv.setText("审核不通过");
        }
    }

    /**
     * Both ids share one handler, and the view's id picks the action.
     */
    @OnClick({R.id.deliver_record_ll, R.id.deliver_select_cb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.deliver_record_ll:
                IntentUtil.startActivity(view, CheckResultActivity.getIntent(mItemBean.getId()));
                break;
            case R.id.deliver_select_cb:
                // The checkbox has already toggled itself when this runs, so isChecked gives the
                // state after the click.
                mItemBean.setSelect(deliverSelectCb.isChecked());
                break;
        }
    }

    public static DeliverRecordViewHolder newInstance(@NonNull ViewGroup parent) {
        // Inflated with the list as parent but not attached; the RecyclerView adds the row itself.
        return new DeliverRecordViewHolder(UIUtil.inflate(R.layout.item_deliver_record, parent));
    }
}
