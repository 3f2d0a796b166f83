/*
 * Retrieves pages from getPostDeviceList with the stored token, page size and key, appends them to
 * the inherited item list, and posts one state message per reply to the base class's handler. The
 * query fields can be set at construction or later through setData. Each time load runs it reads
 * them together with the inherited page counter.
 */
package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDeveiceLoadData extends BaseListLoadData<AllDeviceBean.ContentBean> {
    /**
     * Doubles as the last-page threshold. The handler-only constructor leaves it at 0, so until
     * setData runs no page is ever short and every non-empty page reports plain success.
     */
    private int limit;
    private String key;
    private String accessToken;

    public PostDeveiceLoadData(Handler handler, int limit, String accessToken, String key) {
        super(handler);
        this.limit = limit;
        this.key = key;
        this.accessToken = accessToken;
    }

    public void setData(int limit, String accessToken, String key) {
        this.accessToken = accessToken;
        this.limit = limit;
        this.key = key;
    }

    public PostDeveiceLoadData(Handler handler) {
        super(handler);
    }

    @Override
    public void load(final boolean isRefresh) {
        // The request is asynchronous, so load returns before either callback below runs.
        mNetwork.getPostDeviceList(accessToken, limit, mPage, key, new Callback<AllDeviceBean>() {
            @Override
            public void onResponse(Call<AllDeviceBean> call, Response<AllDeviceBean> response) {
                // All three conditions must hold for a page to count as data. A successful reply
                // with an empty list falls through to the default branch below.
                if (response.body() != null && response.body().isResult() && !ListUtil.isEmpty(response.body().getContent())) {
                    List<AllDeviceBean.ContentBean> contentBeen = response.body().getContent();
                    if (isRefresh)
                        mItems.clear();
                    if (contentBeen != null && !contentBeen.isEmpty()) {
                        mItems.addAll(contentBeen);
                        // The counter advances only here, so an error, an empty reply or a login
                        // code leaves the next load on the same page.
                        mPage++;
                        // A page of fewer than limit items counts as the last one.
                        if (contentBeen.size() < limit)
                            sendLoadAllMessage();
                        else
                            sendSuccessDifferentMessage(isRefresh);
                    } else {
                        if (isRefresh) {
                            sendEmptyMessage();
                        } else {
                            if (mItems.isEmpty()) {
                                sendEmptyMessage();
                            } else {
                                sendLoadAllMessage();
                            }
                        }
                    }

                } else {
                    // a response without a body is handled like an unknown code
                    String code = response.body() != null ? response.body().getCode() : null;
                    switch (code != null ? code : "") {
                        case "20001":
                            // Code 20001 posts the re-login event before its toast, while 20002
                            // and 20003 toast first. These codes send no handler message, so the
                            // list state does not change.
                            EventBusUtil.postReLogin();
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            EventBusUtil.postReLogin();
                            break;
                        default:
                            if (isRefresh) {
                                sendEmptyMessage();
                            } else {
                                sendLoadAllMessage();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<AllDeviceBean> call, Throwable t) {
                if (!call.isCanceled())
                    sendErrorDifferentMessage(true);
            }
        });
    }
}
