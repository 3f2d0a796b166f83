/*
 * Implements ImageUploadView's loader hook with Glide, treating path as a local file and
 * center-cropping the image to fill the view.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jingw.jingweirecyle.view.ImageUploadView;

import java.io.File;

/**
 * 上传图片缩略图加载（本地路径）
 */
public class ImageLoaderUtil implements ImageUploadView.ImageLoaderInterface {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).centerCrop().into(imageView);
    }
}
