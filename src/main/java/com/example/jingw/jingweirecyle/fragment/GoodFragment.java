/*
 * Paged product list for one product type, shown inside a loading layout that switches between
 * loading, error, empty and content states. GoodListLoadData does the fetching and reports each
 * outcome as a Message to a Handler whose callback is this fragment. handleMessage turns that
 * status into a layout state and an adapter notification. The next page is requested through
 * onLoadMore, while a retry from the loading layout or a pull-to-refresh calls reLoad, and
 * mLoading stops both paths from reloading before a result arrives.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.GoodListAdapter;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.GoodListLoadData;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.LoadMoreRecyclerView;
import com.example.jingw.jingweirecyle.view.PtrRecoverHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GoodFragment extends BaseFragment implements BaseLoadingLayout.OnReloadListener, Handler.Callback
        , LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {
    @BindView(R.id.base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    protected PtrFrameLayout mRefreshLayout;
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseListLoadData mData;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    protected LinearLayoutManager mLayoutManager;
    private boolean isNeedRefresh;
    private String productType;
    private SpUtils spUtils;
    private int mAppbarOffset;
    private boolean mLoading;
    private String accessToken;
    private String locationId;
    private String user_id;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    public void onGetArguments(@Nullable Bundle bundle) {
        // The fragment must be created with arguments that hold a numeric productType string. With
        // no arguments this line throws, and a missing or non-numeric value makes Integer.parseInt
        // in viewCreated throw NumberFormatException.
        productType = getArguments().getString("productType");
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        locationId = spUtils.getString("LOCATION_ID");
        // The refresh layout and the recycler come from a separately inflated layout, so they are
        // found by id here instead of through ButterKnife; the loading layout then hosts that
        // layout as its content.
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, mActivity);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);

        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // The Handler is created on the main thread inside this lifecycle callback, so its Looper
        // is the main one and handleMessage can touch views.
        mData = new GoodListLoadData(new Handler(this));
        ((GoodListLoadData)mData).setData(10, accessToken, locationId,Integer.parseInt(productType));
        mBaseLoadMoreAdapter =  new GoodListAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setPtrHandler(this);
        final PtrRecoverHeader header = new PtrRecoverHeader(view.getContext());
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.addPtrUIHandler(header);
        mRefreshLayout.setEnabled(false);

    }

    @Override
    public void create(Bundle savedInstanceState) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message, even LOAD_LOADING, lifts the guard set in onReload, which lets a later
        // pull-to-refresh call reLoad again.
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
                // Only one insertion is announced, at the last index: with 11 items, the adapter
                // is told that position 10 was inserted.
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
        // This runs for every message, including unknown what values, and tells the recycler that
        // the current load has finished.
        mRecyclerView.setLoadComplete();
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    protected boolean getNeedRefresh() {
        return true;
    }


    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onLoadMore() {
        mData.load(false);

    }

    @Override
    public void onReload() {
        mLoading = true;
        // The list jumps to position 0 before reloading, so it starts from its top once the
        // reloaded data is shown.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-to-refresh may start only when mAppbarOffset is 0 and the list content is at its
        // top, as PtrDefaultHandler checks.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // If onReload already started a reload and no message has arrived yet, a second reLoad is
        // skipped, but refresh still runs.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind in onDestroyView runs before onDestroy and nulls mLoadingLayout, and the other
        // fields stay null if viewCreated never ran; the checks skip whatever is absent.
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
        super.onDestroy();
    }
}
