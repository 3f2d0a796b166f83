package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 垃圾分类：名称和图标
 */
public class Rubbish {

    private String name;
    private int imageId;

    public Rubbish(String name, int imageId) {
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
