/*
 * Binds resident search results to item_recover_user rows. The name is shown alone, and phone,
 * entity number, house name, house address and points each follow a Chinese label. refresh
 * replaces the backing list and notifies the view. getCount returns 0 for a null list, so an empty
 * or not-yet-loaded result shows no rows.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverListBean;

import java.util.List;

/**
 * 居民搜索结果，每行一个居民（姓名、电话、卡号、小区、地址、积分）。
 */
public class RecoverAdapter extends BaseAdapter {
    private List<SearchRecoverListBean.ContentBean> mList;
    private Context mContext;

    public RecoverAdapter(Context context, List<SearchRecoverListBean.ContentBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void refresh(List<SearchRecoverListBean.ContentBean> contentBeans) {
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
        // Inflates and caches the six TextViews once per row view, and reuses them from the tag
        // when a recycled view is passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recover_user, null);
            holder.nameTv = (TextView) view.findViewById(R.id.recover_user_name_tv);
            holder.phoneTv = (TextView) view.findViewById(R.id.recover_user_phone_tv);
            holder.cardTv = (TextView) view.findViewById(R.id.recover_user_card_tv);
            holder.houseTv = (TextView) view.findViewById(R.id.recover_user_house_tv);
            holder.addressTv = (TextView) view.findViewById(R.id.recover_user_address_tv);
            holder.pointsTv = (TextView) view.findViewById(R.id.recover_user_points_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // One lookup per bind feeds all six fields.
        SearchRecoverListBean.ContentBean item = mList.get(position);
        holder.nameTv.setText(item.getName());
        // String concatenation turns a null field into the text null, e.g. a missing phone shows
        // as 电话：null.
        holder.phoneTv.setText("电话：" + item.getPhone());
        holder.cardTv.setText("卡号：" + item.getEntityNo());
        holder.houseTv.setText("小区：" + item.getHouseName());
        holder.addressTv.setText("地址：" + item.getHouseAddress());
        // Points are appended to the label the same way, so an int of 120 shows as 积分：120.
        holder.pointsTv.setText("积分：" + item.getPoints());
        return view;
    }

    class ViewHolder {
        TextView nameTv;
        TextView phoneTv;
        TextView cardTv;
        TextView houseTv;
        TextView addressTv;
        TextView pointsTv;
    }
}
