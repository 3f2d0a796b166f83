package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LocationBean;

import java.util.List;

/**
 * 设备所属小区对话框的列表，每行显示 DicValue。
 */
public class DeviceLocationAdapter extends BaseAdapter {
    private List<LocationBean.ContentBean> mList;
    private Context mContext;

    public DeviceLocationAdapter(Context context, List<LocationBean.ContentBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void refresh(List<LocationBean.ContentBean> contentBeans) {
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
