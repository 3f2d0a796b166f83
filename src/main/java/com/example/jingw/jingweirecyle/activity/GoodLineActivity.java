/*
 * Shows the goods lanes of one machine in a grid. The machine id comes from the intent extra
 * written by getIntent; the token and address come from SpUtils. getWayList fetches the lanes
 * through NetWork; on success the list is replaced and the adapter refreshed. Tapping a lane marks
 * it selected and opens PostGoodLineActivity for bag types 1 and 2, or ExchangeGoodLineActivity
 * for any other type, passing the lane id and grid position. Server codes 20002 and 20003 clear
 * the stored login and open LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.GoodLineAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.WayListBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description: 货道列表界面
 */
public class GoodLineActivity extends BaseActivity{

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;//返回
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.good_line_gv)
    GridView goodLineGv;

    /**
     * Starts empty and is replaced by the response content, so the click listener reads whatever
     * list was last loaded.
     */
    private List<WayListBean.ContentBean>list;
    private GoodLineAdapter goodLineAdapter;
    private SpUtils spUtils;
    private String equipmentId, adress, accessToken;

    /**
     * Stores the id under GOOD_LINE_EQUIPMENT_ID, the same key create reads back.
     */
    public static Intent getIntent(String id) {
        Intent intent = IntentUtil.getIntent(GoodLineActivity.class);
        intent.putExtra("GOOD_LINE_EQUIPMENT_ID", id);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_line;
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
        toolbarTitle.setText("货道列表");
        spUtils = new SpUtils(this);
        // Null when the activity is started without the extra.
        equipmentId = getIntent().getStringExtra("GOOD_LINE_EQUIPMENT_ID");
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");

        toolbarLoc.setText(adress);
        list = new ArrayList<>();

        goodLineAdapter = new GoodLineAdapter(this, list);
        goodLineGv.setAdapter(goodLineAdapter);

        // The request is sent before the click listener is set; the callback arrives later, so
        // taps before it finds no items.
        getWayList(accessToken, equipmentId);

        goodLineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (goodLineAdapter != null) {
                    goodLineAdapter.setSelectPosition(position);
                }
                // Bag types 1 and 2 go to PostGoodLineActivity; any other value, for example 0 or
                // 3, goes to ExchangeGoodLineActivity.
                switch (list.get(position).getBagType()) {
                    case 1:
                    case 2:
                        IntentUtil.startActivity(view, PostGoodLineActivity.getIntent(list.get(position).getId(), position));
                        break;

                    default:
                        IntentUtil.startActivity(view, ExchangeGoodLineActivity.getIntent(list.get(position).getId(), position));
                        break;
                }
            }
        });
    }

    private void getWayList(String accessToken, String equipmentId) {
        NetWork.newInstance().getWayList(accessToken, equipmentId, new retrofit2.Callback<WayListBean>() {
            @Override
            public void onResponse(Call<WayListBean> call, Response<WayListBean> response) {
                // Needs both a body and HTTP 200; any other response does nothing, with no toast.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        list = response.body().getContent();
                        goodLineAdapter.refresh(list);
                    } else {
                        // Codes are compared as strings; 20001 only shows a toast, and codes not
                        // listed are ignored.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;

                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Clears the login flag, token, location id and address, saves
                                // them, then opens the login screen and closes this one.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(GoodLineActivity.this, LoginActivity.class);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WayListBean> call, Throwable t) {
                // Transport failures only show a toast and leave the list as it was.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @OnClick(R.id.toolbar_back)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
