/*
 * Shows short or long toasts with the application instance as context, so callers need no Activity
 * of their own.
 */
package com.example.jingw.jingweirecyle.util;

import android.widget.Toast;

import com.example.jingw.jingweirecyle.application.JingWeiRecyleApplication;

public class ToastUtil {

    public static void showShortToast(String text) {
        Toast.makeText(JingWeiRecyleApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(JingWeiRecyleApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
