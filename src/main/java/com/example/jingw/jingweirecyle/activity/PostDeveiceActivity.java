/*
 * Shows a paged list of devices, with pull-to-refresh and a search box that restarts the list with
 * the typed text. create() places an inflated LoadMoreRecyclerView inside the BaseLoadingLayout,
 * builds a PostDeveiceLoadData holding a Handler on this activity, and gives a PostDeviceAdapter
 * that loader's list. Scrolling to the end calls onLoadMore, the search button and the retry
 * action call onReload, and pulling down calls onRefreshBegin. All three drive the same loader.
 * handleMessage turns each STATUS message into a loading-layout state and an adapter notification,
 * then ends the load-more footer and the pull refresh. A ReLoginEventBean clears the stored login
 * and opens LoginActivity.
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
import com.example.jingw.jingweirecyle.adapter.recylerview.PostDeviceAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.PostDeveiceLoadData;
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

public class PostDeveiceActivity extends BaseActivity
        implements BaseLoadingLayout.OnReloadListener, Handler.Callback, LoadMoreRecyclerView
        .OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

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
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;

    /**
     * Last vertical offset reported by the app bar. 0 means fully expanded, and checkCanDoRefresh
     * allows a pull only then.
     */
    private int mAppbarOffset;
    /**
     * 列表模块
     */
    protected LinearLayoutManager mLayoutManager;
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    /**
     * Set true in onReload and cleared by any message in handleMessage. While it is true,
     * onRefreshBegin does not call reLoad a second time.
     */
    private boolean mLoading;

    /**
     * 是否需要下拉刷新
     */
    private boolean isNeedRefresh;
    protected PtrFrameLayout mRefreshLayout;
    /**
     * The adapter is given mData.getData(), and handleMessage only sends notifications. The rows
     * shown therefore depend on the loader filling that same list.
     */
    protected BaseListLoadData mData;
    private SpUtils spUtils;
    private String accessToken;
    private String adress;

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("发货机列表");

        spUtils = new SpUtils(PostDeveiceActivity.this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);

        //初始化列表
        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id
                .fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());

        //设置适配器
        mData = new PostDeveiceLoadData(new Handler(PostDeveiceActivity.this),
                10, accessToken, "");
        mBaseLoadMoreAdapter = new PostDeviceAdapter(mData.getData());

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        mRefreshLayout.setEnabled(false);

        //设置下拉刷新头
        PtrRecoverHeader header = new PtrRecoverHeader(PostDeveiceActivity.this);
        mRefresh.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it is drawn and
        // also receives pull-progress callbacks.
        mRefresh.addPtrUIHandler(header);
        mRefresh.setPtrHandler(this);

    }

    @Override
    protected boolean isNeedEventBus() {
        // Returning true lets this screen receive bus events, which onEvent needs for
        // ReLoginEventBean.
        return true;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_post_device;
    }

    @OnClick({R.id.device_search_btn, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.device_search_btn:
                // The recycler is flagged for search, the loader's query is replaced with the box
                // text, and then the same reset path as the retry action runs.
                if (mRecyclerView != null) {
                    mRecyclerView.isSearch(true);
                }
                ((PostDeveiceLoadData) mData).setData(10, accessToken, deviceSearchEt.getText().toString()
                );
                onReload();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Protected so a subclass can turn off the pull animation that onReload otherwise starts.
     */
    protected boolean getNeedRefresh() {
        return true;
    }

    /**
     * 获取显示位置.
     *
     * @return 显示位置
     */
    protected int getGravity() {
        return Gravity.TOP;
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
        // Set before anything else, so a pull that begins during this reload does not call reLoad
        // again in onRefreshBegin.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        // Jumps to the top before reloading, so the rebuilt list is shown from its first item.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    /**
     * Acts on the inner mRefreshLayout, not on the bound mRefresh that carries the header.
     */
    public void setRefreshEnabled(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cleared for every status, including LOAD_LOADING, so a pull after any message may start
        // a reLoad.
        mLoading = false;
        switch (msg.what) {
            // LOAD_LOADING to LOAD_SUCCESS go to the loading layout unchanged. LOAD_RELOAD_SUCCESS
            // and LOAD_ALL update the list and then show LOAD_SUCCESS. LOAD_COMPLETE shows
            // LOAD_EMPTY.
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
                // Only one insertion at the last position is announced. For example, when the
                // adapter reports 20 items, position 19 is notified.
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
            default:
                break;

        }
        // Runs after every status, so the load-more footer and the pull header always stop, even
        // on error or an unknown message.
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }

    @Override
    public void onDestroy() {
        // Each reference is null-checked before use, so teardown does not depend on create()
        // having set every field. Children, recycler and loader are released before
        // super.onDestroy().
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mAppbarOffset = verticalOffset;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is accepted only when the app bar is fully expanded and the content is at its
        // top. For example, an offset of -120 after partly collapsing blocks the pull.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The recycler is refreshed even when reLoad is skipped because a load is still running.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // Other events go only to super. This path clears the login flag and token, leaves the
        // location keys as they are, and finishes the screen.
        if (object instanceof ReLoginEventBean) {
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(PostDeveiceActivity.this, LoginActivity.class);
            finish();
        }
    }
}
