/*
 * Shows the signed-in user's phone number and name, fetched with the stored access token, and
 * opens the personal-info or settings screen when their rows are tapped. viewCreated creates the
 * SpUtils instance, reads the token, hides the toolbar back icon and makes the first request.
 * onResume and onHiddenChanged repeat the request with a freshly read token whenever the fragment
 * is visible again. The response handler fills two text views on success, and on server codes
 * "20002" or "20003" clears the stored login flag and token and opens the login screen. spUtils is
 * shared by the handler and the later refreshes, so those rely on viewCreated having run first.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.PersonInfoActivity;
import com.example.jingw.jingweirecyle.activity.SettingActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends BaseFragment {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.me_icon_iv)
    CircleImageView meIconIv;
    @BindView(R.id.me_account_tv)
    TextView meAccountTv;
    @BindView(R.id.me_name_tv)
    TextView meNameTv;
    @BindView(R.id.me_info_rl)
    RelativeLayout meInfoRl;
    @BindView(R.id.me_setting_ll)
    LinearLayout meSettingLl;
    @BindView(R.id.me_about_ll)
    LinearLayout meAboutLl;

    /**
     * Created in viewCreated; the refresh methods and the logout branch in the response handler
     * reuse it.
     */
    private SpUtils spUtils;
    /**
     * Only the first request uses this field; later refreshes read the stored token again, so a
     * token saved after the view was created is still picked up.
     */
    private String accessToken;

    @Override
    public void onGetArguments(@Nullable Bundle arguments) {

    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        toolbarTitle.setText("个人中心");
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // INVISIBLE keeps the icon's space in the toolbar layout, so the title does not shift the
        // way it could with GONE.
        toolbarBack.setVisibility(View.INVISIBLE);
        getUserInfo(accessToken);
    }

    @Override
    public void create(Bundle savedState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_me;
    }

    /**
     * The about row is bound here too, but its case takes no action.
     */
    @OnClick({R.id.me_info_rl, R.id.me_setting_ll, R.id.me_about_ll})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.me_info_rl:
                IntentUtil.startActivityWithoutParam(view,PersonInfoActivity.class);
                break;
            case R.id.me_setting_ll:
                IntentUtil.startActivityWithoutParam(view,SettingActivity.class);
                break;
            case R.id.me_about_ll:
                break;
            default:
                break;
        }
    }

    private void getUserInfo(String accessToken){
        NetWork.newInstance().getUserInfo(accessToken, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // A null body or any status other than 200 is dropped with no toast; only
                // onFailure reports a problem.
                if (response.body() != null && response.code() == 200){
                    if (response.body().isResult()){
                        meAccountTv.setText(response.body().getContent().getPhone());
                        meNameTv.setText(response.body().getContent().getUserName());
                    }else {
                        // Codes other than the three listed leave the screen unchanged.
                        switch (response.body().getCode()){
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                // getActivity is null if the fragment was detached before the
                                // reply arrived; unlike RubbishFragment, the host activity is not
                                // finished here.
                                if (getActivity() != null) {
                                    IntentUtil.startActivityWithoutParam(getActivity(),LoginActivity.class);
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                // Retrofit calls onFailure for transport or parsing errors; HTTP error statuses
                // arrive in onResponse and are filtered there.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a show/hide tab setup a hidden fragment is still resumed with its activity, so this
        // check avoids a request for a tab that is not on screen.
        if (!isHidden()){
            getUserInfo(spUtils.getString("ACCESS_TOKEN"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the refresh for that case happens
        // here.
        if (!hidden){
            getUserInfo(spUtils.getString("ACCESS_TOKEN"));
        }
    }
}
