/*
 * Loads paged device listings for a token and a search key, adds each page to the inherited item
 * list and reports the result through the inherited send methods. Each load call sends the current
 * page number. The callback separates re-login codes, end-of-data replies and new rows, and
 * advances the page only when rows arrive. Unlike the delivery-record loader, it posts nothing on
 * the event bus.
 */
package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceLoadData extends BaseListLoadData<DeviceBean.ContentBean> {

    /**
     * Serves both as the requested page size and as the threshold that marks a short reply as the
     * final page.
     */
    private int limit;
    private String accessToken;
    private String key;

    public DeviceLoadData(Handler handler, int limit ,String access, String key) {
        super(handler);
        this.limit = limit;
        this.key = key;
        this.accessToken = access;
    }

    public void setData(int limit, String access, String key) {
        this.accessToken = access;
        this.limit = limit;
        this.key = key;
    }

    /**
     * Leaves limit at 0 and the token and key null until setData runs; with limit 0, no reply is
     * ever judged short.
     */
    public DeviceLoadData(Handler handler) {
        super(handler);
    }

    @Override
    public void load(boolean isRefresh) {
        mNetwork.getDeviceList(accessToken, limit, mPage, key, new Callback<DeviceBean>() {
            @Override
            public void onResponse(Call<DeviceBean> call, Response<DeviceBean> response) {
                // A null body, a false result or empty content all land here, so no rows are added
                // and mPage stays put.
                if(response.body() == null || !response.body().isResult() || ListUtil.isEmpty(response.body().getContent())){
                    // a missing body or code falls through to the default branch
                    String code = response.body() == null ? null : response.body().getCode();
                    // Mapping null to an empty string avoids the NullPointerException a switch on
                    // a null String would throw.
                    switch (code == null ? "" : code) {
                        // The three session codes trigger the re-login event and a toast, but call
                        // no send method.
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            EventBusUtil.postReLogin();
                            break;
                        case "20001":
                            EventBusUtil.postReLogin();
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                            ToastUtil.showShortToast("请重新登陆");
                            EventBusUtil.postReLogin();
                            break;
                        // Without a known code, an empty refresh reports empty, and an empty
                        // load-more reports that every page is loaded.
                        default:
                            if(isRefresh){
                                sendEmptyMessage();
                            }else{
                                sendLoadAllMessage();
                            }
                    }
                }else {
                    List<DeviceBean.ContentBean> tempList = response.body().getContent();
                    // Emptying the list first lets a refresh show only the newest first page.
                    if (isRefresh) {
                        mItems.clear();
                    }
                    if (tempList == null || tempList.isEmpty()) {
                        if(isRefresh){
                            sendEmptyMessage();
                        }else {
                            if (mItems.isEmpty()) {
                                sendEmptyMessage();
                            } else {
                                sendLoadAllMessage();
                            }
                        }
                    } else {
                        mItems.addAll(tempList);
                        // Incremented only here, so the next load-more asks for the page after the
                        // last one that returned rows.
                        mPage++;
                        // For example, with limit 20, a reply of 20 rows sends success and 19 rows
                        // sends load-all.
                        if (tempList.size() < limit) {
                            sendLoadAllMessage();
                        } else {
                            sendSuccessDifferentMessage(isRefresh);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<DeviceBean> call, Throwable t) {
                // A cancelled request stays silent; any other failure sends the error message with
                // true regardless of isRefresh.
                if((!call.isCanceled())){
                    sendErrorDifferentMessage(true);
                }
            }
        });

    }
}
