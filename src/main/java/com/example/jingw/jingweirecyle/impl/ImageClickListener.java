/*
 * Three callbacks from the image upload view: show the image at a position in a list, add an
 * image, and delete the image at a position.
 */
package com.example.jingw.jingweirecyle.impl;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.ImageModel;

import java.util.ArrayList;

/**
 * 图片上传控件的点击回调
 */
public interface ImageClickListener {
    void showImageClickListener(ArrayList<ImageModel> list, int position);

    void addImageClickListener();

    void delImageClickListener(int position);
}
