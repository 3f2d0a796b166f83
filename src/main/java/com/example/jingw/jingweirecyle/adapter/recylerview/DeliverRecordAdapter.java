/*
 * Lists delivery records through BaseLoadMoreAdapter. Each row is built by DeliverRecordViewHolder
 * and receives its item, its position and a checkbox flag shared by every row.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.DeliverRecordViewHolder;

import java.util.List;

public class DeliverRecordAdapter extends BaseLoadMoreAdapter<DeliverBean.ContentBean> {
    private  boolean isCheck;
    public DeliverRecordAdapter(List<DeliverBean.ContentBean> data){
        super(data);
    }

    /**
     * Redraws all bound rows so each holder receives the new flag through setItem.
     */
    public void setCheckBox(boolean ischeck){
        this.isCheck = ischeck;
        notifyDataSetChanged();
    }

    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((DeliverRecordViewHolder) holder).setItem(getItem(position),position,isCheck);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return DeliverRecordViewHolder.newInstance(parent);
    }

    /**
     * Every row uses the single view type 0.
     */
    @Override
    public int myGetItemViewType(int i) {
        return 0;
    }
}
