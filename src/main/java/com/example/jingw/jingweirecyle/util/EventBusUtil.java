/*
 * Wraps event posting so that callers pass plain values and each helper builds the matching event
 * object. Every helper goes through post to the process-wide default EventBus. Subscribers are
 * picked by the event's class, so the four id/name helpers reach different subscribers even though
 * their events hold the same two fields. Delivery thread follows each subscriber's declared thread
 * mode.
 */
package com.example.jingw.jingweirecyle.util;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;
import com.example.jingw.jingweirecyle.event.BucketModelEventBean;
import com.example.jingw.jingweirecyle.event.BucketTypeEventBean;
import com.example.jingw.jingweirecyle.event.DeviceLocationEventBean;
import com.example.jingw.jingweirecyle.event.DeviceTypeEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumCartEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumMinusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumPlusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumZeroEventBean;
import com.example.jingw.jingweirecyle.event.GoodTypeEventBean;
import com.example.jingw.jingweirecyle.event.ListEventBean;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.event.ReloadEventBean;
import com.example.jingw.jingweirecyle.event.RubbishTypeEventBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 事件发送
 */
public class EventBusUtil {

    /**
     * Subscribers must register on EventBus.getDefault(); a separately built bus instance would
     * not see these events.
     */
    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The event carries no data; its type alone is the signal.
     */
    public static void postReLogin() {
        post(new ReLoginEventBean());
    }

    public static void postReload() {
        post(new ReloadEventBean());
    }

    public static void postList(List<DeliverBean.ContentBean> list) {
        post(new ListEventBean(list));
    }

    //扫码设备类型
    public static void postDeviceType(int type) {
        post(new DeviceTypeEventBean(type));
    }

    public static void postBucketTypeBean(String id, String name) {
        post(new BucketTypeEventBean(id, name));
    }

    public static void postBucketModelBean(String id, String name) {
        post(new BucketModelEventBean(id, name));
    }

    public static void postDeviceLocation(String id, String name) {
        post(new DeviceLocationEventBean(id, name));
    }

    public static void postGoodTypeBean(String id, String name) {
        post(new GoodTypeEventBean(id, name));
    }

    //选择垃圾分类
    public static void selectRubbishType(String name, String color, String id, int type) {
        post(new RubbishTypeEventBean(name, color, id, type));
    }

    /**
     * Unlike postGoodCartInfo, this sends no image URL, so plus-event subscribers get only the id,
     * count, points and name.
     */
    public static void postGoodPlusInfo(int id, int num, int point, String name) {
        post(new GoodSumPlusEventBean(id, num, point, name));
    }

    public static void postGoodCartInfo(int id, int num, int point, String name, String resourceUrl) {
        post(new GoodSumCartEventBean(id, num, point, name, resourceUrl));
    }

    /**
     * The zero and minus events carry the same three values; only the event class tells a
     * subscriber which case happened.
     */
    public static void postGoodZero(int id, int num, int point) {
        post(new GoodSumZeroEventBean(id, num, point));
    }

    public static void postGoodMinusInfo(int id, int num, int point) {
        post(new GoodSumMinusEventBean(id, num, point));
    }
}
