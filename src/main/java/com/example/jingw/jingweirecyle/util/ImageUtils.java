/*
 * Loads an image URL into a view with Glide, using the view's own context.
 */
package com.example.jingw.jingweirecyle.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
