/*
 * Lists HouseListBean entries, one item_dic_value row each showing DicValue. The row at
 * selectionPosition gets its own text color and background. setSelectPosition stores the index and
 * redraws all rows. The initial -1 marks no row.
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
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;

import java.util.List;

/**
 * 选择小区的列表，每行显示 DicValue，当前小区那一行高亮。
 */
public class LocationAdapter extends BaseAdapter {
    private List<LoginBean.ContentBean.HouseListBean> mList;
    private Context mContext;
    private int selectionPosition = -1;

    public LocationAdapter(Context context, List<LoginBean.ContentBean.HouseListBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void setSelectPosition(int position) {
        selectionPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before entries exist.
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dic_value, null);
            holder.nameTv = (TextView) view.findViewById(R.id.dic_value_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTv.setText(mList.get(position).getDicValue());
        // With selectionPosition 2, only the third row takes the selected colors, and every other
        // row is reset.
        if (position == selectionPosition) {
            holder.nameTv.setTextColor(Color.parseColor("#1e90ff"));
            holder.nameTv.setBackgroundColor(Color.parseColor("#e8f4ff"));
        } else {
            holder.nameTv.setTextColor(Color.parseColor("#333333"));
            // Unselected rows get a transparent background so whatever lies behind shows through.
            // The reset is needed because a recycled row may have been the selected one.
            holder.nameTv.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    class ViewHolder {
        TextView nameTv;
    }
}
