/*
 * Shows the items of an exchange cart with their point total and, after the user confirms, places
 * the order. getIntent packs the cart and a recycling user's id into the Intent, and create keeps
 * only the items with a positive quantity in goodList and sums them. Confirming runs two network
 * calls in sequence: getCardNo looks up the user's entity number, and only a successful result
 * leads to buyGood, which sends goodList as JSON. Server-side errors from either call go through
 * onFail, which either shows the server's message or clears the stored login and opens the login
 * screen.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BuyGoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CarBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverBean;
import com.example.jingw.jingweirecyle.dialog.ConfirmBuyDialog;
import com.example.jingw.jingweirecyle.util.ImageUtils;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单界面
 * 展示兑换车中的商品和总积分，确认后先查询回收用户的卡号，再提交订单
 */
public class ExchangeCarActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.exchange_car_lv)
    ListView exchangeCarLv;
    @BindView(R.id.exchange_car_sum_tv)
    TextView exchangeCarSumTv;
    @BindView(R.id.exchange_car_sure_btn)
    Button exchangeCarSureBtn;

    private SpUtils spUtils;
    private String accessToken;
    private String houseId;//小区id
    private String recoverId;//回收用户id
    /**
     * Holds only items with a quantity above zero; both CarAdapter and buyGood read from this
     * list.
     */
    private List<CarBean> goodList = new ArrayList<>();//兑换车中的商品

    /**
     * getIntent
     *
     * @param goods     兑换车中的商品
     * @param recoverId 回收用户id
     * @return intent
     */
    public static Intent getIntent(List<CarBean> goods, String recoverId) {
        Intent intent = IntentUtil.getIntent(ExchangeCarActivity.class);
        // The list is copied into an ArrayList so it is stored as a Serializable extra; create
        // reads it back with getSerializableExtra, so CarBean has to be serializable as well.
        intent.putExtra("CAR_GOODS", new ArrayList<>(goods));
        intent.putExtra("CAR_RECOVER_ID", recoverId);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_exchange_car;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("确认订单");
        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        houseId = spUtils.getString("LOCATION_ID");
        toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        recoverId = getIntent().getStringExtra("CAR_RECOVER_ID");

        //数量为0的商品不下单
        int goodSum = 0;
        int goodSumPoint = 0;
        // Example: items (point 50, num 2) and (point 30, num 0) give goodSum 2 and goodSumPoint
        // 100, and only the first item is listed.
        List<CarBean> goods = (List<CarBean>) getIntent().getSerializableExtra("CAR_GOODS");
        for (CarBean carBean : goods) {
            if (carBean.getNum() > 0) {
                goodList.add(carBean);
                goodSum += carBean.getNum();
                goodSumPoint += carBean.getPoint() * carBean.getNum();
            }
        }
        exchangeCarLv.setAdapter(new CarAdapter());
        exchangeCarSumTv.setText("共" + goodSum + "个商品，共计：" + goodSumPoint + "分");
    }

    @OnClick({R.id.toolbar_back, R.id.exchange_car_sure_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.exchange_car_sure_btn:
                // A new dialog is built on each click; only its positive button goes on,
                // dismissing the dialog before the card lookup starts, and this callback ignores
                // other buttons.
                final ConfirmBuyDialog confirmBuyDialog = ConfirmBuyDialog.newInstance();
                confirmBuyDialog.setOnButtonClick(new ConfirmBuyDialog.OnButtonClick() {
                    @Override
                    public void click(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            confirmBuyDialog.dismissAllowingStateLoss();
                            getCardNo();
                        }
                    }
                });
                confirmBuyDialog.show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * 查询回收用户的卡号，查到后提交订单
     */
    private void getCardNo() {
        // The order cannot be placed until this lookup answers; the entity number in its content
        // is the card number passed to buyGood.
        NetWork.newInstance().searchRecoverNew(accessToken, recoverId, new Callback<SearchRecoverBean>() {
            @Override
            public void onResponse(Call<SearchRecoverBean> call, Response<SearchRecoverBean> response) {
                // A null body or a status other than 200 ends the flow here with no message, while
                // a body whose result is false goes to onFail.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        buyGood(response.body().getContent().getEntityNo());
                    } else {
                        onFail(response.body().getCode(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchRecoverBean> call, Throwable t) {
                // Transport failures only show a toast, and the screen stays open so the user can
                // confirm again.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    /**
     * 提交订单，OrderDetailList为 [{"GoodsId":id,"GoodsCount":num}, ...]
     */
    private void buyGood(String cardNo) {
        List<Map<String, Integer>> orderDetailList = new ArrayList<>();
        for (CarBean carBean : goodList) {
            // LinkedHashMap keeps GoodsId ahead of GoodsCount in the JSON. Example: ids 3 and 7
            // with counts 2 and 1 give
            // [{"GoodsId":3,"GoodsCount":2},{"GoodsId":7,"GoodsCount":1}].
            Map<String, Integer> line = new LinkedHashMap<>();
            line.put("GoodsId", carBean.getId());
            line.put("GoodsCount", carBean.getNum());
            orderDetailList.add(line);
        }
        // houseId is the stored location id read in create, and all goods travel as one JSON
        // string argument.
        NetWork.newInstance().buyGood(accessToken, "", cardNo, houseId, new Gson().toJson(orderDetailList), new Callback<BuyGoodBean>() {
            @Override
            public void onResponse(Call<BuyGoodBean> call, Response<BuyGoodBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        ToastUtil.showShortToast("兑换成功");
                        // Only success closes the screen; on errors it stays open.
                        finish();
                    } else {
                        onFail(response.body().getCode(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BuyGoodBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    /**
     * 20001 未登录；20002/20003 登录过期，清除登录信息回到登录界面；其他显示服务器的提示
     */
    private void onFail(String code, String msg) {
        // A switch on a null String would throw NullPointerException, so a missing code is mapped
        // to "" and lands in default, which shows msg.
        switch (code == null ? "" : code) {
            case "20001":
                ToastUtil.showShortToast("未登录");
                break;
            case "20002":
            case "20003":
                ToastUtil.showShortToast("请重新登陆");
                // The login flag, token, location id and address are all cleared and committed
                // before the login screen opens and this one closes.
                spUtils.putBoolean("IS_LOGIN", false);
                spUtils.putString("ACCESS_TOKEN", null);
                spUtils.putString("LOCATION_ID", null);
                spUtils.putString("LOCATION_ADRESS", null);
                spUtils.commit();
                IntentUtil.startActivityWithoutParam(ExchangeCarActivity.this, LoginActivity.class);
                finish();
                break;
            default:
                ToastUtil.showShortToast(msg);
                break;
        }
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    /**
     * Lists goodList, so zero-quantity items never appear; rows reuse convertView when one is
     * given.
     */
    private class CarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodList.size();
        }

        @Override
        public CarBean getItem(int position) {
            return goodList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_car_item, parent, false);
            }
            CarBean carBean = getItem(position);
            ImageUtils.loadImage(carBean.getResourceUrl(), (ImageView) convertView.findViewById(R.id.car_goods_iv));
            ((TextView) convertView.findViewById(R.id.car_goods_name_tv)).setText(carBean.getName());
            ((TextView) convertView.findViewById(R.id.car_goods_point_tv)).setText(carBean.getPoint() + "积分");
            ((TextView) convertView.findViewById(R.id.car_goods_num_tv)).setText("x" + carBean.getNum());
            return convertView;
        }
    }
}
