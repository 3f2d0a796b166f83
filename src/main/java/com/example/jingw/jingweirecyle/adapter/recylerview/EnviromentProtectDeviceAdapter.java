/*
 * Lists environmental-protection device entries through BaseLoadMoreAdapter, creating each row
 * with EnviromentProtectDeviceViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.EnviromentProtectDeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.EnviromentProtectDeviceViewHolder;

import java.util.List;

public class EnviromentProtectDeviceAdapter extends BaseLoadMoreAdapter<EnviromentProtectDeviceBean.ContentBean> {
    public EnviromentProtectDeviceAdapter(List<EnviromentProtectDeviceBean.ContentBean> data){
        super(data);
    }

    /**
     * The holder is cast to EnviromentProtectDeviceViewHolder, which holds because
     * myOnCreateViewHolder only creates that type.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((EnviromentProtectDeviceViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return EnviromentProtectDeviceViewHolder.newInstance(parent);
    }

    /**
     * A constant 0 means every row shares one layout.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
