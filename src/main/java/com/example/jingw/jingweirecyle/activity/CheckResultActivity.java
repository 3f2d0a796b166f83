/*
 * Shows one waste drop record for inspection and lets the inspector pass or fail it. create reads
 * the token and location from SpUtils and the record id from the launching Intent, then starts
 * getRubbishDropInfo. That request fills the drop panel and, using the userId it returns, chains
 * getRecoverInfo to fill the user panel. The pass and fail buttons send the verdict through
 * evaluateCheckResult, which closes the screen and posts a reload on success. All three requests
 * handle a false result the same way: codes 20002 and 20003 wipe the saved login and jump to
 * LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CheckResultSubmitBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishDropInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckResultActivity extends BaseActivity {
    /**
     * Session token read once from SpUtils in create and reused by every request and both verdict
     * buttons, so it stays whatever was stored when the screen opened.
     */
    private String accessToken;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.check_result_village_tv)
    TextView checkResultVillageTv;
    @BindView(R.id.result_card_number_tv)
    TextView resultCardNumberTv;
    @BindView(R.id.result_user_name_tv)
    TextView resultUserNameTv;
    @BindView(R.id.result_user_point_tv)
    TextView resultUserPointTv;
    @BindView(R.id.result_location_tv)
    TextView resultLocationTv;
    @BindView(R.id.no_user_info_rl)
    RelativeLayout noUserInfoRl;
    @BindView(R.id.check_result_card_number_tv)
    TextView checkResultCardNumberTv;
    @BindView(R.id.result_rubbish_type_tv)
    TextView resultRubbishTypeTv;
    @BindView(R.id.result_rubbish_weight_tv)
    TextView resultRubbishWeightTv;
    @BindView(R.id.result_point_tv)
    TextView resultPointTv;
    @BindView(R.id.result_rubbish_time_tv)
    TextView resultRubbishTimeTv;

    /**
     * Created in create; every failure branch below writes and commits through it, so it must
     * exist before any request is sent.
     */
    private SpUtils spUtils;
    /**
     * id is the drop record id from the launching Intent; adress only feeds the toolbar location
     * text.
     */
    private String adress, id;

    /**
     * Last verdict chosen; OnClick sets it just before passing it to evaluateCheckResult, and
     * nothing else reads it.
     */
    private boolean isPass;

    /**
     * Builds the launch Intent; the id goes under RUBBISH_DROP_DETAIL_ID, the same key create
     * reads, so the two must change together. This static overload takes a String, so the
     * Activity's own no-argument getIntent used in create is not hidden.
     */
    public static Intent getIntent(String id) {
        Intent intent = IntentUtil.getIntent(CheckResultActivity.class);
        intent.putExtra("RUBBISH_DROP_DETAIL_ID", id);//投递信息的id
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_result;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        // If the screen was opened without the extra, id is null and is passed to the request as
        // is.
        id = getIntent().getStringExtra("RUBBISH_DROP_DETAIL_ID");
        accessToken = spUtils.getString("ACCESS_TOKEN");

        toolbarLoc.setText(adress);
        toolbarTitle.setText("巡检结果");

        // Only the drop request starts here; the user request is started from its response.
        getRubbishDropInfo(accessToken, id);
    }

    private void getRubbishDropInfo(String accessToken, String id) {
        NetWork.newInstance().getRubbishDropInfo(accessToken, id, new Callback<RubbishDropInfoBean>() {
            @Override
            public void onResponse(Call<RubbishDropInfoBean> call, Response<RubbishDropInfoBean> response) {
                // Both a body and HTTP 200 are needed; any other response, including an error
                // status, leaves the panels unchanged and shows nothing.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {

                        // The user request is fired before the drop fields are written; its result
                        // arrives later and fills separate views, so the two updates do not
                        // overwrite each other.
                        getRecoverInfo(accessToken, response.body().getContent().getUserId());

                        checkResultCardNumberTv.setText("卡号：" + response.body().getContent().getCardNo());
                        resultRubbishTypeTv.setText("垃圾类型：" + response.body().getContent().getBaseName());
                        resultRubbishWeightTv.setText("投递重量：" + response.body().getContent().getWeight());
                        resultPointTv.setText("本次积分：" + response.body().getContent().getGetPoints());
                        resultRubbishTimeTv.setText("投递时间：" + response.body().getContent().getLaunchTimeStr());
                    } else {
                        // Only the listed codes react; a false result with any other code leaves
                        // the screen silent.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");

                                // Clears the login flag and token and commits before opening
                                // LoginActivity, so the next start finds no session; finish then
                                // removes this screen from the back stack.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckResultActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RubbishDropInfoBean> call, Throwable t) {
                // A transport failure only shows a toast; nothing is retried and the panels keep
                // their layout defaults.
                ToastUtil.showShortToast("网络错误");

            }
        });
    }

    /**
     * Sends the verdict for the drop id: true when pass_tv was tapped, false for not_pass_tv.
     */
    private void evaluateCheckResult(String accessToken, String id, boolean isPass) {
        NetWork.newInstance().submitRecoverCheckResult(accessToken, id, isPass, new Callback<CheckResultSubmitBean>() {
            @Override
            public void onResponse(Call<CheckResultSubmitBean> call, Response<CheckResultSubmitBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        ToastUtil.showShortToast("提交成功");
                        // finish only schedules the close and does not stop this method, so
                        // postReload still runs from this callback.
                        finish();

                        EventBusUtil.postReload();
                    } else {
                        // Same code handling as the other two requests; a rejected verdict with
                        // another code gives no feedback, and the screen stays open.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");

                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckResultActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckResultSubmitBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");

            }
        });
    }

    /**
     * Looks up the drop's owner by the userId taken from the drop record, then fills the user
     * panel with total points, house name, entity number, name and address.
     */
    private void getRecoverInfo(String accessToken, String userId) {
        NetWork.newInstance().searchRecoverNew(accessToken, userId, new Callback<SearchRecoverBean>() {
            @Override
            public void onResponse(Call<SearchRecoverBean> call, Response<SearchRecoverBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        resultUserPointTv.setText("总积分：" + response.body().getContent().getPoints());
                        checkResultVillageTv.setText(response.body().getContent().getHouseName());
                        resultCardNumberTv.setText("卡号：" + response.body().getContent().getEntityNo());
                        resultUserNameTv.setText(response.body().getContent().getName());
                        resultLocationTv.setText("地址：" + response.body().getContent().getHouseAddress());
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
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckResultActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchRecoverBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");

            }
        });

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
     * One handler for three views, chosen by view id; each verdict button sets isPass and submits
     * at once, with no confirmation step.
     */
    @OnClick({R.id.toolbar_back, R.id.not_pass_tv, R.id.pass_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.not_pass_tv:
                isPass = false;
                evaluateCheckResult(accessToken, id, isPass);
                break;
            case R.id.pass_tv:
                isPass = true;
                evaluateCheckResult(accessToken, id, isPass);
                break;
        }
    }
}
