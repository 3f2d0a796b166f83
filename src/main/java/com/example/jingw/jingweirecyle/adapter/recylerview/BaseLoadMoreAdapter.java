/*
 * RecyclerView adapter that puts one footer row after the data rows and hands every data row to
 * the subclass's my* methods. Positions 0 to size-1 are data and position size is the footer.
 * getItemCount is therefore size+1, and with an empty list the footer is the only row. The footer
 * holder bound last is kept in mFooterHolder. setIsLoading and setIsEnd store their flags and
 * repaint that holder at once.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 数据行之后总跟一个底部行（加载中 / 上拉加载更多 / 没有更多了），底部行的状态由 LoadMoreRecyclerView 设置。
 * 数据行交给子类的 my* 方法。
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * -1 marks the footer view type, so a subclass type of -1 would be routed to the footer
     * holder.
     */
    private static final int TYPE_FOOTER = -1;

    private final List<T> mData;
    private boolean isLoading;
    private boolean isEnd;
    private FooterViewHolder mFooterHolder;

    public BaseLoadMoreAdapter(List<T> data) {
        mData = data;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract void myOnBindViewHolder(BaseViewHolder holder, int position);

    public abstract BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType);

    public abstract int myGetItemViewType(int position);

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        showFooter();
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
        showFooter();
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 go to the subclass and position 5 is the footer.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        return myGetItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(UIUtil.inflate(R.layout.item_load_more_footer, parent));
        }
        return myOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // The holder is remembered so later flag changes can repaint it, and showFooter
            // applies flags that were set before this bind.
            mFooterHolder = (FooterViewHolder) holder;
            showFooter();
        } else {
            myOnBindViewHolder(holder, position);
        }
    }

    // 直接改底部行的控件，不走 notify，布局过程中也能调用
    private void showFooter() {
        // Before the footer is first bound there is nothing to repaint. The flags are still stored
        // and are applied when it binds.
        if (mFooterHolder == null) {
            return;
        }
        // isEnd outranks isLoading: with both true, the footer hides the progress bar and shows
        // 没有更多了.
        if (isEnd) {
            mFooterHolder.progressBar.setVisibility(View.GONE);
            mFooterHolder.textView.setText("没有更多了");
        } else if (isLoading) {
            mFooterHolder.progressBar.setVisibility(View.VISIBLE);
            mFooterHolder.textView.setText("正在加载...");
        } else {
            mFooterHolder.progressBar.setVisibility(View.GONE);
            mFooterHolder.textView.setText("上拉加载更多");
        }
    }

    static class FooterViewHolder extends BaseViewHolder {
        ProgressBar progressBar;
        TextView textView;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            textView = (TextView) itemView.findViewById(R.id.load_more_tv);
        }
    }
}
