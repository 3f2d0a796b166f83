/*
 * Runs the points shop for one recycling machine. On create it reads the machine id from the
 * launching intent and the stored token and address, then makes two requests: one fills the header
 * with the user's card, name and point balance, and the other builds one GoodFragment tab per
 * goods category. Selections arrive as event-bus events in onEvent, which keeps a map of CarBean
 * keyed by goods id plus running item and point totals shown in the footer. The buy button checks
 * the point total against the balance from the header request, then flattens the map into goodList
 * and hands it to ExchangeCarActivity. An auth failure code in either response, or a
 * ReLoginEventBean, clears stored login data and sends the user to LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.MyTabLayoutPagerAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CarBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodsFirstBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverBean;
import com.example.jingw.jingweirecyle.event.GoodSumCartEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumMinusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumPlusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumZeroEventBean;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.fragment.GoodFragment;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城界面
 * 包含商品的购买
 * 首先 获取商品的种类，然后展示相应 fragment
 * 选中的商品加入购物车那个map中，最后跳转到确认订单界面
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.shop_village_tv)
    TextView shopVillageTv;
    @BindView(R.id.shop_card_number_tv)
    TextView shopCardNumberTv;
    @BindView(R.id.shop_user_name_tv)
    TextView shopUserNameTv;
    @BindView(R.id.shop_user_point_tv)
    TextView shopUserPointTv;
    @BindView(R.id.shop_location_tv)
    TextView shopLocationTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.shop_toolbarlayout)
    CollapsingToolbarLayout shopToolbarlayout;
    @BindView(R.id.shop_app_bar)
    AppBarLayout shopAppBar;
    @BindView(R.id.shop_tabs)
    TabLayout shopTabs;
    @BindView(R.id.shop_viewpager)
    ViewPager shopViewpager;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.sum_goods_info_tv)
    TextView sumGoodsInfoTv;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;


    private SpUtils spUtils;//sharpreferecnce
    private String accessToken;
    private String adress;//小区地址
    /**
     * Stays 0 until getRecoverInfo succeeds, so until then any selection with a non-zero total is
     * rejected on buy as insufficient points.
     */
    private int userPoint;//该地址下用户积分
    private String recoverId;//回收机id
    /**
     * Counts units, not distinct goods: two plus events on one item and a cart event of 3 on
     * another give 5.
     */
    private int goodSum = 0;//内含有的商品个数统计
    /**
     * Each plus event adds one unit's point value and each cart event adds point × num, so this is
     * the cost that is checked against userPoint.
     */
    private int goodSumPoint = 0;//对应的包含的积分统计
    private MyTabLayoutPagerAdapter myFragmentPagerAdapter;//适配器
    private ArrayList<Fragment> mFragmentList;//fragment列表
    /**
     * Refilled in place by mapToList and passed on to ExchangeCarActivity.
     */
    private List<CarBean> goodList = new ArrayList<>();//需要加入购物车的商品的list

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // The key must match the one written by getIntent(String) below; a launch without it
        // leaves recoverId null for the header request.
        recoverId = getIntent().getStringExtra("SHOP_RECOVER_ID");
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        // The address comes from preferences, so the toolbar shows it before either request has
        // answered.
        toolbarLoc.setText(adress);
        mFragmentList = new ArrayList<>();//根据商品种类生成fragmentlict
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // The tabs and the header are filled only from inside these two callbacks.
        getGoodType(accessToken);//获取商品fragment
        getRecoverInfo(accessToken, recoverId);//获取回收机信息

    }

    /**
     * 获取回收机对应的信息
     */
    private void getRecoverInfo(String accessToken, String recoverId) {
        // Only a 200 response with a non-null body is handled; any other status or an empty body
        // leaves the header blank and userPoint unchanged, with no toast.
        NetWork.newInstance().searchRecoverNew(accessToken, recoverId, new Callback<SearchRecoverBean>() {
            @Override
            public void onResponse(Call<SearchRecoverBean> call, Response<SearchRecoverBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        shopVillageTv.setText(response.body().getContent().getHouseName());
                        shopCardNumberTv.setText(response.body().getContent().getEntityNo());
                        shopUserNameTv.setText(response.body().getContent().getName());
                        shopUserPointTv.setText("总积分：" + response.body().getContent().getPoints());
                        shopLocationTv.setText("地址：" + response.body().getContent().getHouseAddress());
                        // The same points string shown above is parsed here and becomes the limit
                        // that OnClick compares goodSumPoint against.
                        userPoint = IntegerUtil.parseInt(response.body().getContent().getPoints());
                    } else {
                        // A failed result is handled by its server code: one code only shows a
                        // toast, and two others clear the stored token, location id and address
                        // and restart at LoginActivity; any other code does nothing.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                // The cleared values are put first and then applied by this
                                // commit, so the order matters.
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(ShopActivity.this, LoginActivity.class);
                                // Closes the shop so that Back from the login screen does not
                                // return to it.
                                finish();
                                break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SearchRecoverBean> call, Throwable t) {
                // Transport failures only show a toast; the header stays empty and userPoint keeps
                // its last value.
                ToastUtil.showShortToast("网络错误");
            }
        });

    }

    /**
     * 获取商品一级分类的数据，每个一级分类都是一个fragment
     */
    private void getGoodType(String accessToken) {
        NetWork.newInstance().getGoodsType(accessToken, new Callback<GoodsFirstBean>() {
            @Override
            public void onResponse(Call<GoodsFirstBean> call, Response<GoodsFirstBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // Drops earlier fragments so that a repeated response does not add a
                        // second set to the pager.
                        mFragmentList.clear();
                        List<String> list = new ArrayList<>();
                        // Titles and fragments are built in lockstep, so index i of list titles
                        // index i of mFragmentList, and each fragment gets its category key as the
                        // productType argument; three categories give three titles and three
                        // fragments.
                        for (int i = 0; i < response.body().getContent().size(); i++) {
                            list.add(response.body().getContent().get(i).getDicValue());
                            GoodFragment goodFragment = new GoodFragment();
                            mFragmentList.add(goodFragment);
                            Bundle bundle = new Bundle();
                            bundle.putString("productType", response.body().getContent().get(i).getDicKey());
                            goodFragment.setArguments(bundle);
                        }
                        for (int index = 0; index < list.size(); index++) {
                            shopTabs.addTab(shopTabs.newTab().setText(list.get(index)));
                        }
                        // Uses the platform FragmentManager because mFragmentList holds
                        // android.app.Fragment instances.
                        myFragmentPagerAdapter = new MyTabLayoutPagerAdapter(ShopActivity.this.getFragmentManager(), ShopActivity.this, mFragmentList, list);
                        shopViewpager.setAdapter(myFragmentPagerAdapter);
                        // A limit equal to the page count keeps every category page attached while
                        // swiping, instead of the default of one page on each side.
                        shopViewpager.setOffscreenPageLimit(list.size());
                        // Ties the tabs and the pager together, so selecting either one moves the
                        // other; the true flag makes the tabs refresh when the adapter changes.
                        shopTabs.setupWithViewPager(shopViewpager, true);
                        shopTabs.setTabsFromPagerAdapter(myFragmentPagerAdapter);
                    } else {
                        // Same auth handling as in getRecoverInfo.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(ShopActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsFirstBean> call, Throwable t) {
                // On failure only a toast is shown, and no tabs or pages are built.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    /**
     * getIntent
     *
     * @param recoverId 回收机id
     * @return intent
     */
    public static Intent getIntent(String recoverId) {
        // Stores the machine id under the key that create reads back.
        Intent intent = IntentUtil.getIntent(ShopActivity.class);
        intent.putExtra("SHOP_RECOVER_ID", recoverId);
        return intent;
    }

    @OnClick({R.id.buy_goods_tv, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.buy_goods_tv://需要跳转到确认订单界面。所有选中商品传递到下一界面
                // The balance check runs first: with a balance of 100, a selection totalling 120
                // is blocked and one totalling exactly 100 passes.
                if (goodSumPoint > userPoint) { //总共积分超出拥有的积分
                    ToastUtil.showShortToast("您的积分不足！");
                } else if (goodSumPoint == 0) {
                    ToastUtil.showShortToast("请选择商品！");
                } else {
                    // Flattens the selection map in HashMap iteration order, so the goods reach
                    // the order screen in no fixed order.
                    goodList = mapToList(map);//map转换list
                    IntentUtil.startActivity(this, ExchangeCarActivity.getIntent(goodList, recoverId));
                    // The shop closes once it has handed off the list.
                    finish();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * 将map中的所有商品提取出来
     */
    private List<CarBean> mapToList(Map<Integer, CarBean> map) {
        // Reuses the goodList field and returns that same list, so the caller gets the field
        // object back.
        goodList.clear();
        for (Map.Entry<Integer, CarBean> entry : map.entrySet()) {
            goodList.add(entry.getValue());
        }
        return goodList;
    }

    /**
     * Selection state keyed by goods id, where each CarBean num is the chosen quantity; an entry
     * is removed only by a zero event.
     */
    private Map<Integer, CarBean> map = new HashMap<>();

    @Override
    public void onEvent(Object object) {
        // The base class sees every event first; each branch below then updates the map and totals
        // for its event type and rewrites the footer text.
        super.onEvent(object);
        if (object instanceof GoodSumPlusEventBean) {
            // A plus on a new id creates the entry with the event's own num, while a plus on an
            // existing id adds exactly 1; in both cases the totals rise by one unit and one point
            // value.
            if (map.containsKey(((GoodSumPlusEventBean) object).getId())) {//map 中包含key，value需要+1
                map.get(((GoodSumPlusEventBean) object).getId()).setNum(map.get(((GoodSumPlusEventBean) object).getId()).getNum() + 1);
            } else {//map中不包含
                CarBean carBean = new CarBean();
                carBean.setId(((GoodSumPlusEventBean) object).getId());
                carBean.setName(((GoodSumPlusEventBean) object).getName());
                carBean.setPoint(((GoodSumPlusEventBean) object).getPoint());
                carBean.setResourceUrl(((GoodSumPlusEventBean) object).getResourceUrl());
                carBean.setNum(((GoodSumPlusEventBean) object).getNum());
                map.put(((GoodSumPlusEventBean) object).getId(), carBean);
            }
            //统计总共购买的商品和积分
            goodSum++;
            goodSumPoint += ((GoodSumPlusEventBean) object).getPoint();
            sumGoodsInfoTv.setText("已选" + goodSum + "个商品，共计：" + goodSumPoint + "分");
        } else if (object instanceof GoodSumMinusEventBean) {
            // The stored quantity stops at 0, while goodSum and goodSumPoint are decreased
            // regardless.
            if (map.get(((GoodSumMinusEventBean) object).getId()).getNum() != 0) {
                map.get(((GoodSumMinusEventBean) object).getId()).setNum(map.get(((GoodSumMinusEventBean) object).getId()).getNum() - 1);
            }
            goodSum--;
            goodSumPoint -= ((GoodSumMinusEventBean) object).getPoint();
            sumGoodsInfoTv.setText("已选" + goodSum + "个商品，共计：" + goodSumPoint + "分");
        } else if (object instanceof GoodSumCartEventBean) {
            // A cart event adds its whole num to an existing entry or creates a new one; num 3 at
            // 20 points adds 3 to goodSum and 60 to goodSumPoint.
            if (map.containsKey(((GoodSumCartEventBean) object).getId())) {
                map.get(((GoodSumCartEventBean) object).getId()).setNum(map.get(((GoodSumCartEventBean) object).getId()).getNum() + ((GoodSumCartEventBean) object).getNum());
            } else {
                CarBean carBean = new CarBean();
                carBean.setId(((GoodSumCartEventBean) object).getId());
                carBean.setName(((GoodSumCartEventBean) object).getName());
                carBean.setPoint(((GoodSumCartEventBean) object).getPoint());
                carBean.setResourceUrl(((GoodSumCartEventBean) object).getResourceUrl());
                carBean.setNum(((GoodSumCartEventBean) object).getNum());
                map.put(((GoodSumCartEventBean) object).getId(), carBean);
            }
            goodSum += ((GoodSumCartEventBean) object).getNum();
            goodSumPoint += ((GoodSumCartEventBean) object).getPoint() * ((GoodSumCartEventBean) object).getNum();
            sumGoodsInfoTv.setText("已选" + goodSum + "个商品，共计：" + goodSumPoint + "分");
        } else if (object instanceof GoodSumZeroEventBean) {
            // Removes the entry entirely, so mapToList will not send it, and takes one unit and
            // one point value off the totals.
            map.remove(((GoodSumZeroEventBean) object).getId());
            goodSum--;
            goodSumPoint -= ((GoodSumZeroEventBean) object).getPoint();
            sumGoodsInfoTv.setText("已选" + goodSum + "个商品，共计：" + goodSumPoint + "分");
        } else if (object instanceof ReLoginEventBean) {
            // Clears only the login flag and the token here, leaving the stored location, then
            // restarts at LoginActivity.
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(this, LoginActivity.class);
            finish();
        }
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        // Returning true asks the base class for event delivery, which onEvent relies on.
        return true;
    }
}
