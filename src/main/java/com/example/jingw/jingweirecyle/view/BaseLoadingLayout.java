/*
 * Holds one content view and three status pages (loading, empty, error) in a FrameLayout, with at
 * most one of them visible at a time. The constructor adds the status pages hidden. setContentView
 * puts the content below them and shows it, and setLoadStatus switches between all four. The error
 * page's retry button switches to loading before the reload listener runs.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.constants.STATUS;

/**
 * 列表的外壳：内容（setContentView 传入）和加载中 / 空 / 出错三个状态页，出错页的“重新加载”回调 onReload()。
 * setContentView 后内容即可见，这样列表能完成第一次布局并自己请求第一页。
 */
public class BaseLoadingLayout extends FrameLayout {
    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private OnReloadListener mOnReloadListener;

    public interface OnReloadListener {
        void onReload();
    }

    public BaseLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = addStatusView(R.layout.view_loading_status);
        mEmptyView = addStatusView(R.layout.view_empty_status);
        mErrorView = addStatusView(R.layout.view_error_status);
        // Without a listener the retry click does nothing. With one, the loading page is shown
        // first and onReload runs after it. Nothing here leaves the loading page again; only a
        // later setLoadStatus call does.
        mErrorView.findViewById(R.id.status_retry_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    setLoadStatus(STATUS.LOAD_LOADING);
                    mOnReloadListener.onReload();
                }
            }
        });
    }

    private View addStatusView(int layoutId) {
        // Inflating against this layout without attaching lets the layout's attributes resolve.
        // The params passed to addView below then replace the inflated ones, so every status page
        // is wrap-content and centred.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void setContentView(View contentView) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        // Index 0 puts the content under the three status pages in drawing order. Any previous
        // content view has already been removed, so only one is held.
        addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLoadStatus(STATUS.LOAD_SUCCESS);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    // 状态页的位置（Gravity.TOP / Gravity.CENTER），水平总是居中
    public void setGravity(int gravity) {
        for (View view : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            ((LayoutParams) view.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
            view.requestLayout();
        }
    }

    // LOAD_LOADING 加载中，LOAD_ERROR 出错，LOAD_EMPTY 空，其余显示内容
    public void setLoadStatus(int status) {
        View shown = status == STATUS.LOAD_LOADING ? mLoadingView
                : status == STATUS.LOAD_ERROR ? mErrorView
                : status == STATUS.LOAD_EMPTY ? mEmptyView
                : mContentView;
        // Before setContentView, mContentView is null and is skipped here. A success status at
        // that point leaves every page hidden.
        for (View view : new View[]{mContentView, mLoadingView, mEmptyView, mErrorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }
}
