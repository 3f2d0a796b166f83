/*
 * Backs a ListView of dictionary entries, inflating item_dic_value rows that show each entry's
 * DicValue. refresh swaps the list and notifies the view so it redraws. getCount treats a null
 * list as empty, while getItem and getView index the list directly.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BucketTypeBean;

import java.util.List;

/**
 * 类型 / 型号 / 商品分类对话框的列表，每行显示 DicValue。
 */
public class DeviceTypeAdapter extends BaseAdapter {
    private List<BucketTypeBean.ContentBean> mList;
    private Context mContext;

    public DeviceTypeAdapter(Context context, List<BucketTypeBean.ContentBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Stores the given list reference as is and redraws, so passing null makes the list show zero
     * rows.
     */
    public void refresh(List<BucketTypeBean.ContentBean> contentBeans) {
        mList = contentBeans;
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
        // A row is inflated only when no recycled view is offered, and its ViewHolder is kept in
        // the tag so a reused row skips findViewById.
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
        return view;
    }

    class ViewHolder {
        TextView nameTv;
    }
}
