/*
 * Lists AllDeviceBean entries through BaseLoadMoreAdapter for the exchange screen, creating each
 * row with ExchangeViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.ExchangeViewHolder;

import java.util.List;

public class ExchangeDeviceAdapter extends BaseLoadMoreAdapter<AllDeviceBean.ContentBean> {
    public ExchangeDeviceAdapter(List<AllDeviceBean.ContentBean> data){
        super(data);
    }

    /**
     * The cast holds because myOnCreateViewHolder only returns ExchangeViewHolder instances.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((ExchangeViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return ExchangeViewHolder.newInstance(parent);
    }

    /**
     * Every row uses view type 0.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
