/*
 * Lets an operator find a recycling user, either by typing a phone or card number or by scanning a
 * QR code, and then opens a follow-up screen for that user. The integer extra "TYPE", read once in
 * create, sets both the toolbar title and where a chosen user leads: 1 opens
 * BlueToothWeightActivity, 2 opens ShopActivity, and any other value opens nothing. Search results
 * are copied into the list that backs RecoverAdapter, and a row tap looks up that same list by
 * position. Both network callbacks handle the session the same way: codes "20002" and "20003" wipe
 * the stored token and location and send the user to LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.RecoverAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CodeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverListBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectRecoverTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.card_number_et)
    EditText cardNumberEt;
    @BindView(R.id.loaction_et)
    EditText loactionEt;
    @BindView(R.id.search_list_view)
    ListView searchListView;
    @BindView(R.id.emptyview)
    View emptyView;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;

    /**
     * Built in create on the same list instance held below, so the rows it shows and the indexes
     * the click listener reads stay in step.
     */
    private RecoverAdapter recoverAdapter;
    /**
     * Only ever changed in place with clear and add, never reassigned, because the adapter and the
     * item click listener both hold this exact instance.
     */
    private List<SearchRecoverListBean.ContentBean> list = new ArrayList<>();
    private SpUtils spUtils;
    /**
     * Read once in create and reused by every search and scan, so a token that changes while this
     * screen is open is not picked up.
     */
    private String accessToken;
    /**
     * Set in create; 1 or 2 picks the destination screen, and 0 is what it holds when the extra is
     * missing.
     */
    private int type;
    private String adress;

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
        return R.layout.activity_select_recover_type;
    }

    /**
     * Builds the launch intent; the caller passes 1 or 2, which create reads back from the "TYPE"
     * extra.
     */
    public static Intent getIntent(int type) {
        Intent intent = IntentUtil.getIntent(SelectRecoverTypeActivity.class);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // When the extra is absent this is 0, so the title stays as the layout sets it and taps or
        // scans navigate nowhere.
        type = getIntent().getIntExtra("TYPE", 0);
        if (type == 1)
            toolbarTitle.setText("人工回收");
        else if (type == 2)
            toolbarTitle.setText("人工兑换");
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        toolbarLoc.setText(adress);
        recoverAdapter = new RecoverAdapter(this, list);
        searchListView.setAdapter(recoverAdapter);
        // The empty view shows while the list has no rows, for example before the first search or
        // after a failed search clears it.
        searchListView.setEmptyView(emptyView);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, which holds because the adapter was built on
                // this list and is refreshed after each change.
                if (type == 1)
                    IntentUtil.startActivity(SelectRecoverTypeActivity.this, BlueToothWeightActivity.getIntent(list.get(position).getId()));
                else if (type == 2)
                    IntentUtil.startActivity(SelectRecoverTypeActivity.this, ShopActivity.getIntent(list.get(position).getId()));
            }
        });
    }

    @OnClick({R.id.scan_btn, R.id.toolbar_back, R.id.search_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.scan_btn:
                // Starts a zxing scan in ScanActivity with camera 0 and no beep; the scanned text
                // comes back through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setPrompt("请对准二维码");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.initiateScan();
                break;
            case R.id.search_btn:
                // A search needs at least one field filled; a blank field is still sent as an
                // empty string, so phone "abc" with a blank card calls searchRecoverList(token,
                // "abc", "").
                if (TextUtils.isEmpty(phoneNumberEt.getText().toString()) &&
                        TextUtils.isEmpty(cardNumberEt.getText().toString()))
                    ToastUtil.showShortToast("请填写手机号或或卡号");
                else
                    searchRecoverList(accessToken, phoneNumberEt.getText().toString(), cardNumberEt.getText().toString());
                // The keyboard is hidden after every press of the search button, whether or not a
                // request was sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                break;
        }
    }

    //按号码和卡号筛选回收列表
    private void searchRecoverList(String accessToken, String phone, String cardNo) {
        NetWork.newInstance().searchRecoverList(accessToken, phone, cardNo, new retrofit2.Callback<SearchRecoverListBean>() {
            @Override
            public void onResponse(Call<SearchRecoverListBean> call, Response<SearchRecoverListBean> response) {
                // A null body or a non-200 status is dropped silently: the list keeps its old rows
                // and no message is shown.
                if (response.body() == null || response.code() != 200)
                    return;
                if (response.body().isResult()) {
                    // Cleared first so that new results replace the old rows instead of being
                    // added after them.
                    list.clear();
                    for (int i = 0; i < response.body().getContent().size(); i++) {
                        // Each item is copied into a fresh ContentBean field by field, so only
                        // these seven fields reach the adapter.
                        SearchRecoverListBean.ContentBean contentBean = new SearchRecoverListBean.ContentBean();
                        contentBean.setId(response.body().getContent().get(i).getId());
                        contentBean.setEntityNo(response.body().getContent().get(i).getEntityNo());
                        contentBean.setHouseAddress(response.body().getContent().get(i).getHouseAddress());
                        contentBean.setHouseName(response.body().getContent().get(i).getHouseName());
                        contentBean.setName(response.body().getContent().get(i).getName());
                        contentBean.setPhone(response.body().getContent().get(i).getPhone());
                        contentBean.setPoints(response.body().getContent().get(i).getPoints());
                        list.add(contentBean);
                    }
                    if (null != recoverAdapter)
                        recoverAdapter.refresh(list);
                } else {
                    // The code is compared as a string, so a numeric-looking value must match
                    // exactly.
                    switch (response.body().getCode()) {
                        case "20001":
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        // Both codes clear the login flag, token, location id and address, commit
                        // them, open LoginActivity and finish, the same steps as the logout in
                        // SettingActivity.
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.putString("ACCESS_TOKEN", null);
                            spUtils.putString("LOCATION_ID", null);
                            spUtils.putString("LOCATION_ADRESS", null);
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(SelectRecoverTypeActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            // Any other code empties the list so rows from an earlier search are
                            // not left on screen and the empty view appears.
                            list.clear();
                            if (null != recoverAdapter)
                                recoverAdapter.refresh(list);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchRecoverListBean> call, Throwable t) {
                // On a network failure the list keeps its previous rows.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    // 用户信息查询卡二维码获取用户信息
    private void getRecoverUser(String token, String entityNo) {
        // Looks up one user by the scanned code; on success it goes straight to the next screen
        // with the returned id instead of filling the list.
        NetWork.newInstance().searchRecoverByEntino(token, entityNo, new retrofit2.Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                if (response.body() == null || response.code() != 200)
                    return;
                if (response.body().isResult()) {
                    if (type == 1) {
                        IntentUtil.startActivity(SelectRecoverTypeActivity.this, BlueToothWeightActivity.getIntent(response.body().getContent().getId()));
                    } else if (type == 2) {
                        IntentUtil.startActivity(SelectRecoverTypeActivity.this, ShopActivity.getIntent(response.body().getContent().getId()));
                    }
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
                            IntentUtil.startActivityWithoutParam(SelectRecoverTypeActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            // Unlike the search path, an unknown code here shows a message and
                            // leaves the list untouched.
                            ToastUtil.showShortToast("无效编码！");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    //  二维码扫描
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that do not come from the scanner, so those
        // are ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (result != null) {
            // Null contents means the user backed out of the scanner without a code.
            if (result.getContents() == null) {
                Log.d("TAG", "Cancelled");
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                Log.d("TAG", "Scanned: " + result.getContents());
                // The scanned text is sent as the entity number together with the token read in
                // create.
                getRecoverUser(accessToken, result.getContents().toString());
            }
        }
    }
}
