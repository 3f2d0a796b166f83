/*
 * Lists AllDeviceBean entries through BaseLoadMoreAdapter, creating each row with WholeViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.WholeViewHolder;

import java.util.List;

public class WholeDeviceAdapter extends BaseLoadMoreAdapter<AllDeviceBean.ContentBean> {
    public WholeDeviceAdapter(List<AllDeviceBean.ContentBean> data){
        super(data);
    }

    /**
     * The cast holds because myOnCreateViewHolder only returns WholeViewHolder instances.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((WholeViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return WholeViewHolder.newInstance(parent);
    }

    /**
     * Every row uses view type 0.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
