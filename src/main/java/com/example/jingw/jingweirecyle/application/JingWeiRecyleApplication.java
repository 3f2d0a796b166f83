/*
 * Keeps the running Application object in a static field so other code can reach it without a
 * Context.
 */
package com.example.jingw.jingweirecyle.application;

import android.app.Application;

public class JingWeiRecyleApplication extends Application{
    private static JingWeiRecyleApplication appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
    /**
     * Returns null if called before onCreate has run.
     */
    public static JingWeiRecyleApplication getInstance(){
        return appContext;
    }
}
