/*
 * Passes a category name and an int image id to DeviceTypeBean's constructor.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 垃圾分类：名称和图标
 */
public class Rubbish extends DeviceTypeBean {

    public Rubbish(String name, int imageId) {
        super(name, imageId);
    }
}
