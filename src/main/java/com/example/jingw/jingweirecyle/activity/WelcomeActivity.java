/*
 * Splash screen that waits two seconds, then opens MainActivity or LoginActivity depending on the
 * saved login flag. The delay runs through a static Handler that holds the activity only weakly.
 * onDestroy clears the Handler's queue, so a closed splash never navigates.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends BaseActivity {
    private static final int TIME = 2000;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int NO_LOGIN = 1002;
    @BindView(R.id.welcome_iv)
    ImageView welcomeIv;


    /**
     * Created with the activity, so it is bound to the Looper of the thread that constructs the
     * activity.
     */
    private MyHandler myHandler = new MyHandler(this);
    private SpUtils spUtils;
    private boolean isLogin;

    @Override
    protected int getContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }


    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils=new SpUtils(this);
        // Decides the destination now, but the screen only changes when the delayed message is
        // handled.
        isLogin=spUtils.getBoolean("IS_LOGIN");
        if(isLogin){
            myHandler.sendEmptyMessageDelayed(GO_HOME,TIME);
        }else {
            myHandler.sendEmptyMessageDelayed(NO_LOGIN,TIME);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, including the delayed
        // navigation.
        myHandler.removeCallbacksAndMessages(null);
    }

    private static class MyHandler extends Handler {
        /**
         * Held weakly so that a queued message does not keep the activity alive.
         */
        private WeakReference<Context> reference;

        public MyHandler(Context context) {
            this.reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the activity has been collected, and in that case the message
            // is ignored.
            WelcomeActivity welcomeActivity = (WelcomeActivity) reference.get();
            if (welcomeActivity != null) {
                switch (msg.what) {
                    case GO_HOME:
                        IntentUtil.startActivityWithoutParam(welcomeActivity, MainActivity.class);
                        welcomeActivity.finish();
                        break;
                        case  NO_LOGIN:
                            IntentUtil.startActivityWithoutParam(welcomeActivity, LoginActivity.class);
                            welcomeActivity.finish();
                            break;
                }
            }
        }
    }

}
