package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.constants.STATUS;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubserver.StubServer;

/**
 * Base of the job tests: the replacement server runs in this JVM on the proxy port (the JVM proxy
 * setting sends the app's fixed addresses there), and the helpers wait on the main looper as the
 * app's callbacks arrive there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() {
        assertEquals("the app's fixed addresses must go through the proxy on this machine",
                "127.0.0.1", System.getProperty("http.proxyHost"));
        synchronized (AppTest.class) {
            Object running = System.getProperties().get("stubserver.running");
            if (server == null || running != server) {
                // Each Robolectric sandbox loads its own copy of this class: the server started by
                // another sandbox gives the port up first.
                if (running != null) {
                    try {
                        running.getClass().getMethod("stop").invoke(running);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
                server = StubServer.start(Integer.getInteger("http.proxyPort"));
                System.getProperties().put("stubserver.running", server);
            }
        }
    }

    /**
     * Screens of earlier tests are never destroyed: a fresh default EventBus keeps them from
     * receiving this test's events, and ButterKnife's click debounce (re-enabled by a main-looper
     * post that the end of a test drops) starts enabled.
     */
    @Before
    public void resetAppStatics() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Glide is a process-wide singleton: a load an earlier test left running finishes through a
        // main-looper message that the end of that test dropped, and later loads would join it.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.Glide.class, "glide", null);
    }

    /** Idles the main looper until the condition holds, or fails after 20 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs the main looper's due tasks like Robolectric's idle(), but always returns. Its clock
     * moves only when a frame is scheduled. The pull-to-refresh scroll re-posts itself until that
     * clock has passed the scroll's duration; once its last sub-pixel steps stop redrawing and no
     * animation asks for frames, idle() would run it for ever. So after every hundred tasks with
     * more still due, a frame's time (16 ms) passes; after 10 s of that clock the call returns.
     */
    protected static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 10_000;
        for (int run = 1; !looper.isIdle(); run++) {
            looper.runOneTask();
            if (run % 100 == 0 && !looper.isIdle()) {
                if (SystemClock.uptimeMillis() >= end) {
                    return;
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
        }
    }

    /** Robolectric's idleFor() through {@link #idle()}: the clock moves on by ms, running what falls due. */
    protected static void idleFor(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            long to = next == 0 || next > end ? end : Math.max(next, SystemClock.uptimeMillis());
            ShadowSystemClock.advanceBy(Duration.ofMillis(to - SystemClock.uptimeMillis()));
            idle();
        }
    }

    protected static SpUtils sp() {
        return new SpUtils(RuntimeEnvironment.getApplication());
    }

    /** Logs in through the app's own request and stores the session as LoginActivity does for one house. */
    protected static String loginAs(String account, String password) {
        final String[] token = new String[1];
        NetWork.newInstance().loginApp(account, password, new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean.ContentBean content = response.body().getContent();
                SpUtils sp = sp();
                sp.putBoolean("IS_LOGIN", true);
                sp.putString("ACCESS_TOKEN", content.getAppUserToken());
                sp.putString("LOCATION_ID", content.getHouseList().get(0).getDicKey());
                sp.putString("LOCATION_ADRESS", content.getHouseList().get(0).getDicValue());
                sp.commit();
                token[0] = content.getAppUserToken();
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitUntil("login", () -> token[0] != null);
        return token[0];
    }

    /** The stored token becomes one the server does not know. */
    protected static void expireToken() {
        SpUtils sp = sp();
        sp.putString("ACCESS_TOKEN", "no-such-token");
        sp.commit();
    }

    /** With an unknown token the field opens its dialog, which the user closes before the reply is handled: the reply ends the session and the screen stays. */
    protected static void closeDialogBeforeItsExpiredReply(Activity a, int field) {
        expireToken();
        a.findViewById(field).performClick();
        a.getFragmentManager().executePendingTransactions();
        ((DialogFragment) a.getFragmentManager().findFragmentByTag("")).dismiss();
        a.getFragmentManager().executePendingTransactions();
        waitUntil("the expired-session reply", () -> sp().getString("ACCESS_TOKEN") == null);
        assertFalse(a.isFinishing());
    }

    /** With an unknown token the field opens its dialog, whose reply ends the session at login. */
    protected static void openDialogsExpiredReplyOpensLogin(Activity a, int field) {
        expireToken();
        tap(a, field);
        waitUntil("back to login", a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pages through a loader as its list does (a page reported as loaded asks for the next); the rows loaded. */
    protected static int loadAllPages(Function<Handler, BaseListLoadData<?>> loader) {
        int[] status = {0};
        BaseListLoadData<?> data = loader.apply(new Handler(Looper.getMainLooper(), m -> (status[0] = m.what) != 0));
        data.reLoad();
        while (true) {
            waitUntil("a page", () -> status[0] != 0);
            if (status[0] != STATUS.LOAD_SUCCESS && status[0] != STATUS.LOAD_RELOAD_SUCCESS) {
                return data.getData().size();
            }
            status[0] = 0;
            data.load(false);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife takes the next tap after that). */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
