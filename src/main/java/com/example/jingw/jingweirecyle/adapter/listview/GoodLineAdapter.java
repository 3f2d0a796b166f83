/*
 * Renders slot records in a grid, one cell per record, with labeled stock, price and points plus
 * lock and bag-type text. selectionPosition holds the highlighted index. It starts at -1, so no
 * cell is highlighted until setSelectPosition is called. setSelectPosition and refresh both call
 * notifyDataSetChanged, so every visible cell rebinds. refresh does not reset the selection, so
 * the highlight stays on the same index in the new list.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.WayListBean;

import java.util.List;

/**
 * 货道列表（GridView），每格一个货道，点过的那格高亮。
 */
public class GoodLineAdapter extends BaseAdapter {
    private List<WayListBean.ContentBean> mList;
    private Context mContext;
    /**
     * -1 never equals a real position, because positions start at 0, so it means no selection.
     */
    private int selectionPosition = -1;

    public GoodLineAdapter(Context context, List<WayListBean.ContentBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void refresh(List<WayListBean.ContentBean> contentBeans) {
        mList = contentBeans;
        notifyDataSetChanged();
    }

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
        // New cells are inflated and their child views cached in a ViewHolder, while recycled
        // cells reuse the cached views.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_good_line, null);
            holder.goodLineLl = (LinearLayout) view.findViewById(R.id.good_line_ll);
            holder.wayNoTv = (TextView) view.findViewById(R.id.good_line_way_no_tv);
            holder.goodsNameTv = (TextView) view.findViewById(R.id.good_line_goods_name_tv);
            holder.countTv = (TextView) view.findViewById(R.id.good_line_count_tv);
            holder.priceTv = (TextView) view.findViewById(R.id.good_line_price_tv);
            holder.pointTv = (TextView) view.findViewById(R.id.good_line_point_tv);
            holder.lockTv = (TextView) view.findViewById(R.id.good_line_lock_tv);
            holder.bagTypeTv = (TextView) view.findViewById(R.id.good_line_bag_type_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        WayListBean.ContentBean item = mList.get(position);
        holder.wayNoTv.setText("货道" + item.getWayNo());
        holder.goodsNameTv.setText(item.getGoodsName());
        // Stock reads as current over total, e.g. goodsCount 3 and totalCount 10 give 库存：3/10.
        holder.countTv.setText("库存：" + item.getGoodsCount() + "/" + item.getTotalCount());
        holder.priceTv.setText("价格：" + item.getGoodsPrice());
        holder.pointTv.setText("积分：" + item.getRequirePoint());
        // Lock state and bag type are shown as the display strings the record already carries.
        holder.lockTv.setText(item.getIsLockStr());
        holder.bagTypeTv.setText(item.getBagTypeStr());
        // The background is set on every bind, not only for the selected cell, because a recycled
        // cell would otherwise keep the highlight of an earlier position.
        holder.goodLineLl.setBackgroundColor(Color.parseColor(position == selectionPosition ? "#e8f4ff" : "#ffffff"));
        return view;
    }

    class ViewHolder {
        LinearLayout goodLineLl;
        TextView wayNoTv;
        TextView goodsNameTv;
        TextView countTv;
        TextView priceTv;
        TextView pointTv;
        TextView lockTv;
        TextView bagTypeTv;
    }
}
