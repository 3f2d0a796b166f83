/*
 * Starts activities from either a Context or a View, adding the new-task flag whenever the context
 * is not an Activity. getIntent builds an intent on the application context for callers that need
 * to add extras before starting.
 */
package com.example.jingw.jingweirecyle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jingw.jingweirecyle.application.JingWeiRecyleApplication;

/**
 * 页面跳转
 */
public class IntentUtil {

    public static Intent getIntent(Class<?> cls) {
        return new Intent(JingWeiRecyleApplication.getInstance(), cls);
    }

    public static void startActivity(Context context, Intent intent) {
        // 非 Activity 的 context 启动页面需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(View view, Intent intent) {
        // A view's context can be a wrapper rather than the Activity itself; in that case the
        // instanceof test fails and the new-task flag is added.
        startActivity(view.getContext(), intent);
    }

    public static void startActivityWithoutParam(Context context, Class<?> cls) {
        startActivity(context, new Intent(context, cls));
    }

    public static void startActivityWithoutParam(View view, Class<?> cls) {
        startActivityWithoutParam(view.getContext(), cls);
    }
}
