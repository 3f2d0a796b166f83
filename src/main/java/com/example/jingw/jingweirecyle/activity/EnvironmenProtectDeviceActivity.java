/*
 * Shows a searchable, pull-to-refresh, load-more list of devices under a collapsing app bar.
 * `create` places an inflated refresh/recycler view inside the loading layout. It builds an
 * `EnviromentProtectDeviceLoadData` with a `Handler` on this activity, the number 10, the stored
 * access token and an empty string in the slot that search later fills with the typed text. Loads
 * start from `onReload`, `onLoadMore`, `onRefreshBegin` or the search button, and the loader
 * reports status codes back through `handleMessage`, which updates the loading layout, adapter and
 * recycler. A `ReLoginEventBean` event wipes the stored login and opens `LoginActivity`.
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
import com.example.jingw.jingweirecyle.adapter.recylerview.EnviromentProtectDeviceAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.EnviromentProtectDeviceLoadData;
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

public class EnvironmenProtectDeviceActivity extends BaseActivity implements
        BaseLoadingLayout.OnReloadListener, Handler.Callback,
        LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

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
    // Last vertical offset of the app bar; pull-to-refresh only when fully expanded
    private int mAppbarOffset;
    /**
     * Inflated in `create` rather than bound. `mRefreshLayout` is the content inside
     * `mLoadingLayout`, while `mRefresh` is the bound frame that actually handles pulls.
     */
    protected LoadMoreRecyclerView mRecyclerView;
    protected PtrFrameLayout mRefreshLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    protected LinearLayoutManager mLayoutManager;
    protected BaseListLoadData mData;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    /**
     * Copied from `getNeedRefresh()` in `create`. When true, `onReload` also runs the header's
     * auto-refresh animation.
     */
    private boolean isNeedRefresh;
    // True while a reload started by onReload is pending
    private boolean mLoading;
    private SpUtils spUtils;
    /**
     * Read once in `create` and passed to the loader both at construction and on every search.
     */
    private String accessToken;
    private String adress;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;

    @Override
    protected int getContentView() {
        return R.layout.activity_environment_protect_device;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("\u73af\u4fdd\u8bbe\u5907");
        spUtils = new SpUtils(EnvironmenProtectDeviceActivity.this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);

        mAppBarLayout.addOnOffsetChangedListener(this);

        // The inflated frame becomes the loading layout's content, so the status set in
        // `handleMessage` decides whether the list or a loading, error or empty view shows.
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());

        // `new Handler(this)` binds to the looper of the thread running `create`, so status
        // messages from the loader reach `handleMessage` there.
        mData = new EnviromentProtectDeviceLoadData(new Handler(this), 10,
                accessToken, "");
        // The adapter is built on the list returned by `mData.getData()`. `handleMessage` only
        // sends notify calls to it after loads.
        mBaseLoadMoreAdapter = new EnviromentProtectDeviceAdapter(
                mData.getData());

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        // This inner frame starts disabled; pulls are handled by `mRefresh`, and
        // `setRefreshEnabled` can turn it back on.
        mRefreshLayout.setEnabled(false);
        // The header serves as both the view and a UI handler so it follows pull progress.
        // `setPtrHandler(this)` routes `checkCanDoRefresh` and `onRefreshBegin` to this activity.
        PtrRecoverHeader recoverHeader = new PtrRecoverHeader(this);
        mRefresh.setHeaderView(recoverHeader);
        mRefresh.addPtrUIHandler(recoverHeader);
        mRefresh.setPtrHandler(this);

    }

    @OnClick({R.id.toolbar_back,R.id.device_search_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Marks the recycler as searching, swaps the loader's query for the typed text while
            // keeping 10 and the same token, then restarts through `onReload`.
            case R.id.device_search_btn:
                if (mRecyclerView != null) {
                    mRecyclerView.isSearch(true);
                }
                ((EnviromentProtectDeviceLoadData) mData).setData(10,accessToken,deviceSearchEt.getText().toString());
                onReload();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        if (mRecyclerView != null) {
            mRecyclerView.isHasHeader(true);
        }
        // The result arrives later as a status in `handleMessage`, which then clears the
        // recycler's loading state.
        mData.load(false);
    }
    @Override
    public void onReload() {
        // Set first so that `onRefreshBegin`, triggered by `autoRefresh`, skips a second `reLoad`.
        // The flag is cleared by the next message in `handleMessage`.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        // Jumps to the top so the restarted list is shown from its first row.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        // Stops the header at once; `handleMessage` calls `refreshComplete` again when the loader
        // reports.
        mRefresh.refreshComplete();
    }

    // Maps load status codes reported by the data loader onto the loading layout
    @Override
    public boolean handleMessage(Message msg) {
        // Any status clears the flag, so a later pull is free to start its own `reLoad`.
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
                // Reports only the last position as new; for example, with 11 items it notifies
                // position 10.
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter
                        .getItemCount() - 1);
                break;
            case STATUS.LOAD_RELOAD_SUCCESS:
                // A reload redraws the whole list instead of a single row.
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            case STATUS.LOAD_ALL:
                // Marks the recycler as at its end before redrawing.
                mRecyclerView.setIsEnd();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            case STATUS.LOAD_COMPLETE:
                // Treated the same as `LOAD_EMPTY`.
                mLoadingLayout.setLoadStatus(STATUS.LOAD_EMPTY);
                break;
        }
        // Runs for every code, including ones not listed above, so the recycler's load state and
        // the pull header are always finished.
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Null checks let this run even if `create` left a field unset. The recycler and loader
        // are told the host is gone before `super.onDestroy()`.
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
    /**
     * Overridable hook that sets the loading layout's gravity in `create`.
     */
    protected int getGravity() {
        return Gravity.TOP;
    }

    protected boolean getNeedRefresh() {
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // `AppBarLayout` reports 0 when fully expanded and negative values as it collapses.
        mAppbarOffset = i;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // For example, an offset of -40 blocks the pull even if the list is at its top.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // When `onReload` already started a load, only the recycler is reset.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }

    @Override
    public void onEvent(Object message) {
        super.onEvent(message);
        // Clears the login flag and token, commits them, opens `LoginActivity` and closes this
        // screen.
        if (message instanceof ReLoginEventBean) {
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(EnvironmenProtectDeviceActivity.this, LoginActivity.class);
            finish();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        // Affects only the inner frame disabled in `create`, not `mRefresh`.
        mRefreshLayout.setEnabled(enabled);
    }
}
