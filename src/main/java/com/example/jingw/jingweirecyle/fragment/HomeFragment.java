/*
 * Runs the home screen, which has a rotating banner, a horizontal row of five device actions, a
 * toolbar location label and a paged device list inside a loading layout and a pull-to-refresh
 * frame. DeviceLoadData fills the list and reports progress as STATUS codes through a Handler into
 * handleMessage. handleMessage updates the loading layout, notifies the adapter and ends both the
 * load-more and refresh indicators. mLoading is set by onReload and cleared by any message, so a
 * refresh that starts during a reload does not call reLoad again. The location label is reread
 * from preferences on create, resume and unhide, and is set from the location dialog's result.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.ExchangeDeviceActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.PostDeveiceActivity;
import com.example.jingw.jingweirecyle.activity.ScanActivity;
import com.example.jingw.jingweirecyle.activity.WholeDeviceActivity;
import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.DeviceAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.HomeDeviceAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceTypeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.DeviceLoadData;
import com.example.jingw.jingweirecyle.dialog.LocationDialog;
import com.example.jingw.jingweirecyle.impl.MyItemClickListener;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.GlideImageLoader;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.LoadMoreRecyclerView;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;
import com.example.jingw.jingweirecyle.view.PtrRecoverHeader;
import com.google.zxing.integration.android.IntentIntegrator;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements BaseLoadingLayout.OnReloadListener,
        Handler.Callback, LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener,
        PtrHandler {

    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.device_rv)
    RecyclerView deviceRv;
    /**
     * Holds drawable resource ids for the banner, not URLs; initData clears it before adding, so
     * repeated calls do not stack images.
     */
    private List<Integer> imageUrl = new ArrayList<>();
    /**
     * Entry order here decides the positions that the click switch in initDevice acts on.
     */
    private List<DeviceTypeBean> deviceList = new ArrayList<>();
    /**
     * Location choices given to LocationDialog; while empty, a toolbar tap first fetches them with
     * getLoc.
     */
    private List<LoginBean.ContentBean.HouseListBean> mList;
    /**
     * Passed to setTargetFragment so onActivityResult can pick out the location dialog's result.
     */
    public static final int FRAGMNET_A_2_Fragment_B_REQUEST_CODE = 17;
    private String accessToken;
    private String adress;
    private SpUtils spUtils;

    /* ******************数据加载**************************/

    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    /**
     * Last AppBarLayout vertical offset; 0 means fully expanded, and collapsing gives negative
     * values.
     */
    private int mAppbarOffset;
    /**
     * Load more recycler view
     */
    protected LoadMoreRecyclerView mRecyclerView;
    /**
     * Linear layout management
     */
    protected LinearLayoutManager mLayoutManager;
    /**
     * Base load more adapter
     */
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;

    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    /**
     * True from onReload until the next handler message, so onRefreshBegin can tell that a reload
     * is already under way.
     */
    private boolean mLoading;
    /**
     * Is need refresh
     */
    private boolean isNeedRefresh;
    /**
     * Ptr frame layout
     */
    protected PtrFrameLayout mRefreshLayout;

    /**
     * Base list load data
     */
    protected BaseListLoadData mData;

    /**
     * Expects a non-null bundle holding LOCATION_LIST as a serialized list; the cast to the
     * HouseListBean list is unchecked.
     */
    @Override
    public void onGetArguments(@Nullable Bundle bundle) {
        mList = (List<LoginBean.ContentBean.HouseListBean>) bundle.getSerializable("LOCATION_LIST");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void viewCreated(View v, Bundle savedInstanceState) {
        // Kept as a field because later callbacks reread the token and location from the same
        // preferences.
        spUtils = new SpUtils(getActivity());
        //从sp中获得的当前设备的位置
        adress = spUtils.getString("LOCATION_ADRESS");
        //accessToken
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // mList starts empty here, so a toolbar tap goes through getLoc until a list is loaded.
        mList = new ArrayList<>();
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarLoc.setText(adress);
        toolbarTitle.setText("设备管理");
        initData();
        initDevice();

        // Feeds mAppbarOffset, which checkCanDoRefresh uses to allow pulls only when the app bar
        // is expanded.
        mAppBarLayout.addOnOffsetChangedListener(this);
        // The inflated frame holds the LoadMoreRecyclerView and becomes the loading layout's
        // content; it is disabled below so that only mRefresh answers pulls.
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, mActivity);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(
                R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        //刷新
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // Handler(this) sends DeviceLoadData's status messages to handleMessage on the looper of
        // the thread running viewCreated.
        mData = new DeviceLoadData(new Handler(this), 10, accessToken, "");
        // The adapter is built over mData.getData(), and the notify calls in handleMessage are
        // what redraw it after each load.
        mBaseLoadMoreAdapter = new DeviceAdapter(mData.getData());
        //线性布局
        mLayoutManager =  new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        mRefreshLayout.setEnabled(false);
        //自定义刷新头部
        PtrRecoverHeader header = new PtrRecoverHeader(v.getContext());
        mRefresh.setHeaderView(header);
        mRefresh.addPtrUIHandler(header);
        // Sends checkCanDoRefresh and onRefreshBegin to this fragment.
        mRefresh.setPtrHandler(this);

    }

    private void initData() {
        imageUrl.clear();
        //轮播图的图片
        imageUrl.add(R.mipmap.ic_banner1);
        imageUrl.add(R.mipmap.ic_banner2);
        imageUrl.add(R.mipmap.ic_banner3);

        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int value) {

            }
        });

    }

    /**
     * Appends five entries in a fixed order without clearing deviceList first; the click switch
     * below matches on these positions, so reordering the adds changes which action each tile
     * starts.
     */
    private void initDevice() {
        //设备管理集合
        DeviceTypeBean bean = new DeviceTypeBean("分类桶注册", R.mipmap.ic_home_fir);
        deviceList.add(bean);

        bean = new DeviceTypeBean("兑换机注册", R.mipmap.ic_home_sec);
        deviceList.add(bean);

        bean = new DeviceTypeBean("发袋机放货", R.mipmap.ic_home_thr);
        deviceList.add(bean);

        bean = new DeviceTypeBean("兑换机放货", R.mipmap.ic_home_four);
        deviceList.add(bean);

        bean = new DeviceTypeBean("一体机放货", R.mipmap.ic_home_five);
        deviceList.add(bean);

        //设置布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deviceRv.setLayoutManager(manager);

        HomeDeviceAdapter adapter = new HomeDeviceAdapter(deviceList);
        deviceRv.setAdapter(adapter);
        //设置item点击事件
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 and 1 differ only in the device type posted (1 or 2) before the same
                // QR scan is launched; positions 2 to 4 open an activity without extras.
                switch (position){
                    case 0:
                        //注册分类桶
                        EventBusUtil.postDeviceType(1);
                        // The integrator is built on the host activity, so the scan result is
                        // delivered to that activity's onActivityResult, not to this fragment's.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setPrompt("请对准二维码");
                        integrator.setCameraId(0);
                        integrator.setBeepEnabled(false);
                        integrator.setCaptureActivity(ScanActivity.class);
                        integrator.initiateScan();
                        break;

                    case 1:
                        //注册兑换机
                        EventBusUtil.postDeviceType(2);
                        IntentIntegrator integrator1 = new IntentIntegrator(getActivity());
                        integrator1.setPrompt("请对准二维码");
                        integrator1.setCameraId(0);
                        integrator1.setBeepEnabled(false);
                        integrator1.setCaptureActivity(ScanActivity.class);
                        integrator1.initiateScan();
                        break;

                    case 2:
                        //进入发袋机放货
                        IntentUtil.startActivityWithoutParam(view, PostDeveiceActivity.class);
                        break;

                    case 3:
                        //进入兑换机放货
                        IntentUtil.startActivityWithoutParam(view, ExchangeDeviceActivity.class);
                        break;

                    case 4:
                        //进入一体机放货
                        IntentUtil.startActivityWithoutParam(view, WholeDeviceActivity.class);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reached through the binding's debounced listener. With no cached locations, getLoc fetches
     * them and opens the dialog on success. Otherwise the dialog opens at once with mList, and the
     * target fragment plus request code bring the choice back to onActivityResult.
     */
    @OnClick(R.id.toolbar_right)
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_right:
                //点击跳转到位置选择
                if (ListUtil.isEmpty(mList)){
                    // Reads the token from preferences again rather than from the accessToken
                    // field.
                    getLoc(spUtils.getString("ACCESS_TOKEN"));
                }else {
                    //模态对话框
                    LocationDialog fragment = LocationDialog.newInstance(mList);
                    fragment.setTargetFragment(this, FRAGMNET_A_2_Fragment_B_REQUEST_CODE);
                    fragment.show(getFragmentManager(), "");
                }
                break;
        }
    }

    @Override
    public void create(Bundle savedInstanceState) {

    }
    /**
     * On load more
     */

    @Override
    public void onLoadMore() {
        // Asks mData for the next page with load(false); the outcome arrives later as a status
        // message in handleMessage.
        mData.load(false);
    }

    /* *****************************加载**************************/
    /**
     * On reload
     */
    @Override
    public void onReload() {
        // Set before autoRefresh so that onRefreshBegin sees a load pending and skips its own
        // reLoad; handleMessage clears it.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    public void setRefreshEnabled(boolean enable) {
        // Toggles the inner frame inflated in viewCreated, not mRefresh, which owns the refresh
        // header.
        mRefreshLayout.setEnabled(enable);
    }
    /**
     * Gets need refresh *
     *
     * @return Is need refresh
     */
    protected boolean getNeedRefresh() {
        // Always true here, so onReload triggers autoRefresh unless a subclass overrides this.
        return true;
    }

    /**
     * Gets gravity *
     *
     * @return The gravity
     */
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the app bar is fully expanded and the list is at its top; with
        // the bar partly collapsed, for example at offset -120, this returns false.
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Skipped while onReload's reLoad is pending, so one reload request is made, not two.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }
    /**
     * Handle message
     *
     * @param msg Msg
     * @return Is ok
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Cleared for every status, including LOAD_LOADING.
        mLoading = false;
        //msg.what 为数据加载返回的状态码
        switch (msg.what) {
            // Each code is passed to mLoadingLayout unchanged. LOAD_RELOAD_SUCCESS and LOAD_ALL also
            // rebind the list and then show LOAD_SUCCESS, and LOAD_COMPLETE shows LOAD_EMPTY.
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
                // Notifies only the last index: with 11 items after a page, position 10 is
                // reported as inserted.
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter.getItemCount() - 1);
                break;
            case STATUS.LOAD_RELOAD_SUCCESS:
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(STATUS.LOAD_SUCCESS);
                break;
            case STATUS.LOAD_ALL:
                // Marks the list as ended, so no further load-more requests follow.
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
        // Runs for every status, so each message stops both the load-more footer and the pull
        // header.
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }

    /**
     * On destroy
     */
    @Override
    public void onDestroy() {
        // These fields are set in viewCreated, so each one is null-checked in case that never ran.
        if (null != mLoadingLayout) {
            mLoadingLayout.removeAllViews();
        }
        if (null != mRecyclerView) {
            mRecyclerView.onHostDestroy();
        }
        if (null != mData) {
            mData.onHostDestroy();
        }
        super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored for checkCanDoRefresh.
        mAppbarOffset = verticalOffset;
    }

    //位置请求
    private void getLoc(String access_token){
        //请求用户信息，成功时取出位置列表并弹出选择框
        NetWork netWork = NetWork.newInstance();
        // The dialog opens only from this callback, so a failed or rejected request leaves mList
        // unchanged and shows no dialog.
        netWork.getUserInfo(access_token, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // Anything but HTTP 200 with a body is ignored without feedback.
                if (response.body() != null && response.code() == 200){
                    if (response.body().isResult()){
                        // Cleared first so that repeated fetches replace the list instead of
                        // appending duplicates.
                        mList.clear();
                        for (int i = 0; i < response.body().getContent().getHouseList().size(); i++) {
                            // Each entry's dicValue and dicKey are copied into a LoginBean
                            // HouseListBean because LocationDialog takes that type.
                            LoginBean.ContentBean.HouseListBean bean = new LoginBean.ContentBean.HouseListBean();
                            bean.setDicValue(response.body().getContent().getHouseList().get(i).getDicValue());
                            bean.setDicKey(response.body().getContent().getHouseList().get(i).getDicKey());
                            mList.add(bean);
                        }
                        //模态对话框
                        LocationDialog fragment = LocationDialog.newInstance(mList);
                        fragment.setTargetFragment(HomeFragment.this, FRAGMNET_A_2_Fragment_B_REQUEST_CODE);
                        fragment.show(getFragmentManager(), "");
                    }else {
                        // Codes are compared as strings; 20002 and 20003 log the user out, 20001
                        // only shows a toast, and any other code is ignored.
                        switch (response.body().getCode()){
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;

                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                //清空登陆信息
                                spUtils.putBoolean("IS_LOGIN", false);
                                // Login state is cleared and committed before the login screen is
                                // opened, so the stored token is gone when it starts.
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                //跳转到登陆界面
                                if (getActivity() != null) {
                                    IntentUtil.startActivityWithoutParam(getActivity(), LoginActivity.class);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the label unchanged.
        if (requestCode == FRAGMNET_A_2_Fragment_B_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            if (null != data){
                //获取位置选择框传回的数据并显示
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    // The label is not written to preferences here, and onResume and
                    // onHiddenChanged later set it again from LOCATION_ADRESS.
                    String location = (String) bundle.get(LocationDialog.ARGUMENTS_B_2_A_KEY);
                    toolbarLoc.setText(location);
                }
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment with a transaction does not call onResume, so the label is refreshed
        // here as well.
        if (!hidden){
            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a location stored in preferences while this screen was in the background.
        toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
    }

}
