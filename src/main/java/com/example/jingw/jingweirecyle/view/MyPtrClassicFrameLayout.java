/*
 * A PtrClassicFrameLayout subclass that adds no behaviour. Its three constructors pass straight to
 * the parent, so it can be built in code or inflated from XML, with or without a default style.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 页面外层的下拉刷新布局，宿主只用继承来的方法（setHeaderView、setPtrHandler、autoRefresh、refreshComplete ...）。
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public MyPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
