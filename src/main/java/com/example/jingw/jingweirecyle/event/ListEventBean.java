/*
 * Wraps a list of DeliverBean.ContentBean items in one final field that is fixed when the object
 * is constructed.
 */
package com.example.jingw.jingweirecyle.event;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;

import java.util.List;

public class ListEventBean {
    public final List<DeliverBean.ContentBean> mList;

    public ListEventBean(List<DeliverBean.ContentBean> mList) {
        this.mList = mList;
    }
}
