/*
 * Lets the user pick a type from a list loaded from the server. The chosen key and value are
 * posted through EventBusUtil.postBucketTypeBean and the dialog closes. The DEVICE_TYPE argument
 * selects the request: 1 loads bucket types, 2 loads device types, and other values load nothing.
 * Both requests write into one shared list field and adapter, and both clear the stored session
 * for certain failure codes. The window is sized to 70% of screen width and 20% of screen height
 * in onResume.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class DeviceTypeDialog extends BaseDialog {
    /**
     * Stores the type in the fragment arguments so it survives recreation. onViewCreated reads it
     * back under the same key.
     */
    public static DeviceTypeDialog newInstance(int type) {
        Bundle args = new Bundle();
        DeviceTypeDialog fragment = new DeviceTypeDialog();
        args.putInt("DEVICE_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    private SpUtils spUtils;
    /**
     * 1 means bucket types and 2 means device types. It is taken from the arguments in
     * onViewCreated.
     */
    private int type;
    private String accessToken;
    private List<BucketTypeBean.ContentBean> list;
    private DeviceTypeAdapter deviceTypeAdapter;
    @BindView(R.id.base_list_view)
    ListView baseListView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Works only for instances made by newInstance, since the arguments are read without a
        // null check.
        type = getArguments().getInt("DEVICE_TYPE");
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        list = new ArrayList<>();
        deviceTypeAdapter = new DeviceTypeAdapter(getActivity(), list);
        baseListView.setAdapter(deviceTypeAdapter);
        // Starts no more than one request. Any other type value leaves an empty list with nothing
        // to select.
        if (type == 1) {
            getBucketType(accessToken);
        } else if (type == 2) {
            getDeviceType(accessToken);
        }
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the tapped entry from the list field, with the same event for both types.
                EventBusUtil.postBucketTypeBean(list.get(position).getDicKey(), list.get(position).getDicValue());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Loads bucket types for type 1. On success, the field and the adapter both take the returned
     * content.
     */
    private void getBucketType(String accessToken) {
        NetWork.newInstance().getBucketType(accessToken, new Callback<BucketTypeBean>() {
            @Override
            public void onResponse(Call<BucketTypeBean> call, Response<BucketTypeBean> response) {
                // Ignores responses that are not 200 or that carry no body, without any message.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        list = response.body().getContent();
                        // Keeping the field and the adapter on the same content lets click
                        // positions match the visible rows.
                        deviceTypeAdapter.refresh(response.body().getContent());
                    } else {
                        // 20002 and 20003 clear the stored session and, while the dialog is still
                        // attached, open the login screen and finish the host activity. 20001 only
                        // shows a toast, and other codes are ignored.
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
                // Transport failures show a toast, and the current list stays as it was.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * Loads device types for type 2, handled the same way as getBucketType.
     */
    private void getDeviceType(String accessToken) {
        NetWork.newInstance().getDeviceType(accessToken, new Callback<BucketTypeBean>() {
            @Override
            public void onResponse(Call<BucketTypeBean> call, Response<BucketTypeBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        list = response.body().getContent();
                        deviceTypeAdapter.refresh(response.body().getContent());
                    } else {
                        // The codes are treated exactly as in getBucketType's failure branch.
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
                // Only a toast is shown on network failure, and the list keeps its previous
                // entries.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_device_type;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measured against the whole screen. A 1080 x 1920 px display yields a 756 x 384 px
        // window, with the list scrolling inside it.
        int width = (int) (getResources().getSystem().getDisplayMetrics().widthPixels * 0.70);
        int height = (int) (getResources().getSystem().getDisplayMetrics().heightPixels * 0.20);
        getDialog().getWindow().setLayout(width, height);
    }
}
