/*
 * Lists goods entries through BaseLoadMoreAdapter, creating each row with GoodListViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.GoodListViewHolder;

import java.util.List;

public class GoodListAdapter extends BaseLoadMoreAdapter<GoodBean.ContentBean> {
    public GoodListAdapter(List<GoodBean.ContentBean> data){
        super(data);
    }

    /**
     * The holder is always a GoodListViewHolder, so the cast holds; it receives the item and its
     * position.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((GoodListViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodListViewHolder.newInstance(parent);
    }

    /**
     * Every row shares view type 0.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
