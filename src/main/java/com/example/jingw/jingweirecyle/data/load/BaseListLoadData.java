/*
 * Subclasses implement load, which fetches a page and fills the shared mItems list, then report
 * the outcome through the protected send helpers, each of which maps its case to one STATUS code.
 * After onHostDestroy, every helper goes silent and the network helper is told to shut down too,
 * so a late response cannot reach a screen that is gone.
 */
package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.constants.STATUS;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表数据：子类按 mPage 请求一页放进 mItems，结果以 STATUS 码发给宿主的 Handler。
 */
public abstract class BaseListLoadData<T> {
    private Handler mHandler;
    private boolean isDestroyed;
    /**
     * Final so the list that getData returns stays the adapter's list; subclasses must clear it
     * and add to it, never reassign it.
     */
    protected final List<T> mItems = new ArrayList<>();
    /**
     * Starts at 1, and reLoad resets it before calling load, so page 1 is the first page.
     */
    protected int mPage = 1;
    protected NetWork mNetwork = NetWork.newInstance();

    public BaseListLoadData(Handler handler) {
        mHandler = handler;
    }

    // 适配器直接持有这个列表
    public List<T> getData() {
        return mItems;
    }

    public abstract void load(boolean isRefresh);

    public void reLoad() {
        mPage = 1;
        load(true);
    }

    protected void sendEmptyMessage() {
        send(STATUS.LOAD_EMPTY);
    }

    protected void sendLoadAllMessage() {
        send(mItems.isEmpty() ? STATUS.LOAD_COMPLETE : STATUS.LOAD_ALL);
    }

    protected void sendSuccessDifferentMessage(boolean isRefresh) {
        send(isRefresh ? STATUS.LOAD_RELOAD_SUCCESS : STATUS.LOAD_SUCCESS);
    }

    protected void sendErrorDifferentMessage(boolean isRefresh) {
        send(STATUS.LOAD_ERROR);
    }

    private void send(int what) {
        if (!isDestroyed) {
            mHandler.sendEmptyMessage(what);
        }
    }

    // 宿主销毁后不再发消息，已排队的也丢掉
    public void onHostDestroy() {
        isDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mNetwork.onHostDestroy();
    }
}
