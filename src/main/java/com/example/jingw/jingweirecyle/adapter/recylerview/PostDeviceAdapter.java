/*
 * Lists AllDeviceBean entries through BaseLoadMoreAdapter for the post-device screen, creating
 * each row with PostDeviceViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.PostDeviceViewHolder;

import java.util.List;

public class PostDeviceAdapter extends BaseLoadMoreAdapter<AllDeviceBean.ContentBean> {
    public PostDeviceAdapter(List<AllDeviceBean.ContentBean> data){
        super(data);
    }

    /**
     * The cast holds because only PostDeviceViewHolder instances are created.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((PostDeviceViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return PostDeviceViewHolder.newInstance(parent);
    }

    /**
     * All rows use view type 0.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
