/*
 * Lists device entries through BaseLoadMoreAdapter, creating each row with DeviceViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.DeviceViewHolder;

import java.util.List;

public class DeviceAdapter extends BaseLoadMoreAdapter<DeviceBean.ContentBean> {
    public DeviceAdapter(List<DeviceBean.ContentBean> data){
        super(data);
    }
    /**
     * Hands the item at this index and the index itself to the holder, which fills the row.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int i) {
        ((DeviceViewHolder) holder).setItem(getItem(i),i);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return DeviceViewHolder.newInstance(parent);
    }

    /**
     * Only one view type, 0, is used for every row.
     */
    @Override
    public int myGetItemViewType(int i) {
        return 0;
    }
}
