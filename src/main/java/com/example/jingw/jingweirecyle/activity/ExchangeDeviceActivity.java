/*
 * Shows a searchable, paged list of exchange devices inside a loading layout with pull-to-refresh.
 * create reads the access token and location from SpUtils, then builds ExchangeDeviceLoadData with
 * a Handler on this activity, so every load result arrives later in handleMessage. Reloads start
 * from the search button, the loading layout's reload action, a pull on the outer refresh frame or
 * a load-more request. handleMessage turns each status into a loading-layout state and adapter
 * notifications, and the mLoading flag keeps a pull from starting a second reload while one is
 * pending. A ReLoginEventBean logs the user out and opens LoginActivity.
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
import com.example.jingw.jingweirecyle.adapter.recylerview.ExchangeDeviceAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.ExchangeDeviceLoadData;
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

public class ExchangeDeviceActivity extends BaseActivity implements BaseLoadingLayout.OnReloadListener,
        Handler.Callback, LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

    /**
     * Both bound views come here. Search turns on search mode, resets the query with the same 10
     * and token used in create plus the typed text, then reuses onReload. Back closes the screen.
     */
    @OnClick({R.id.device_search_btn,R.id.toolbar_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.device_search_btn:
                if (mRecyclerView != null) {
                    mRecyclerView.isSearch(true);
                }
                ((ExchangeDeviceLoadData) mData).setData(10,accessToken,deviceSearchEt.getText().toString());
                onReload();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.device_search_et)
    EditText deviceSearchEt;
    @BindView(R.id.device_search_btn)
    Button deviceSearchBtn;
    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    /**
     * Holds the last AppBarLayout offset, which is 0 only when the bar is fully expanded.
     * checkCanDoRefresh reads it.
     */
    private int mAppbarOffset;
    protected PtrFrameLayout mRefreshLayout;         // RecyclerView外层Ptr
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    protected LinearLayoutManager mLayoutManager;
    protected BaseListLoadData mData;
    /**
     * Set in onReload and cleared by the next handler message of any kind. While it is true,
     * onRefreshBegin skips its own reLoad.
     */
    private boolean mLoading;
    /**
     * Read once in create from getNeedRefresh, so a subclass override decides whether onReload
     * shows the pull header.
     */
    private boolean isNeedRefresh;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    private String accessToken;
    private SpUtils spUtils;
    private String adress;

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_exchange_device;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("兑换机列表");
        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler,this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // The Handler is made on the UI thread, so handleMessage runs there. The empty last
        // argument means the first load has no search text.
        mData = new ExchangeDeviceLoadData(new Handler(this),10,accessToken,"");
        mBaseLoadMoreAdapter = new ExchangeDeviceAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        // Loading more is driven by the onLoadMore callback rather than by the adapter.
        mBaseLoadMoreAdapter.setIsLoading(false); //不需要自动加载更多
        // The inner refresh layout stays disabled. Pull-to-refresh belongs to the outer mRefresh,
        // which has this activity as its handler and a PtrRecoverHeader as its header.
        mRefreshLayout.setEnabled(false);
        PtrRecoverHeader header = new PtrRecoverHeader(this);
        mRefresh.setHeaderView(header);
        mRefresh.addPtrUIHandler(header);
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
        // mLoading is set before autoRefresh, so a refresh that begins now does not call reLoad a
        // second time.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        // Scrolls to the top before reLoad so the fresh first page is shown from its start.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    protected boolean getNeedRefresh() {
        return true;
    }

    /**
     * 设置是否允许下滑刷新
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);

    }

    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cleared on every status, even LOAD_LOADING. For example, a reload's loading message
        // already makes a new pull start its own reLoad.
        mLoading = false;
        switch (msg.what) {
            case STATUS.LOAD_LOADING: {
                mLoadingLayout.setLoadStatus(STATUS.LOAD_LOADING);
                break;
            }
            case STATUS.LOAD_ERROR: {
                mLoadingLayout.setLoadStatus(STATUS.LOAD_ERROR);
                break;
            }
            case STATUS.LOAD_EMPTY: {
                mLoadingLayout.setLoadStatus(STATUS.LOAD_EMPTY);
                break;
            }
            case STATUS.LOAD_SUCCESS: {
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                // Signals only the last adapter position as a new item.
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter.getItemCount() - 1);
                break;
            }
            case STATUS.LOAD_RELOAD_SUCCESS: {
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                // LOAD_RELOAD_SUCCESS and LOAD_ALL also report LOAD_SUCCESS to the loading
                // layout, and LOAD_COMPLETE reports LOAD_EMPTY.
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            }
            case STATUS.LOAD_ALL: {
                // Marks the list as ended before the full data-set refresh.
                mRecyclerView.setIsEnd();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            }
            case STATUS.LOAD_COMPLETE: {
                mLoadingLayout.setLoadStatus(STATUS.LOAD_EMPTY);
                break;
            }
        }
        // Runs after any status, so both the load-more footer and the pull header stop whatever
        // the outcome.
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }

    @Override
    public void onDestroy() {
        // Views are removed and the recycler and loader are told the host is gone before
        // super.onDestroy runs.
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
        this.mAppbarOffset = i;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only with the app bar fully expanded and the content scrolled to its
        // top. For example, an offset of -40 after a partial collapse blocks it.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Skips reLoad while an onReload is still waiting for its first message, but the recycler
        // is refreshed either way.
        if (!mLoading) {
            mData.reLoad();
        }

        mRecyclerView.refresh();
    }

    @Override
    public void onEvent(Object obj) {
        super.onEvent(obj);
        // Marks the user logged out and nulls the stored token. It commits before LoginActivity
        // starts so the change is saved, then finishes this screen.
        if(obj instanceof ReLoginEventBean){
            spUtils.putBoolean("IS_LOGIN",false);
            spUtils.putString("ACCESS_TOKEN",null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(this,LoginActivity.class);
            this.finish();
        }
    }
}
