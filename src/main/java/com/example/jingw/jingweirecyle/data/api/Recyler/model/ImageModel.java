/*
 * Mutable holder for one image path string, read and replaced through getImg and setImg.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 选中的图片（本地路径）
 */
public class ImageModel {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
