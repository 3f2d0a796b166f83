/*
 * Shows waste-type entries in a ListView, one RoundTextView per row, and highlights a single
 * selected row. refresh swaps the list, and setSelectPosition changes the highlighted index and
 * its colour; both redraw the list. getView reuses recycled rows through a ViewHolder stored in
 * the view tag. It then paints each row: the selected row gets the highlight colour, and every
 * other row is grey.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverSecondClassifyBean;
import com.example.jingw.jingweirecyle.view.RoundTextView;

import java.util.List;

public class RubbishTypeAdapter extends BaseAdapter {
    private List<RecoverSecondClassifyBean.ContentBean> mList;
    private Context mContext;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted until setSelectPosition is called.
     */
    private int selectionPosition;
    private String color;


    public RubbishTypeAdapter(Context context, List<RecoverSecondClassifyBean.ContentBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void refresh(List<RecoverSecondClassifyBean.ContentBean> contentBeans) {
        mList = contentBeans;
        notifyDataSetChanged();
    }

    /**
     * Stores the highlight colour without redrawing, so it shows on the next getView;
     * setSelectPosition also calls notifyDataSetChanged.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setSelectPosition(int position, String color) {
        selectionPosition = position;
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before refresh supplies data.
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
            view = LayoutInflater.from(mContext).inflate(R.layout.rubbish_type_item, null);
            holder.nameTv = (RoundTextView) view.findViewById(R.id.rubbbish_name_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The item's own colour is applied first, but both branches below repaint the background,
        // so it only remains on the selected row when no highlight colour is set.
        if(!TextUtils.isEmpty(mList.get(position).getDicColor())) {
            holder.nameTv.setBackgroungColor(Color.parseColor(mList.get(position).getDicColor()));
        }
        holder.nameTv.setText(mList.get(position).getDicValue());
        // Example: with selectionPosition 2 and color "#00aa00", row 2 is green and every other
        // row is #cccccc.
        if (position == selectionPosition) {
            if(!TextUtils.isEmpty(color)) {
                holder.nameTv.setBackgroungColor(Color.parseColor(color));
            }
        } else {
            holder.nameTv.setBackgroungColor(Color.parseColor("#cccccc"));
        }
        return view;
    }

    class ViewHolder{
        RoundTextView nameTv;
    }
}
