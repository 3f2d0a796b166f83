/*
 * Signs a user in from an account name and password. A click with either field empty shows a toast
 * and sends nothing; otherwise loginApp calls NetWork. On success it saves the login flag and
 * token, then uses the returned house list to choose the next screen or to undo the login. The
 * account and password icons switch between focused and default images as each field gains or
 * loses focus.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description: 登陆界面
 */
public class LoginActivity extends BaseActivity{

    @BindView(R.id.login_name_et)
    EditText loginNameEt;
    @BindView(R.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.account_iv)
    ImageView accountIv;
    @BindView(R.id.pwd_iv)
    ImageView pwdIv;

    private SpUtils spUtils;

    /**
     * Hold the last submitted values, read from the fields on each click.
     */
    private String name, pwd;

    @OnClick(R.id.login_btn)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                name = loginNameEt.getText().toString();
                pwd = loginPwdEt.getText().toString();
                // An empty account or an empty password stops here; no request is sent.
                if ( TextUtils.isEmpty(name)|| TextUtils.isEmpty(pwd)) {
                    ToastUtil.showLongToast("请输入账号或密码！");
                } else {
                    loginApp(name, pwd);
                }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);

        // Each focus listener swaps only its own field's icon: focused shows the active image,
        // unfocused the default one.
        loginNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    accountIv.setImageResource(R.mipmap.ic_login_account);
                }else {
                    accountIv.setImageResource(R.mipmap.ic_login_account_default);
                }
            }
        });
        loginPwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    pwdIv.setImageResource(R.mipmap.ic_login_pwd);
                }else {
                    pwdIv.setImageResource(R.mipmap.ic_login_pwd_default);
                }
            }
        });
    }

    private void loginApp(String name, String pwd) {
        NetWork.newInstance().loginApp(name, pwd, new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // A null body or a non-200 code shows a network error; a body whose result is
                // false shows an account or password error.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        spUtils.putBoolean("IS_LOGIN", true);//登陆状态
                        // The token is saved before the house list is checked, so it is already
                        // stored when the next screen opens.
                        spUtils.putString("ACCESS_TOKEN", response.body().getContent().getAppUserToken());//token
                        spUtils.commit();
                        // With more than one house, the list goes to MainActivity for the user to
                        // pick. With exactly one, its dicKey and dicValue are stored as the
                        // current location. With an empty list the login is undone and this
                        // screen stays.
                        if (response.body().getContent().getHouseList().size() > 1) {
                            IntentUtil.startActivity(LoginActivity.this, MainActivity.getIntent(response.body().getContent().getHouseList()));//传递楼栋信息集合list
                        } else if (response.body().getContent().getHouseList().size() == 1) {
                            spUtils.putString("LOCATION_ID", response.body().getContent().getHouseList().get(0).getDicKey());//楼栋id--dicKey
                            spUtils.putString("LOCATION_ADRESS", response.body().getContent().getHouseList().get(0).getDicValue());//楼栋名称--dicValue
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(LoginActivity.this, MainActivity.class);
                        } else {
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.commit();
                            ToastUtil.showShortToast("该账号没有可管理的楼栋");
                            return;
                        }
                        // Reached only with one or more houses, since the empty case returns first
                        // and the login screen stays open.
                        finish();
                    } else {
                        ToastUtil.showShortToast("密码或账号错误");
                    }
                } else {
                    ToastUtil.showShortToast("网络错误！");
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // Transport failures only show a toast and leave both fields as they are.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }
}
