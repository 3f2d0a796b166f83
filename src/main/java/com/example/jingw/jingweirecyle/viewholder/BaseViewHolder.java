/*
 * Binds each row's annotated fields and click handlers during construction, so a subclass's views
 * are ready as soon as its super call returns.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表行的基类，子类的 @BindView/@OnClick 由各自的 _ViewBinding 绑定。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
