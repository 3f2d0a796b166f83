/*
 * Pairs a display name with an image resource id, both set only in the constructor because no
 * setters exist.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 首页功能入口：名称和图标
 */
public class DeviceTypeBean {

    private String name;
    private int imageId;

    public DeviceTypeBean(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
