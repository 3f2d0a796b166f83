/*
 * A Banner subclass that adds nothing. Its three constructors pass straight to Banner, so it can
 * be created in code or inflated from XML, with or without a default style.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 首页、设备页、清运页顶部的轮播图（布局里的 banner）。
 */
public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
