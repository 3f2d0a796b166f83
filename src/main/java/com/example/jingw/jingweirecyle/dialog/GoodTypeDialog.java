/*
 * Shows the goods types the server returns for one piece of equipment and reports which one the
 * user picks. newInstance stores the equipment id in the arguments, and onViewCreated reads it
 * back along with the saved access token. It then attaches an initially empty adapter and starts
 * the request, whose reply fills the list. Tapping a row posts its key and value through
 * EventBusUtil and closes the dialog. Server codes meaning the session is gone clear the stored
 * login state and open LoginActivity.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.adapter.listview.DeviceTypeAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BucketTypeBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodTypeDialog extends BaseDialog {
    @BindView(R.id.base_list_view)
    ListView baseListView;

    /**
     * Creating the dialog here keeps the equipment id in the arguments bundle, so it survives when
     * the fragment is recreated; onViewCreated reads it back under the same key.
     */
    public static GoodTypeDialog newInstance(String devId) {
        Bundle arguments = new Bundle();
        GoodTypeDialog fragment = new GoodTypeDialog();
        arguments.putString("EQUIPMENT_ID", devId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private SpUtils spUtils;
    private String accessToken;
    private String equipmentId;
    private DeviceTypeAdapter deviceTypeAdapter;
    /**
     * Backs both the adapter and the row clicks; it starts empty and is replaced by the server
     * content when a request succeeds.
     */
    private List<BucketTypeBean.ContentBean> list;
    @Override
    public int getLayoutResource() {
        return R.layout.dialog_device_type;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spUtils= new SpUtils(getActivity());
        accessToken=spUtils.getString("ACCESS_TOKEN");
        equipmentId=getArguments().getString("EQUIPMENT_ID");
        list=new ArrayList<>();
        // The adapter is attached before the request starts because the callback only refreshes
        // it.
        deviceTypeAdapter=new DeviceTypeAdapter(getActivity(),list);
        baseListView.setAdapter(deviceTypeAdapter);
        getGoodType(accessToken,equipmentId);
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list, which holds the same content given to the adapter, so
                // the key and value match the tapped row.
                EventBusUtil.postGoodTypeBean(list.get(position).getDicKey(),list.get(position).getDicValue());
                dismissAllowingStateLoss();
            }
        });
    }


    /**
     * 给回收桶分类
     */
    private void getGoodType(String accessToken, String equipmentId) {
        NetWork.newInstance().getGoodType(accessToken,equipmentId, new Callback<BucketTypeBean> (){
            @Override
            public void onResponse(Call<BucketTypeBean> call, Response<BucketTypeBean> response) {
                // A null body is skipped, so an empty or error response shows nothing to the user.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // Reassigning keeps click positions pointing at the loaded items; without
                        // it, list.get(position) would index the empty starting list and throw.
                        list=response.body().getContent();
                        deviceTypeAdapter.refresh(response.body().getContent());
                    } else {
                        // Codes other than the three below are ignored and show no message.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            // Falls through to 20003, so both codes log the user out the same way.
                            case "20002":
                                //token 失效，需要重新登陆
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                // The reply can arrive after the dialog is detached, when
                                // getActivity() returns null; the stored login state is still
                                // cleared in that case.
                                if (getActivity() != null) {
                                    IntentUtil.startActivityWithoutParam(getActivity(), LoginActivity.class);
                                    getActivity().finish();
                                }
                                break;

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BucketTypeBean> call, Throwable t) {
                // Runs for transport failures such as no connection, not for error codes returned
                // in a response body.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Sized from the whole display. For example, a 1080x1920 screen gives 756 by 384 pixels.
        int width = (int) (dm.widthPixels * 0.7);
        int height = (int) (dm.heightPixels * 0.20);
        // This is done in onResume, when the dialog's window exists.
        getDialog().getWindow().setLayout(width, height);
    }




}
