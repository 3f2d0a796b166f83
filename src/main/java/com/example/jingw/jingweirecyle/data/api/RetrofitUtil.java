/*
 * Holds one lazily built Retrofit instance with Gson conversion, shared by every caller of
 * getRecyleRetrofit.
 */
package com.example.jingw.jingweirecyle.data.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口地址都是完整 URL，baseUrl 只为满足 Retrofit.Builder
 */
public class RetrofitUtil {
    private static final String BASE_URL = "http://203.0.113.1:5558/";

    private static Retrofit recyleRetrofit;

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each build
     * an instance.
     */
    public static synchronized Retrofit getRecyleRetrofit() {
        if (recyleRetrofit == null) {
            recyleRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return recyleRetrofit;
    }
}
