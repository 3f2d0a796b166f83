/*
 * Carries the id and name of the community chosen for a device, set only in the constructor and
 * posted by EventBusUtil.postDeviceLocation.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 选择的设备所在小区
 */

public class DeviceLocationEventBean {
    private String id;
    private String name;

    public DeviceLocationEventBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
