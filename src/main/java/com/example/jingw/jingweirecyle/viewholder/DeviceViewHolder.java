/*
 * Shows one device row from a DeviceBean.ContentBean: the name as given, and the number, estate
 * and state behind fixed labels. The row has no click handling.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.util.UIUtil;

/**
 * 首页设备列表的一行（名称、设备号、小区、状态），只显示，不响应点击。
 */
public class DeviceViewHolder extends BaseViewHolder {
    @BindView(R.id.item_device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.item_device_num_tv)
    TextView deviceNumTv;
    @BindView(R.id.item_device_house_tv)
    TextView deviceHouseTv;
    @BindView(R.id.item_device_state_tv)
    TextView deviceStateTv;

    private DeviceBean.ContentBean mItemBean;
    private int mPosition;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(DeviceBean.ContentBean itemBean, int position) {
        mItemBean = itemBean;
        mPosition = position;

        // Every bind sets all four texts, overwriting what a reused row showed before.
        deviceNameTv.setText(mItemBean.getName());
        deviceNumTv.setText("设备号：" + mItemBean.getEquipmentNo());
        deviceHouseTv.setText("小区：" + mItemBean.getHouseName());
        deviceStateTv.setText("状态：" + mItemBean.getRecodeStateStr());
    }

    public static DeviceViewHolder newInstance(@NonNull ViewGroup parent) {
        // Inflated with the list as parent for its layout params, but not attached; the
        // RecyclerView adds the row.
        return new DeviceViewHolder(UIUtil.inflate(R.layout.item_device, parent));
    }
}
