/*
 * Lets an inspector enter an inspection code, either typed into a text field or read with the
 * camera scanner, and checks it with the server before opening CheckEvaluateActivity for that
 * code. Both routes end in getUserInfo: the confirm button passes the typed text, and
 * onActivityResult passes the scanned contents when the scanner returns. The token and location
 * come from SpUtils in create and stay fixed for the screen's life.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CheckUserBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckSelectActivity extends BaseActivity {

    /**
     * Read once in create and sent with every lookup, whether the code came from the keyboard or
     * the scanner.
     */
    private String accessToken;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.scan_number_et)
    EditText scanNumberEt;
    @BindView(R.id.check_sure_btn)
    Button checkSureBtn;
    @BindView(R.id.check_scan_btn)
    Button checkScanBtn;

    private SpUtils spUtils;
    private String adress;


    @Override
    protected int getContentView() {
        return R.layout.activity_check_select;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");

        toolbarLoc.setText(adress);
        toolbarTitle.setText("巡检方式");
    }


    @OnClick({R.id.toolbar_back, R.id.check_sure_btn, R.id.check_scan_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.check_sure_btn:
                // The check is TextUtils.isEmpty on the raw text, so an empty field is caught but
                // spaces are not: two typed spaces are sent to the server as a two-space code.
                if (!TextUtils.isEmpty(scanNumberEt.getText().toString())) {
                    getUserInfo(accessToken, scanNumberEt.getText().toString());
                } else {
                    ToastUtil.showShortToast("请填写巡检码!");
                }
                break;
            case R.id.check_scan_btn:
                //打开扫描界面扫描条形码或二维码
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setPrompt("请对准二维码");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    /**
     * qrcodeId is final so the callback can use it: the same string that was sent is handed to
     * CheckEvaluateActivity, not a value taken from the response.
     */
    private void getUserInfo(String accessToken, final String qrcodeId) {
        NetWork.newInstance().getCheckUserInfo(accessToken, qrcodeId, new Callback<CheckUserBean>() {
            @Override
            public void onResponse(Call<CheckUserBean> call, Response<CheckUserBean> response) {
                if (response.body() != null && response.code() == 200) {
                    // Success needs both a true result and non-null content; a true result with
                    // null content falls into the code switch below.
                    if (response.body().isResult() && response.body().getContent() != null) {
                        // This screen is not finished, so backing out of the evaluation returns
                        // here to check another code.
                        IntentUtil.startActivity(CheckSelectActivity.this, CheckEvaluateActivity.getIntent(qrcodeId));
                    } else {
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");

                                // Besides the flag and token, this logout also clears the stored
                                // location id and address before committing.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckSelectActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                // Any other code shows the server's own message text.
                                ToastUtil.showShortToast(response.body().getMsg());
                                break;

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckUserBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that do not come from the scanner, so
        // results with other request codes are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents means the scan was cancelled; any non-null value, even an empty one,
            // is sent to getUserInfo as is.
            if (result.getContents() == null) {
                Log.d("TAG", "Cancelled");
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                getUserInfo(accessToken, result.getContents());
                Log.d("TAG", "Scanned: " + result.getContents());
            }
        }
    }
}
