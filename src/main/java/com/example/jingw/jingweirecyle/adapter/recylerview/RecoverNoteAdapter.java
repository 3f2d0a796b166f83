/*
 * Lists recovery-note records through BaseLoadMoreAdapter, creating each row with
 * RecoverNoteViewHolder.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverNoteBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.RecoverNoteViewHolder;

import java.util.List;

public class RecoverNoteAdapter extends BaseLoadMoreAdapter<RecoverNoteBean.ContentBean> {
    public RecoverNoteAdapter(List<RecoverNoteBean.ContentBean> data){
        super(data);
    }

    /**
     * Passes the item and its position to the holder, which fills the row.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder holder, int position) {
        ((RecoverNoteViewHolder) holder).setItem(getItem(position),position);
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return RecoverNoteViewHolder.newInstance(parent);
    }

    /**
     * A constant 0 means one layout for every row.
     */
    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
