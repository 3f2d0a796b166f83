/*
 * Shows a list of strings in a grid, one TextView per cell, and colors the cell at
 * selectionPosition differently from the rest. setSelectPosition stores the index and redraws the
 * grid. The start value -1 matches no cell, so nothing is highlighted at first.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;

import java.util.List;

/**
 * 评分格子（"10" ... "1"），选中的那格高亮；未选时没有高亮。
 */
public class GridAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;
    private int selectionPosition = -1;

    public GridAdapter(Context context, List<String> mList) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Any index outside 0 to count-1 also leaves every cell unselected, since no position will
     * equal it.
     */
    public void setSelectPosition(int position) {
        selectionPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_score_grid, null);
            holder.scoreTv = (TextView) view.findViewById(R.id.score_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.scoreTv.setText(mList.get(position));
        // Both branches set the text color and the background, so a reused cell never keeps
        // another position's selected colors.
        if (position == selectionPosition) {
            holder.scoreTv.setTextColor(Color.WHITE);
            holder.scoreTv.setBackgroundColor(Color.parseColor("#1e90ff"));
        } else {
            holder.scoreTv.setTextColor(Color.parseColor("#333333"));
            holder.scoreTv.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        return view;
    }

    class ViewHolder {
        TextView scoreTv;
    }
}
