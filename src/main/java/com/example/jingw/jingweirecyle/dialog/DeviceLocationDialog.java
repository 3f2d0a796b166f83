/*
 * Shows a list of locations loaded from the server. When one is tapped, it posts that entry's key
 * and value through EventBusUtil.postDeviceLocation and closes. onViewCreated reads the stored
 * access token, attaches an adapter over an empty list, starts the request and installs the click
 * handler. The response callback later swaps in the returned list and refreshes the adapter.
 * Certain failure codes wipe the saved session from SpUtils and send the user to the login screen.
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
import com.example.jingw.jingweirecyle.adapter.listview.DeviceLocationAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LocationBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceLocationDialog extends BaseDialog {
    public static DeviceLocationDialog newInstance() {
        Bundle args = new Bundle();
        DeviceLocationDialog fragment = new DeviceLocationDialog();
        return fragment;
    }

    private SpUtils spUtils;
    private String accessToken;
    /**
     * Backs item clicks. It starts empty and is replaced by the server's content on success, so
     * click positions index the same list the adapter was given.
     */
    private List<LocationBean.ContentBean> list;
    private DeviceLocationAdapter deviceLocationAdapter;
    @BindView(R.id.base_list_view)
    ListView baseListView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spUtils = new SpUtils(getActivity());
        // Read once per view creation and sent with the request as is.
        accessToken = spUtils.getString("ACCESS_TOKEN");
        list = new ArrayList<>();
        deviceLocationAdapter = new DeviceLocationAdapter(getActivity(), list);
        baseListView.setAdapter(deviceLocationAdapter);
        // The request is asynchronous, so until it answers the list is empty and no row can be
        // clicked.
        getLocation(accessToken);
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the field rather than the adapter, which is why the success path
                // reassigns the field as well as refreshing the adapter.
                EventBusUtil.postDeviceLocation(list.get(position).getDicKey(), list.get(position).getDicValue());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Called once from onViewCreated. The result arrives later on the Retrofit callback, possibly
     * after the dialog has closed.
     */
    private void getLocation(String accessToken) {
        NetWork.newInstance().getLocation(accessToken, new Callback<LocationBean>() {
            @Override
            public void onResponse(Call<LocationBean> call, Response<LocationBean> response) {
                // Only an HTTP 200 response with a body is handled. Any other response changes
                // nothing and shows no message.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // The field and the adapter receive the same content list, which keeps
                        // rows and click positions aligned.
                        list = response.body().getContent();
                        deviceLocationAdapter.refresh(response.body().getContent());
                    } else {
                        // 20002 and 20003 clear the stored session and, while the dialog is still
                        // attached, open the login screen. 20001 only shows a toast, and other
                        // codes are ignored.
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
            public void onFailure(Call<LocationBean> call, Throwable t) {
                // Any transport failure shows one toast and leaves the current list unchanged.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized against the whole screen. A 1080 x 1920 px display gives a 756 x 384 px window,
        // and longer lists scroll inside it.
        int width = (int) (getResources().getSystem().getDisplayMetrics().widthPixels * 0.70);
        int height= (int) (getResources().getSystem().getDisplayMetrics().heightPixels*0.20);
        getDialog().getWindow().setLayout(width,height);
    }
}
