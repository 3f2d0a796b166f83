/*
 * Shows the signed-in user's phone, department and user name on a profile screen. create() sets
 * the title, reads the token stored under ACCESS_TOKEN through SpUtils and passes it to
 * getUserInfo, which asks NetWork for a UserInfoBean. When the call succeeds, the three text views
 * are filled from the bean's content. When the server answers with a false result, its code string
 * decides between a toast alone and resetting the stored login state before opening LoginActivity.
 * The back arrow in the toolbar finishes the screen.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.person_tel_tv)
    TextView personTelTv;
    @BindView(R.id.person_identity_tv)
    TextView personIdentityTv;
    @BindView(R.id.person_dept_tv)
    TextView personDeptTv;
    private String accessToken;
    /**
     * Kept as a field so the response callback can reset the stored login keys with the same
     * instance that create() read from.
     */
    private SpUtils spUtils;

    @OnClick({R.id.toolbar_back})
    public void OnClick(View view) {
        // Only toolbar_back is registered in the annotation, so the default branch is reached only
        // if more ids are added to it later.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("个人信息");
        spUtils = new SpUtils(this);
        // The token is read once here and sent unchanged. A later change to the stored token does
        // not reach this screen until it is recreated.
        accessToken = spUtils.getString("ACCESS_TOKEN");
        getUserInfo(accessToken);
    }

    @Override
    protected boolean isNeedEventBus() {
        // Returning false keeps this screen out of event-bus delivery, so an expired login is
        // noticed only through the response codes handled below.
        return false;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_person_info;
    }

    private void getUserInfo(String accessToken) {
        //访问获取用户信息接口
        NetWork.newInstance().getUserInfo(accessToken, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // Both a non-null body and HTTP 200 are required. Any other status, or an empty
                // body, leaves the views untouched and shows no message.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        personTelTv.setText(response.body().getContent().getPhone());
                        personDeptTv.setText(response.body().getContent().getDeptName());
                        personIdentityTv.setText(response.body().getContent().getUserName());

                    } else {
                        // "20001" only shows a "not logged in" toast. "20002" and "20003" fall
                        // through to the same re-login branch. Any other code is ignored.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Login flag, token and both location keys are all reset before
                                // commit(), so the login screen opens with none of the previous
                                // session's values.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                // Unlike the re-login path in PostDeveiceActivity, this screen is
                                // not finished here and stays in the back stack behind
                                // LoginActivity.
                                IntentUtil.startActivityWithoutParam(PersonInfoActivity.this, LoginActivity.class);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                // Retrofit calls onFailure for transport problems such as no connection or a
                // timeout, and for errors while converting the response.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }
}
