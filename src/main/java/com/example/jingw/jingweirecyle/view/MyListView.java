/*
 * A ListView that measures itself to the full height of all its rows and hands every
 * nested-scrolling call to a NestedScrollingChildHelper. Because the list never needs to scroll
 * inside its own bounds, an enclosing nested-scrolling parent does the scrolling. Each constructor
 * creates the helper, and every NestedScrollingChild method delegates to it.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView implements NestedScrollingChild {
    /**
     * Holds the nested-scrolling state (the enabled flag and the current parent) that all the
     * overrides below read and change.
     */
    private NestedScrollingChildHelper mScrollingChildHelper;
    public MyListView(Context context) {
        super(context);
        mScrollingChildHelper =new NestedScrollingChildHelper(this);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollingChildHelper =new NestedScrollingChildHelper(this);
        // Only this constructor, the one used when inflating from XML, turns nested scrolling on,
        // and only on API 21 or later. Otherwise the helper keeps its default disabled state, so
        // startNestedScroll finds no parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScrollingChildHelper =new NestedScrollingChildHelper(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take the full height of its content
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a measure spec keeps its mode in the top two
        // bits, and a full Integer.MAX_VALUE would overflow into them. With AT_MOST, ListView adds
        // up the heights of its rows instead of clipping to the parent.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // On return, the parent may have written the pixels it consumed into consumed[0] and
        // consumed[1]. The list then scrolls only by what is left.
        return mScrollingChildHelper.dispatchNestedPreScroll(dx,dy,consumed,offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX,velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX,velocityY);
    }
}
