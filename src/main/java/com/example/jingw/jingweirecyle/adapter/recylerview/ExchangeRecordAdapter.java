/*
 * Lists exchanged-goods records through BaseLoadMoreAdapter, creating each row with
 * ExchangeRecordViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExchangeGoodListBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.ExchangeRecordViewHolder;

import java.util.List;

public class ExchangeRecordAdapter extends BaseLoadMoreAdapter<ExchangeGoodListBean.ContentBean> {
    public ExchangeRecordAdapter(List<ExchangeGoodListBean.ContentBean> data){
        super(data);
    }


    /**
     * Passes the item and its position to the holder; the cast matches the only type
     * myOnCreateViewHolder creates.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((ExchangeRecordViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return ExchangeRecordViewHolder.newInstance(parent);
    }

    /**
     * A single view type, 0, covers all rows.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
