/*
 * Settings screen whose only actions are going back and logging out. create reads the stored
 * access token, and the logout button sends it to the server through exitLogin. Only a 200
 * response whose body reports success clears the stored session and opens LoginActivity; every
 * other outcome leaves the user here.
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
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExitLoginBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private SpUtils spUtils;
    private String accessToken;

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("设置");
        spUtils = new SpUtils(this);
        // Read once at creation and later passed to exitLogin when the logout button is pressed.
        accessToken = spUtils.getString("ACCESS_TOKEN");
    }
    //注销
    private void exitLogin(String token) {
        NetWork.newInstance().exitLogin(token, new retrofit2.Callback<ExitLoginBean>() {
            @Override
            public void onResponse(Call<ExitLoginBean> call, Response<ExitLoginBean> response) {
                // A null body or non-200 status is dropped with no message, so the user stays
                // logged in on this screen.
                if (response.body() == null || response.code() != 200)
                    return;
                // A false result also does nothing and shows no message.
                if (response.body().isResult()) {
                    // Clears the same four keys as the re-login branch in
                    // SelectRecoverTypeActivity; commit then writes them to storage.
                    spUtils.putBoolean("IS_LOGIN", false);
                    spUtils.putString("ACCESS_TOKEN", null);
                    spUtils.putString("LOCATION_ID", null);
                    spUtils.putString("LOCATION_ADRESS", null);
                    spUtils.commit();
                    IntentUtil.startActivityWithoutParam(SettingActivity.this, LoginActivity.class);
                    // Finishing means Back from the login screen does not come back to this
                    // screen.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ExitLoginBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.exit_login_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.exit_login_btn:
                exitLogin(accessToken);
                break;
        }
    }
}
