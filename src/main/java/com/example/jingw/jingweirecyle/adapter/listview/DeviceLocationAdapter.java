/*
 * Reuses DeviceTypeAdapter's DicValue rows for location entries, which are the same ContentBean
 * type because LocationBean extends BucketTypeBean.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.LocationBean;

import java.util.List;

/**
 * 设备所属小区对话框的列表，每行显示 DicValue（小区列表与类型列表同为字典列表）。
 */
public class DeviceLocationAdapter extends DeviceTypeAdapter {

    public DeviceLocationAdapter(Context context, List<LocationBean.ContentBean> mList) {
        super(context, mList);
    }
}
