/*
 * Shows a paged list of exchange records for the stored access token, with keyword search,
 * pull-to-refresh and load-more. create reads the token and address from SpUtils, builds an
 * ExchangeGoodListLoadData whose Handler calls back into this activity, and builds the adapter on
 * the loader's list. Loads start from onReload, onLoadMore and onRefreshBegin, and their results
 * come back as Message codes through handleMessage. handleMessage updates the loading layout and
 * adapter, then ends both the load-more footer and the refresh header. mLoading is set when a
 * reload starts and cleared on the next message, so a pull started meanwhile does not call reLoad
 * again. A ReLoginEventBean clears the login and opens LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.ExchangeRecordAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.ExchangeGoodListLoadData;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.LoadMoreRecyclerView;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;
import com.example.jingw.jingweirecyle.view.PtrRecoverHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * @description：兑换记录界面
 */
public class ExchangeRecordActivity extends BaseActivity implements BaseLoadingLayout.OnReloadListener,
        Handler.Callback, LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recover_search_et)
    EditText recoverSearchEt;
    @BindView(R.id.recover_search_btn)
    Button recoverSearchBtn;

    /**
     * Loader created in create as an ExchangeGoodListLoadData; OnClick casts it back to that type
     * to change the query.
     */
    protected BaseListLoadData mData;
    /**
     * Inner refresh layout inflated from fragment_base_ptr_recycler and placed inside
     * mLoadingLayout; create disables it and only setRefreshEnabled turns it on again, while the
     * pull handler is attached to mRefresh.
     */
    protected PtrFrameLayout mRefreshLayout;
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    protected LinearLayoutManager mLayoutManager;

    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;

    /**
     * Last vertical offset reported by the app bar; checkCanDoRefresh allows a pull only while it
     * is 0.
     */
    private int mAppbarOffset;
    /**
     * mLoading is true from onReload until the next handler message; isNeedRefresh caches
     * getNeedRefresh() so onReload can show the header.
     */
    private boolean mLoading, isNeedRefresh;
    private SpUtils spUtils;
    private String accessToken, adress;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;

    /**
     * The search button switches the recycler to search mode, puts the typed keyword into the
     * loader's query and reloads from the first page; an empty box gives the same query create
     * starts with.
     */
    @OnClick({R.id.recover_search_btn, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.recover_search_btn:
                if (mRecyclerView != null) {
                    mRecyclerView.isSearch(true);
                }
                ((ExchangeGoodListLoadData) mData).setData(10, accessToken, recoverSearchEt.getText().toString());
                onReload();
                break;

            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recover_notes;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("兑换记录");

        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);

        mAppBarLayout.addOnOffsetChangedListener(this);
        // The recycler is looked up inside the inflated layout, not in the activity's own layout,
        // so the layout must be inflated first.
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // The no-argument Handler constructor binds to the current thread's looper with this
        // activity as callback, so loader results arrive in handleMessage; the first query uses
        // page size 10 and an empty keyword.
        mData = new ExchangeGoodListLoadData(new Handler(this), 10, accessToken, "");
        // The adapter is built on mData.getData(); handleMessage only sends notify calls and never
        // passes new data to it.
        mBaseLoadMoreAdapter = new ExchangeRecordAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);//分割线
        mBaseLoadMoreAdapter.setIsLoading(false);
        mRefreshLayout.setEnabled(false);
        // One PtrRecoverHeader is both the header view and a UI handler so it follows the pull
        // state; this activity is the PtrHandler that decides when a pull may start and what it
        // loads.
        PtrRecoverHeader recover = new PtrRecoverHeader(this);
        mRefresh.setHeaderView(recover);
        mRefresh.addPtrUIHandler(recover);
        mRefresh.setPtrHandler(this);
    }

    @Override
    public void onLoadMore() {
        if (mRecyclerView != null) {
            mRecyclerView.isHasHeader(true);
        }
        mData.load(false);
    }

    @Override
    public void onReload() {
        // Set before autoRefresh so that an onRefreshBegin triggered by it sees mLoading and skips
        // a second reLoad.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        // Scrolls to the top first so the reloaded first page is visible from its start.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        // Hides the header at once; handleMessage calls refreshComplete again when the result
        // arrives.
        mRefresh.refreshComplete();
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        mRefreshLayout.setEnabled(refreshEnabled);
    }

    protected boolean getNeedRefresh() {
        return true;
    }

    protected int getGravity() {
        return Gravity.TOP;
    }

    /**
     * Every message ends the current load, whatever its code. Codes LOAD_RELOAD_SUCCESS and
     * LOAD_ALL both leave the layout at LOAD_SUCCESS, and LOAD_COMPLETE shows LOAD_EMPTY.
     * Unknown codes only complete the load.
     * Returning true marks the message as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Cleared for every code, LOAD_LOADING included, so any message lets a later pull call
        // reLoad again.
        mLoading = false;
        switch (msg.what) {
            case STATUS.LOAD_LOADING:
                mLoadingLayout.setLoadStatus(STATUS.LOAD_LOADING);
                break;
            case STATUS.LOAD_ERROR:
                mLoadingLayout.setLoadStatus(STATUS.LOAD_ERROR);
                break;
            case STATUS.LOAD_EMPTY:
                mLoadingLayout.setLoadStatus(STATUS.LOAD_EMPTY);
                break;
            case STATUS.LOAD_SUCCESS:
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                // Notifies only the last position: with 11 items after a page arrives, position 10
                // is reported as inserted.
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter.getItemCount() - 1);
                break;
            case STATUS.LOAD_RELOAD_SUCCESS:
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            case STATUS.LOAD_ALL:
                mRecyclerView.setIsEnd();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            case STATUS.LOAD_COMPLETE:
                mLoadingLayout.setLoadStatus(STATUS.LOAD_EMPTY);
                break;
        }
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }

    @Override
    public void onDestroy() {
        if (mLoadingLayout != null) {
            mLoadingLayout.removeAllViews();
        }
        if (mRecyclerView != null) {
            mRecyclerView.onHostDestroy();
        }
        if (mData != null) {
            mData.onHostDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded; any negative value, for example -40,
        // blocks pull-to-refresh.
        mAppbarOffset = i;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Both checks must hold: the app bar is fully expanded and the content can be pulled down.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // When onReload has already started a reload, only the recycler is reset; otherwise the
        // pull itself starts reLoad.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ReLoginEventBean) {
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(this, LoginActivity.class);
            finish();
        }
    }
}
