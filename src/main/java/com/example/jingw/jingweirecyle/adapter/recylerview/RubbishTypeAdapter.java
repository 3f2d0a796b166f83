/*
 * Shows waste types, each as an image and a name, in a RecyclerView; the class is marked
 * deprecated. onBindViewHolder fills each row from the Rubbish list. When a listener has been
 * registered, it also attaches a click handler to the first child of the row's root layout. That
 * handler passes the row's item view and its current layout position to the listener.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.Rubbish;
import com.example.jingw.jingweirecyle.impl.MyItemClickListener;

import java.util.List;

@Deprecated
public class RubbishTypeAdapter extends RecyclerView.Adapter<RubbishTypeAdapter.ViewHolder> {
    /**
     * Read at bind time, so a listener registered after rows are bound only reaches rows bound
     * later.
     */
    private MyItemClickListener mOnItemClickListener;

    private List<Rubbish> mRubbishList;
    private MyItemClickListener mItemClickListener;



    // 内部类
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rubbishLl;

        TextView rubbishName;
        ImageView rubbishImage;
        private MyItemClickListener mListener;
        public ViewHolder(View view) {
            super(view);
            rubbishName = view.findViewById(R.id.rubbbish_name_tv);
            rubbishImage = view.findViewById(R.id.rubbish_image_iv);
        }

    }


    public RubbishTypeAdapter(List<Rubbish> rubbishList) {
        mRubbishList = rubbishList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rubbish_type_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Rubbish rubbish = mRubbishList.get(i);
        viewHolder.rubbishImage.setImageResource(rubbish.getImageId());
        viewHolder.rubbishName.setText(rubbish.getName());
        // 点击事件绑定在item的第一个子view上
        View subView = ((LinearLayout)viewHolder.itemView).getChildAt(0);
        if(mOnItemClickListener!=null){
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than taken from i, so it
                    // stays correct after items shift without a rebind.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mRubbishList.size();
    }

    public void setOnItemClickListener(MyItemClickListener  onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
