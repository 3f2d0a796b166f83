/*
 * Shows one recovery record from RecoverNoteBean.ContentBean as a list row. setItem stores the
 * bean and position and writes each field into its text view behind a fixed label prefix. The
 * house name appears twice: bare in clearNameTv and with a label in houseNameTv. The row has no
 * click handling. newInstance inflates rubbish_recover_item and wraps it in a holder.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverNoteBean;
import com.example.jingw.jingweirecyle.util.UIUtil;

public class RecoverNoteViewHolder extends BaseViewHolder {
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.recover_people_tv)
    TextView recoverPeopleTv;
    @BindView(R.id.rubbish_type_tv)
    TextView rubbishTypeTv;
    @BindView(R.id.rubbish_weight_tv)
    TextView rubbishWeightTv;
    @BindView(R.id.recover_time_tv)
    TextView recoverTimeTv;
    @BindView(R.id.point_rubbish_tv)
    TextView pointRubbishTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.card_number_tv)
    TextView cardNumberTv;
    @BindView(R.id.recover_status_tv)
    TextView recoverStatusTv;
    @BindView(R.id.clear_name_tv)
    TextView clearNameTv;
    @BindView(R.id.rubbish_recover_ll)
    LinearLayout rubbishRecoverLl;

    /**
     * Kept from the last setItem. Each call rewrites every view it fills, so a reused holder keeps
     * no old text in those views.
     */
    private RecoverNoteBean.ContentBean mItemBean;
    private int mPosition;
    /**
     * Instantiation Constructor
     *
     * @param itemView
     */
    public RecoverNoteViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Set the value of the information inside the view
     *
     * @param itemBean
     * @param position
     */
    public void setItem(RecoverNoteBean.ContentBean itemBean, int position) {
        mItemBean = itemBean;
        mPosition = position;

        clearNameTv.setText(mItemBean.getHouseName());
        houseNameTv.setText("区域：" + mItemBean.getHouseName());
        recoverPeopleTv.setText("回收人：" + mItemBean.getRecoveryUserName());
        rubbishTypeTv.setText("垃圾类型：" + mItemBean.getRuleName());
        // The weight is appended as it is, followed by a fixed g suffix, so a weight of 250 shows
        // as 250g after the label.
        rubbishWeightTv.setText("垃圾重量：" + mItemBean.getGarbageWeight() + "g");
        // Time, order state and pay type come from the bean's ready-made string getters; nothing
        // is formatted here.
        recoverTimeTv.setText("回收时间：" + mItemBean.getRecoveryTimeStr());
        cardNumberTv.setText("居民卡号：" + mItemBean.getCardNo());
        recoverStatusTv.setText("回收状态：" + mItemBean.getOrderStateStr());
        payTypeTv.setText("付款方式：" + mItemBean.getPayTypeStr());


    }

    /**
     * Inflates rubbish_recover_item under parent. No data is shown until setItem is called.
     */
    public static RecoverNoteViewHolder newInstance(@NonNull ViewGroup parent) {
        return new RecoverNoteViewHolder(UIUtil.inflate(R.layout.rubbish_recover_item, parent));
    }
}
