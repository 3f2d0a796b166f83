/*
 * Shows and edits one lane of a device. The static getIntent packs the lane id and position.
 * create reads them, along with the saved token, address and equipment number, then calls
 * getGoodLineDetails, which fills the views and stores the device id. The clear button, the
 * confirm button and a goods-type choice call cleanGoods, editGood and editGoodType, and each of
 * these calls getGoodLineDetails again on success so the screen matches the server. The goods-type
 * choice arrives in onEvent as a GoodTypeEventBean after GoodTypeDialog is opened with the stored
 * device id, and all four network callbacks share the same error-code handling.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ChangeGoodsBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.EditGoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodDetailInfoBean;
import com.example.jingw.jingweirecyle.dialog.GoodTypeDialog;
import com.example.jingw.jingweirecyle.event.GoodTypeEventBean;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//精准货道换货操作类
public class ExchangeGoodLineActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.exchange_device_number_tv)
    TextView exchangeDeviceNumberTv;
    @BindView(R.id.good_line_number_tv)
    TextView goodLineNumberTv;
    @BindView(R.id.good_name_tv)
    TextView goodNameTv;
    @BindView(R.id.line_number_tv)
    TextView lineNumberTv;
    @BindView(R.id.good_price_tv)
    TextView goodPriceTv;
    @BindView(R.id.able_num_tv)
    TextView ableNumTv;
    @BindView(R.id.exists_num_tv)
    TextView existsNumTv;
    @BindView(R.id.line_status_tv)
    TextView lineStatusTv;
    @BindView(R.id.have_num_et)
    EditText haveNumEt;

    private SpUtils spUtils;
    private String accessToken;
    private String adress;

    /**
     * Set only by a successful details response, so until that response arrives it is null and the
     * goods-type dialog is opened with null.
     */
    private String id;              //设备ID

    /**
     * Zero-based lane index taken from the intent, defaulting to 0 when the extra is absent.
     */
    private int position;           //货道位置
    private String waysId;          //货道ID
    private int which;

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
        return R.layout.activity_exchange_good_line;
    }

    /**
     * The extra keys WAY_ID and POSITION must stay identical to the keys create reads back, or the
     * screen loads with a null lane id and position 0.
     */
    public static Intent getIntent(String waysId, int position) {
        Intent intent = IntentUtil.getIntent(ExchangeGoodLineActivity.class);
        intent.putExtra("WAY_ID", waysId);
        intent.putExtra("POSITION", position);
        return intent;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("精准货道");
        waysId = getIntent().getStringExtra("WAY_ID");
        position = getIntent().getIntExtra("POSITION", 0);

        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");

        // The label is one-based, so position 0 is shown as 1 and position 4 as 5.
        goodLineNumberTv.setText(String.valueOf(position + 1));
        exchangeDeviceNumberTv.setText("设备号：" + spUtils.getString("EQUIPMENT_NO"));
        toolbarLoc.setText(adress);
        //请求数据
        getGoodLineDetails(accessToken, waysId);
    }

    //获取货道详情信息
    private void getGoodLineDetails(String accessToken, String waysId) {
        // Nothing is shown when the body is null or the status is not 200. Only a false result
        // with code 20001, 20002 or 20003 produces a message, and any other code is dropped
        // silently.
        NetWork.newInstance().getGoodLineDetails(accessToken, waysId, new Callback<GoodDetailInfoBean>() {
            @Override
            public void onResponse(Call<GoodDetailInfoBean> call, Response<GoodDetailInfoBean> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        if (response.body().isResult()) {
                            // Kept in the field id so that tapping the goods name can open
                            // GoodTypeDialog for this device.
                            id = response.body().getContent().getEquipmentId();

                            goodNameTv.setText(response.body().getContent().getGoodsName());
                            lineNumberTv.setText("货道编号：" + response.body().getContent().getWayNo());
                            goodPriceTv.setText("商品价格售卖价：" + response.body().getContent().getGoodsPrice() + "元");
                            lineStatusTv.setText("货道状态：" + response.body().getContent().getIsLockStr());
                            ableNumTv.setText("货道可放商品数：" + response.body().getContent().getTotalCount() + "个");
                            // Prefills the editable count with the current stock, so confirming
                            // without typing resubmits the same value.
                            haveNumEt.setText(response.body().getContent().getGoodsCount() + "");

                            // Free space is capacity minus stock, so a capacity of 10 with 3
                            // stocked shows 7. The result is not clamped, so a stock above
                            // capacity shows a negative number.
                            int exist = response.body().getContent().getTotalCount() - response.body().getContent().getGoodsCount();
                            existsNumTv.setText("剩余可放商品数：" + exist + "个");

                        } else {
                            // 20001 only shows a toast. 20002 and 20003 fall through to the same
                            // branch, which ends the session.
                            switch (response.body().getCode()) {
                                case "20001":
                                    ToastUtil.showShortToast("未登录");
                                    break;
                                case "20002":
                                case "20003":
                                    ToastUtil.showShortToast("请重新登陆");
                                    // Clears the login flag, token, location id and address before
                                    // commit, so the next screens read a logged-out state. finish
                                    // afterwards keeps Back from returning to this screen.
                                    spUtils.putBoolean("IS_LOGIN", false);
                                    spUtils.putString("ACCESS_TOKEN", null);
                                    spUtils.putString("LOCATION_ID", null);
                                    spUtils.putString("LOCATION_ADRESS", null);
                                    spUtils.commit();
                                    IntentUtil.startActivityWithoutParam(ExchangeGoodLineActivity.this, LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodDetailInfoBean> call, Throwable t) {
                // Reached only for transport failures; server-side errors come through onResponse
                // with result false.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    //编辑货道商品的商品数量
    private void editGood(String accessToken, final String waysId, int goodsCount) {
        // goodsCount is the new absolute stock for the lane, taken from the edit box, not a
        // difference.
        NetWork.newInstance().editGood(accessToken, waysId, goodsCount, new Callback<ChangeGoodsBean>() {
            @Override
            public void onResponse(Call<ChangeGoodsBean> call, Response<ChangeGoodsBean> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        if (response.body().isResult()) {
                            //重新请求数据
                            getGoodLineDetails(ExchangeGoodLineActivity.this.accessToken, waysId);
                            // The refetch is asynchronous, so this toast appears before the
                            // refreshed values are drawn.
                            ToastUtil.showShortToast("修改成功！");
                        } else {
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
                                    IntentUtil.startActivityWithoutParam(ExchangeGoodLineActivity.this, LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeGoodsBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    //清空货道信息
    private void cleanGoods(String accessToken, String waysId) {
        // Takes its arguments from the field values passed by OnClick. On success it refetches
        // using the fields, not the parameters.
        NetWork.newInstance().cleanGood(accessToken, waysId, new Callback<ChangeGoodsBean>() {
            @Override
            public void onResponse(Call<ChangeGoodsBean> call, Response<ChangeGoodsBean> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        if (response.body().isResult()) {
                            //重新获取请求
                            getGoodLineDetails(ExchangeGoodLineActivity.this.accessToken, ExchangeGoodLineActivity.this.waysId);
                            // As in editGood, the toast is shown while the refreshed details are
                            // still in flight.
                            ToastUtil.showShortToast("清空成功！");
                        } else {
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
                                    IntentUtil.startActivityWithoutParam(ExchangeGoodLineActivity.this, LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeGoodsBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    //商品类型编辑
    private void editGoodType(String accessToken, String waysId, String id) {
        // The parameter id is the chosen goods id from the event and shadows the device-id field
        // of the same name.
        NetWork.newInstance().editGoodType(accessToken, waysId, id, new Callback<EditGoodBean>() {
            @Override
            public void onResponse(Call<EditGoodBean> call, Response<EditGoodBean> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        if (response.body().isResult()) {
                            // No toast on success. The refetch replaces the name set early in
                            // onEvent with the server's value.
                            getGoodLineDetails(ExchangeGoodLineActivity.this.accessToken, ExchangeGoodLineActivity.this.waysId);
                        } else {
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
                                    IntentUtil.startActivityWithoutParam(ExchangeGoodLineActivity.this, LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EditGoodBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }


    /**
     * One handler for all four bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.good_name_tv, R.id.exchange_sure_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Clears the lane immediately, without a confirmation step.
                cleanGoods(accessToken, waysId);
                break;
            case R.id.good_name_tv:
                // The dialog returns its choice as a GoodTypeEventBean through onEvent rather than
                // as a return value.
                GoodTypeDialog.newInstance(id).show(getFragmentManager(), "");
                break;
            case R.id.exchange_sure_tv:
                // Only emptiness is checked here; any non-empty text is handed to
                // IntegerUtil.parseInt for conversion.
                if (!TextUtils.isEmpty(haveNumEt.getText().toString())) {
                    editGood(accessToken, waysId, IntegerUtil.parseInt(haveNumEt.getText().toString()));
                } else {
                    ToastUtil.showShortToast("请填写商品数目！");
                }
                break;
        }
    }

    @Override
    public void onEvent(Object o) {
        // The superclass handles the event first; only a GoodTypeEventBean is acted on here.
        super.onEvent(o);
        if (o instanceof GoodTypeEventBean) {
            // Shows the picked name at once, before the server confirms. A successful editGoodType
            // refetch then overwrites it with the stored name.
            goodNameTv.setText(((GoodTypeEventBean) o).getName());
            editGoodType(accessToken, waysId, ((GoodTypeEventBean) o).getId());
        }
    }
}
