/*
 * Fills one exchange record row from an ExchangeGoodListBean.ContentBean: order number, buyer,
 * card number, points spent, time and order state. Tapping the row opens the order detail screen
 * for the bean bound last, whose id is read at click time.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.ShopDetailActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExchangeGoodListBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;

/**
 * 兑换记录的一行（订单号、兑换人、卡号、积分、时间、状态），点击打开订单详情。
 */
public class ExchangeRecordViewHolder extends BaseViewHolder {
    @BindView(R.id.exchange_record_ll)
    LinearLayout exchangeRecordLl;
    @BindView(R.id.record_order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.record_buyer_tv)
    TextView buyerTv;
    @BindView(R.id.record_card_tv)
    TextView cardTv;
    @BindView(R.id.record_point_tv)
    TextView pointTv;
    @BindView(R.id.record_time_tv)
    TextView timeTv;
    @BindView(R.id.record_state_tv)
    TextView stateTv;

    private ExchangeGoodListBean.ContentBean mItemBean;
    private int mPosition;

    public ExchangeRecordViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(ExchangeGoodListBean.ContentBean itemBean, int position) {
        mItemBean = itemBean;
        mPosition = position;

        // Every bind overwrites all six texts, so a reused row shows nothing of the previous
        // record.
        orderNoTv.setText("订单号：" + mItemBean.getOrderNo());
        buyerTv.setText("兑换人：" + mItemBean.getBuyUserName());
        cardTv.setText("居民卡号：" + mItemBean.getCardNo());
        pointTv.setText("消耗积分：" + mItemBean.getActualPoint());
        timeTv.setText("兑换时间：" + mItemBean.getCreateTimeStr());
        // The state text is shown as the bean gives it, with no label in front.
        stateTv.setText(mItemBean.getOrderStateStr());
    }

    @OnClick({R.id.exchange_record_ll})
    public void OnClick(View view) {
        // Reads mItemBean when clicked, so a reused row opens the order it currently shows.
        IntentUtil.startActivity(view, ShopDetailActivity.getIntent(mItemBean.getId()));
    }

    public static ExchangeRecordViewHolder newInstance(@NonNull ViewGroup parent) {
        // Inflated with the list as parent but not attached; the RecyclerView adds the row itself.
        return new ExchangeRecordViewHolder(UIUtil.inflate(R.layout.item_exchange_record, parent));
    }
}
