/*
 * Asks for the next page whenever the adapter's last row is on screen, checking after every layout
 * and every scroll. The flags isLoading, isEnd and isRefreshing gate that check. Each change to
 * them is mirrored to a BaseLoadMoreAdapter, when that is the adapter, so its footer row can show
 * loading or end. The host calls setLoadComplete after each page or reload, setIsEnd when no data
 * remains, refresh before reloading from the start, and onHostDestroy when its screen goes away.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;

/**
 * 底部行出现在屏幕上（包括第一次布局后）且不在加载中、没到底时回调 onLoadMore()，并设置适配器底部行的状态。
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener mOnLoadMoreListener;
    private BaseLoadMoreAdapter mLoadMoreAdapter;
    private boolean isLoading;
    private boolean isEnd;
    // refresh() 之后、下一次 setLoadComplete() 之前：重新加载还没回来，不能再加载更多
    private boolean isRefreshing;
    private boolean isDestroyed;
    private boolean haveDivider;
    private boolean isSearch;
    private boolean hasHeader;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter still triggers loads; only the footer state updates are skipped.
        mLoadMoreAdapter = adapter instanceof BaseLoadMoreAdapter ? (BaseLoadMoreAdapter) adapter : null;
        showFooterState();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadComplete() {
        isLoading = false;
        // Clears both flags, so one call ends either a page load or a reload.
        isRefreshing = false;
        showFooterState();
    }

    public void setIsEnd() {
        isEnd = true;
        showFooterState();
    }

    public void refresh() {
        // Reopens paging after the end was reached, but holds further loads until setLoadComplete
        // reports that the reload is back.
        isEnd = false;
        isRefreshing = true;
        showFooterState();
    }

    public void setHaveDivider(boolean haveDivider) {
        // Adds at most one divider. Passing false later only stores the flag; a divider already
        // added stays in place.
        if (haveDivider && !this.haveDivider) {
            addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        this.haveDivider = haveDivider;
    }

    public void isSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void isHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void onHostDestroy() {
        // From now on checkLoadMore returns at once, even if layout or scrolling continues, and
        // the listener reference is dropped.
        isDestroyed = true;
        mOnLoadMoreListener = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Checking after layout also covers a first page too short to scroll. If the last row
        // already fits on screen, the next page is requested with no scrolling at all.
        checkLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void checkLoadMore() {
        if (isDestroyed || mOnLoadMoreListener == null || isLoading || isEnd || isRefreshing || !isFooterVisible()) {
            return;
        }
        // Set before the callback, so a layout or scroll that happens during onLoadMore cannot
        // start a second load.
        isLoading = true;
        showFooterState();
        mOnLoadMoreListener.onLoadMore();
    }

    // 底部行是适配器的最后一行
    private boolean isFooterVisible() {
        Adapter adapter = getAdapter();
        // An empty adapter counts as no footer, so nothing loads until the adapter has at least
        // one row.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = adapter.getItemCount() - 1;
        // Looks only at attached child views. For example, with 21 rows the footer counts as
        // visible when some child maps to position 20.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAdapterPosition(getChildAt(i)) == last) {
                return true;
            }
        }
        return false;
    }

    private void showFooterState() {
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.setIsEnd(isEnd);
            // While refreshing, the footer shows loading too, even though onLoadMore is not
            // running.
            mLoadMoreAdapter.setIsLoading(isLoading || isRefreshing);
        }
    }
}
