/*
 * Static view and resource helpers. They turn on a translucent status bar, inflate a layout in two
 * ways, and look up resources and colors through the application instance, so they work without an
 * Activity or view at hand.
 */
package com.example.jingw.jingweirecyle.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.jingw.jingweirecyle.application.JingWeiRecyleApplication;

public class UIUtil {

    //透明状态栏（4.4 以上）
    public static void setTranslateStatusBar(Activity activity) {
        // The flag exists from KitKat (API 19). On older versions the call is skipped and the
        // status bar is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static View inflate(@LayoutRes int layoutId, Context context) {
        // With a null root, the layout_width and layout_height of the layout's root are not
        // applied. The view gets its layout params only when it is added somewhere.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    // 按 parent 的布局参数加载，但不加入 parent
    public static View inflate(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static Resources getResources() {
        return JingWeiRecyleApplication.getInstance().getResources();
    }

    public static int getColor(@ColorRes int colorId) {
        // ContextCompat resolves the color on every API level, including those before the
        // theme-aware Context.getColor.
        return ContextCompat.getColor(JingWeiRecyleApplication.getInstance(), colorId);
    }
}
