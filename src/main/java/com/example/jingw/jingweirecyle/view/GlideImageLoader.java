package com.example.jingw.jingweirecyle.view;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 图片选择器的图片加载器（CheckEvaluateActivity 交给 ImagePicker.setImageLoader）。
 */
public class GlideImageLoader implements ImageLoader {
}
