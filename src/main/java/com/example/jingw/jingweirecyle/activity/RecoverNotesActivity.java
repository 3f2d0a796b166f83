/*
 * Shows a paged list of recycling records. On create it reads the stored access token and
 * location, wraps a recycler inside the loading layout, and builds a RecoverNoteLoadData loader
 * whose Handler posts status codes back to handleMessage. Reaching the list end calls onLoadMore
 * for another page, while search, retry and pull-down go through reLoad. handleMessage turns each
 * status into a loading-layout state and adapter notifications, then ends both progress
 * indicators. A pull-down is allowed only while the AppBar offset is zero, and a ReLoginEventBean
 * clears the login and opens LoginActivity.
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
import com.example.jingw.jingweirecyle.adapter.recylerview.RecoverNoteAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.RecoverNoteLoadData;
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

public class RecoverNotesActivity extends BaseActivity implements BaseLoadingLayout.OnReloadListener, Handler.Callback, LoadMoreRecyclerView.OnLoadMoreListener,AppBarLayout.OnOffsetChangedListener, PtrHandler {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recover_search_et)
    EditText recoverSearchEt;
    @BindView(R.id.recover_search_btn)
    Button recoverSearchBtn;

    /**
     * Inflated recycler container used as the loading layout's content view; it is a separate view
     * from mRefresh, the pull-to-refresh frame that drives onRefreshBegin.
     */
    protected PtrFrameLayout mRefreshLayout;
    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    /**
     * Location text from preferences; it is only shown in the toolbar.
     */
    private String adress;
    /**
     * Read once in create and passed to the loader on every search, so it is not re-read from
     * preferences later.
     */
    private String accessToken;

    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;//创建适配器
    protected LinearLayoutManager mLayoutManager;
    protected BaseListLoadData mData;//创建数据类
    protected LoadMoreRecyclerView mRecyclerView;
    /**
     * Set true by onReload and false by every message in handleMessage; onRefreshBegin skips
     * reLoad while it is true, so one reload is not started twice.
     */
    private boolean mLoading;
    /**
     * Copied from getNeedRefresh in create; when true, onReload also plays the pull-to-refresh
     * animation.
     */
    private boolean isNeedRefresh;
    /**
     * Latest AppBar vertical offset: 0 when fully expanded, negative by the collapsed distance
     * otherwise.
     */
    private int mAppbarOffset;
    private SpUtils spUtils;

    /**
     * Hook for subclasses; it is read only once, in create.
     */
    protected boolean getNeedRefresh() {
        return true;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("回收记录");
        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);
        mAppBarLayout.addOnOffsetChangedListener(this);  // 记录AppBar偏移，仅在完全展开时允许下拉刷新

        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // Page size 10 with an empty keyword requests the unfiltered list; new Handler(this)
        // routes the loader's status messages to handleMessage on the thread running create.
        mData = new RecoverNoteLoadData(new Handler(this), 10, accessToken, "");//创建数据
        mBaseLoadMoreAdapter = new RecoverNoteAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        //设置下拉不可用
        mRefreshLayout.setEnabled(false);
        //下拉刷新
        PtrRecoverHeader header = new PtrRecoverHeader(this);
        // The header is both the header view and a UI handler so it can follow pull progress; this
        // activity, as PtrHandler, decides when a pull may start and what it does.
        mRefresh.setHeaderView(header);
        mRefresh.addPtrUIHandler(header);
        mRefresh.setPtrHandler(this);
    }

    @OnClick({R.id.recover_search_btn, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.recover_search_btn:
                // Marks the recycler as showing search results before the reload starts.
                if (mRecyclerView != null)
                    mRecyclerView.isSearch(true);
                ((RecoverNoteLoadData)mData).setData(10, accessToken,recoverSearchEt.getText().toString());
                onReload();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }



    @Override
    public void onLoadMore() {
        if (mRecyclerView != null)
            mRecyclerView.isHasHeader(true);

        mData.load(false);

    }

    @Override
    public void onReload() {
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    /**
     * Acts on the inflated inner layout, not on mRefresh.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);
    }

    /**
     * Hook for subclasses; applied to the loading layout once, in create.
     */
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any message ends the loading phase, including LOAD_LOADING and codes no case matches.
        mLoading = false;
        switch (message.what) {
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

        // Runs after every message, matched or not, so neither the load-more nor the pull-down
        // indicator stays showing once a status arrives.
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
    protected int getContentView() {
        return R.layout.activity_recover_notes;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mAppbarOffset = verticalOffset;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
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

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }
}
