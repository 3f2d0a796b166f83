/*
 * Shows the second-level categories under one first-level key in a grid and reports which one the
 * user taps. The arguments supply the first-level key, a highlight colour and a type number.
 * viewCreated reads the token and location id from SpUtils, registers a broadcast receiver, binds
 * an adapter to an initially empty list and requests the categories. The response replaces that
 * list and refreshes the adapter. A tap highlights the item and sends its value, key, colour and
 * type through EventBusUtil, while the "type.broadcast.action" broadcast turns every item grey.
 * The list field is shared by the response handler, the click listener and the receiver, and the
 * receiver stays registered until onDestroy.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.adapter.listview.RubbishTypeAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverSecondClassifyBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RubbishFragment extends BaseFragment {
    @BindView(R.id.rubbish_type_gv)
    GridView rubbishTypeGv;

    private String userId;
    private String houseId;
    /**
     * Sent with the request to choose which first-level category's children are listed.
     */
    private String firstKey;
    private String accessToken;
    private SpUtils spUtils;

    private RubbishTypeAdapter rubbishTypeAdapter;
    private List<RecoverSecondClassifyBean.ContentBean> list;

    /**
     * Highlight colour for a tapped item; it is also sent with each selection event.
     */
    private String color;
    /**
     * Passed unchanged with every selection event.
     */
    private int type;

    @Override
    public void onGetArguments(@Nullable Bundle arguments) {
        // Bundle.getString returns null for an absent key and getInt returns 0, so missing
        // arguments lead to null or 0 values here rather than an error.
        userId = arguments.getString("userId");
        firstKey = arguments.getString("firstKey");
        color = arguments.getString("color");
        type = arguments.getInt("type");
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // The stored "LOCATION_ID" is sent with the request, so the listed categories depend on
        // the saved location.
        houseId = spUtils.getString("LOCATION_ID");
        // An empty list exists before the reply arrives, so the adapter and the receiver have a
        // non-null list to work with.
        list = new ArrayList<>();
        IntentFilter intentFilter = new IntentFilter("type.broadcast.action");
        // Registered on the activity rather than the view, so it stays active until onDestroy
        // unregisters it.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
        rubbishTypeAdapter = new RubbishTypeAdapter(getActivity(),list);
        rubbishTypeGv.setAdapter(rubbishTypeAdapter);
        getRubbishSecondType(accessToken, houseId, firstKey);

        rubbishTypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with list because every refresh gives the adapter this same
                // list; tapping position 2 highlights and reports the third entry.
                rubbishTypeAdapter.setSelectPosition(position,color);
                EventBusUtil.selectRubbishType(list.get(position).getDicValue(),color,list.get(position).getDicKey(),type);
            }
        });
    }

    private void getRubbishSecondType(String accessToken, String houseId, String firstKey){
        NetWork.newInstance().getRubbishSecondType(accessToken, houseId, firstKey, new Callback<RecoverSecondClassifyBean>() {
            @Override
            public void onResponse(Call<RecoverSecondClassifyBean> call, Response<RecoverSecondClassifyBean> response) {
                if (response.body() != null && response.code() == 200){
                    if (response.body().isResult()){
                        // The field is reassigned, not filled in place; the click listener and the
                        // receiver read the field, so they see the new entries.
                        list = response.body().getContent();
                        rubbishTypeAdapter.refresh(list);
                    }else {
                        switch (response.body().getCode()){
                            // "20002" and "20003" clear the login state and, while the fragment is
                            // still attached, open the login screen and finish the hosting activity.
                            // "20001" only shows a toast. Other codes are ignored.
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                if (getActivity() != null) {
                                    IntentUtil.startActivityWithoutParam(getActivity(),LoginActivity.class);
                                    getActivity().finish();
                                }
                                break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<RecoverSecondClassifyBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    @Override
    public void create(Bundle savedState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_rubbish;
    }

    // Clears the highlighted type selection when the type broadcast arrives
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every entry is reset to the same grey, whatever it was before, including one that
            // was never selected.
            for (int i=0; i<list.size(); i++){
                list.get(i).setDicColor("#cccccc");
            }
            if (rubbishTypeAdapter != null){
                // The adapter's colour is cleared along with the entries, so no item stays
                // highlighted after the refresh.
                rubbishTypeAdapter.setColor("");
                rubbishTypeAdapter.refresh(list);
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before viewCreated has built the adapter, which is why the null
        // check is needed.
        if (isVisibleToUser && rubbishTypeAdapter != null){
            rubbishTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in viewCreated on the same activity.
        getActivity().unregisterReceiver(broadcastReceiver);
    }
}
