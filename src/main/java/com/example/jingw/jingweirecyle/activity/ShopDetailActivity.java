/*
 * Shows the detail of one exchange order. The goods id comes from the launching Intent, and create
 * reads it along with the stored access token and requests the order detail. The Retrofit callback
 * then writes the result into the bound text views. A successful result fills every label and
 * joins the order's line items into one multi-line block. Error codes either show a toast or clear
 * the saved login and send the user to LoginActivity. The only user action handled is the toolbar
 * back button, which closes the screen.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExchangeGoodDetailBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.goods_house_adress_tv)
    TextView goodsHouseAdressTv;
    @BindView(R.id.goods_house_name_tv)
    TextView goodsHouseNameTv;
    @BindView(R.id.buy_user_name_tv)
    TextView buyUserNameTv;
    @BindView(R.id.buy_order_number_tv)
    TextView buyOrderNumberTv;
    @BindView(R.id.buy_user_number_tv)
    TextView buyUserNumberTv;
    @BindView(R.id.buy_type_tv)
    TextView buyTypeTv;
    @BindView(R.id.buy_point_tv)
    TextView buyPointTv;
    @BindView(R.id.buy_order_time_tv)
    TextView buyOrderTimeTv;
    @BindView(R.id.buy_order_status_tv)
    TextView buyOrderStatusTv;
    @BindView(R.id.buy_goods_name_tv)
    TextView buyGoodsNameTv;


    private SpUtils spUtils;
    private String accessToken;
    private String goodId;

    /**
     * Builds the launch Intent with the id under the "GOODS_ID" extra key. create reads that key
     * back, so both places must use the same string.
     */
    public static Intent getIntent(String goodId) {
        Intent intent = IntentUtil.getIntent(ShopDetailActivity.class);
        intent.putExtra("GOODS_ID", goodId);
        return intent;
    }


    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("兑换详情");
        spUtils = new SpUtils(this);
        goodId = getIntent().getStringExtra("GOODS_ID");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        getGoodDetail(accessToken, goodId);

    }

    /**
     * Sends one asynchronous detail request, and nothing is shown until the callback fires. A
     * reply with a null body, or with any status other than 200, leaves the screen unchanged.
     */
    private void getGoodDetail(String accessToken, String goodId) {
        NetWork.newInstance().getGoodSellDetail(accessToken, goodId, new Callback<ExchangeGoodDetailBean>() {
            @Override
            public void onResponse(Call<ExchangeGoodDetailBean> call, Response<ExchangeGoodDetailBean> response) {
                if ((response.body() != null) && (response.code() == 200)) {
                    // isResult separates a real detail payload from a business error that arrives
                    // in a normal 200 reply.
                    if (response.body().isResult()) {
                        goodsHouseAdressTv.setText(response.body().getContent().getHouseName());
                        goodsHouseNameTv.setText("区域名称：" +response.body().getContent().getHouseName());
                        buyUserNameTv.setText("兑换人：" +response.body().getContent().getBuyUserName());
                        buyOrderNumberTv.setText("订单号：" +response.body().getContent().getOrderNo());
                        buyUserNumberTv.setText("居民卡号：" +response.body().getContent().getCardNo());
                        buyTypeTv.setText("兑换方式：" +response.body().getContent().getPayTypeStr());
                        buyPointTv.setText("本次兑换共用积分：" +response.body().getContent().getActualPoint());
                        buyOrderTimeTv.setText("兑换时间：" +response.body().getContent().getCreateTimeStr());
                        buyOrderStatusTv.setText("兑换状态：" +response.body().getContent().getOrderStateStr());
                        // Each order line becomes its name, count and points, followed by a
                        // newline. For example, lines A×2 at 10 and B×1 at 5 give a two-line
                        // block. An empty list sets the view to the empty string.
                        List<String > nameList = new ArrayList<>();
                        String  goodName= "";
                        for (int i = 0; i <response.body().getContent().getOrderDetailList().size(); i++) {
                            nameList.add(response.body().getContent().getOrderDetailList().get(i).getGoodsName()+" 数量："+
                                    response.body().getContent().getOrderDetailList().get(i).getGoodsCount()+ " 积分："+
                                    response.body().getContent().getOrderDetailList().get(i).getActualPoint() +"积分" +"\n");
                        }
                        for (int i = 0; i < nameList.size(); i++) {
                             goodName = goodName + nameList.get(i);
                        }

                        buyGoodsNameTv.setText(goodName);

                    } else {
                        // Only these codes are handled. Any other failure code falls through with
                        // no feedback to the user.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            // Both codes take the same path: the location, login flag and token
                            // are cleared and committed before LoginActivity opens.
                            // WelcomeActivity then also sees the user as logged out on the next
                            // launch.
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(ShopDetailActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExchangeGoodDetailBean> call, Throwable t) {
                // A failed call only shows a toast, and the labels keep whatever the layout gave
                // them.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }


    @OnClick(R.id.toolbar_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

        }

    }
}
