/*
 * Carries one int device type code, set only in the constructor and posted by
 * EventBusUtil.postDeviceType.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 扫码的设备类型：1 分类桶，2 兑换机
 */

public class DeviceTypeEventBean {
    private int type;

    public DeviceTypeEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
