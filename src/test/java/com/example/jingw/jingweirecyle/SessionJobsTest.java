/*
 * Drives the app's session flows under Robolectric against the test server kept by AppTest. It
 * covers login input checks, storing the session and house through the store returned by sp(), the
 * house dialog, the bottom tabs, the Me screen, logout, forced re-login on refused tokens, and the
 * update download. The helpers build on each other: login types credentials and taps, frag finds a
 * fragment by class, pickHouse checks and picks a house, and quiet waits for the HTTP dispatcher
 * to drain. Tests read and change the server's mutable state, and the version test puts its change
 * back in a finally block.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.PersonInfoActivity;
import com.example.jingw.jingweirecyle.activity.SettingActivity;
import com.example.jingw.jingweirecyle.data.api.RetrofitUtil;
import com.example.jingw.jingweirecyle.dialog.LocationDialog;
import com.example.jingw.jingweirecyle.dialog.ProgressDialog;
import com.example.jingw.jingweirecyle.dialog.UpdateDialog;
import com.example.jingw.jingweirecyle.fragment.ClearFragment;
import com.example.jingw.jingweirecyle.fragment.DeviceFragment;
import com.example.jingw.jingweirecyle.fragment.HomeFragment;
import com.example.jingw.jingweirecyle.fragment.MeFragment;
import com.example.jingw.jingweirecyle.util.FileUtils;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of issue #7: log in, choose the house, tabs, Me, log out, update, forced re-login. */
public class SessionJobsTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity main() {
        return start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** The fragment (screen or dialog) of that class in the activity, or null. */
    private static <T extends Fragment> T frag(Activity a, Class<T> cls) {
        // Walks the activity's framework FragmentManager and returns the first match by
        // isInstance, so a subclass of cls also matches.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Returning null lets callers assert that a dialog has closed or was never shown.
        return null;
    }

    /**
     * Writes a session directly, without the login screen, so a test can present any token to the
     * server, including null.
     */
    private static void store(boolean isLogin, String token) {
        SpUtils sp = sp();
        sp.putBoolean("IS_LOGIN", isLogin);
        sp.putString("ACCESS_TOKEN", token);
        sp.commit();
    }

    /**
     * A fragment without a view gives a NullPointerException, and an id that is not a TextView
     * gives a ClassCastException; either one fails the test.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Idles until every request of the app's API client has answered and its callback ran. */
    private static void quiet() {
        // Reaches the OkHttp dispatcher behind the app's Retrofit instance by casting its call
        // factory to OkHttpClient.
        Dispatcher d = ((OkHttpClient) RetrofitUtil.getRecyleRetrofit().callFactory()).dispatcher();
        // Both counts must be zero, because a queued call has not started yet and a check of
        // running calls alone could pass too early.
        waitUntil("requests answered", () -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        // Retrofit on Android posts callbacks to the main looper after the call completes, so
        // idling runs them before the caller asserts.
        idle();
    }

    private static LoginActivity login(String account, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_name_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        // Does not wait for any reply; callers wait on a toast or on the activity finishing.
        tap(login.findViewById(R.id.login_btn));
        return login;
    }

    /** Checks the house dialog lists the operator's three houses, taps row {@code pos}, checks it is stored. */
    private static void pickHouse(MainActivity main, int pos, String id, String name) {
        // If the dialog is not showing, this is null and the next line fails the test.
        LocationDialog dialog = frag(main, LocationDialog.class);
        ListView list = dialog.getView().findViewById(R.id.base_list_view);
        // Rows are read from the adapter rather than from the list's children, so the check does
        // not depend on layout.
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.dic_value_tv)).getText().toString();
        }
        assertArrayEquals(new String[]{"阳光花园", "翠湖小区", "金桂苑"}, rows);
        // pos is passed as both the position and the row id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        idle();
        assertNull("the dialog closes", frag(main, LocationDialog.class));
        // The default of -1 tells a missing position apart from row 0.
        assertEquals(pos, sp().getInt("LOCATION_POSITION", -1));
        // For example, pos 1 expects id "2" and 翠湖小区, and pos 2 expects id "3" and 金桂苑.
        assertEquals(id, sp().getString("LOCATION_ID"));
        assertEquals(name, sp().getString("LOCATION_ADRESS"));
        assertEquals(name, text(frag(main, HomeFragment.class), R.id.toolbar_loc));
    }

    @Test
    public void loginChecksInputThenStoresSessionAndTheOnlyHouse() {
        LoginActivity login = login("zhangsan", "");
        // The toast is checked without waiting, so the empty field is rejected before any server
        // reply.
        assertEquals("请输入账号或密码！", toast());
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("wrong");
        tap(login.findViewById(R.id.login_btn));
        // A wrong password depends on the server's reply, hence the wait; afterwards no session is
        // stored and no screen is started.
        waitUntil("wrong-password toast", () -> "密码或账号错误".equals(toast()));
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        tap(login.findViewById(R.id.login_btn));
        // Success is detected by LoginActivity finishing itself.
        waitUntil("login", login::isFinishing);
        assertTrue(sp().getBoolean("IS_LOGIN"));
        // The stored token must be one the server issued, recorded against "1" for this account.
        assertEquals("1", server.state.tokens.get(sp().getString("ACCESS_TOKEN")));
        // This operator has one house, so the house is stored at login and no dialog is needed.
        assertEquals("1", sp().getString("LOCATION_ID"));
        assertEquals("阳光花园", sp().getString("LOCATION_ADRESS"));
        MainActivity main = next(login, MainActivity.class);
        assertNull("one house: no house dialog", frag(main, LocationDialog.class));
        assertEquals("阳光花园", text(frag(main, HomeFragment.class), R.id.toolbar_loc));
    }

    @Test
    public void loginWithSeveralHousesOpensTheFixedHouseDialog() {
        LoginActivity login = login("lisi", "654321");
        waitUntil("login", login::isFinishing);
        assertTrue(sp().getBoolean("IS_LOGIN"));
        assertEquals("2", server.state.tokens.get(sp().getString("ACCESS_TOKEN")));
        // With several houses, nothing is stored until the operator picks one.
        assertNull(sp().getString("LOCATION_ID"));
        MainActivity main = next(login, MainActivity.class);
        LocationDialog dialog = frag(main, LocationDialog.class);
        assertNotNull("several houses: the house dialog shows", dialog);
        // The dialog cannot be cancelled, so the operator must choose a house to go on.
        assertFalse(dialog.isCancelable());
        pickHouse(main, 1, "2", "翠湖小区");
    }

    @Test
    public void homeLocationIconFetchesHousesIntoTheDialog() {
        loginAs("lisi", "654321");
        MainActivity main = main();
        assertNull(frag(main, LocationDialog.class));
        tap(frag(main, HomeFragment.class).getView().findViewById(R.id.toolbar_right));
        // The icon starts a request, so the dialog appears only after the houses arrive.
        waitUntil("house dialog", () -> frag(main, LocationDialog.class) != null);
        pickHouse(main, 2, "3", "金桂苑");
    }

    @Test
    public void expiredSessionReplyAfterHomeIsLeftDoesNotCrash() {
        String token = loginAs("lisi", "654321");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        // Draining the startup requests first makes the house request the only call that uses the
        // revoked token.
        quiet();
        server.state.tokens.remove(token);
        // the user asks for the houses and leaves before the reply is handled
        frag(screen.get(), HomeFragment.class).getView().findViewById(R.id.toolbar_right).performClick();
        // The screen is destroyed before the reply is handled; the test passes if the reply clears
        // the token without a crash and starts no activity from the dead screen.
        screen.pause().stop().destroy();
        waitUntil("the expired-session reply", () -> sp().getString("ACCESS_TOKEN") == null);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void bottomButtonsShowOneScreenEach() {
        loginAs("zhangsan", "123456");
        MainActivity main = main();
        // The three arrays are parallel: tapping button i must show screen i with title i.
        int[] buttons = {R.id.main_radio_device, R.id.main_radio_clean, R.id.main_me, R.id.main_manage};
        Class<?>[] screens = {DeviceFragment.class, ClearFragment.class, MeFragment.class, HomeFragment.class};
        String[] titles = {"设备巡检", "天天环保吧", "个人中心", "设备管理"};
        // After each tap only one screen is visible; the others are either not added yet or
        // hidden.
        for (int i = 0; i < buttons.length; i++) {
            tap(main.findViewById(buttons[i]));
            for (int j = 0; j < screens.length; j++) {
                Fragment f = frag(main, screens[j].asSubclass(Fragment.class));
                if (i == j) {
                    assertTrue(titles[j] + " shown", f != null && f.isVisible());
                    assertEquals(titles[j], text(f, R.id.toolbar_title));
                } else {
                    assertTrue(titles[j] + " hidden", f == null || !f.isVisible());
                }
            }
        }
    }

    @Test
    public void meShowsOperatorAndPersonInfo() {
        loginAs("zhangsan", "123456");
        MainActivity main = main();
        tap(main.findViewById(R.id.main_me));
        MeFragment me = frag(main, MeFragment.class);
        // The phone number comes from the server, so it is awaited before the name is checked.
        waitUntil("phone on Me", () -> "13800000001".equals(text(me, R.id.me_account_tv)));
        assertEquals("张三", text(me, R.id.me_name_tv));
        tap(me.getView().findViewById(R.id.me_info_rl));
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        waitUntil("person info", () -> "13800000001".equals(text(info, R.id.person_tel_tv)));
        assertEquals("运营部", text(info, R.id.person_dept_tv));
        assertEquals("张三", text(info, R.id.person_identity_tv));
    }

    @Test
    public void logoutClearsSessionAndTheServerRefusesTheOldToken() {
        String token = loginAs("zhangsan", "123456");
        MainActivity main = main();
        tap(main.findViewById(R.id.main_me));
        tap(frag(main, MeFragment.class).getView().findViewById(R.id.me_setting_ll));
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting.findViewById(R.id.exit_login_btn));
        waitUntil("logout", setting::isFinishing);
        // Logout ends on LoginActivity and clears both the session keys and the house keys.
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(sp().getString("ACCESS_TOKEN"));
        assertNull(sp().getString("LOCATION_ID"));
        assertNull(sp().getString("LOCATION_ADRESS"));
        // The server has also recorded the token as logged out, so it is not only the app that
        // forgets it.
        assertTrue(server.state.loggedOut.contains(token));

        // the old token again (20003): a screen that asks with it sends the operator back to login
        store(true, token);
        PersonInfoActivity info = start(PersonInfoActivity.class, new Intent(app(), PersonInfoActivity.class));
        waitUntil("re-login", () -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请重新登陆", toast());
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(sp().getString("ACCESS_TOKEN"));
    }

    @Test
    public void unknownTokenForcesReLoginButEmptyTokenOnlyToasts() {
        // A token the server never issued makes MainActivity's first request close the screen and
        // open login.
        store(true, "bogus-token");
        MainActivity main = main();
        waitUntil("main closes", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(sp().getString("ACCESS_TOKEN"));

        // 20001: no token at all
        store(true, null);
        PersonInfoActivity info = start(PersonInfoActivity.class, new Intent(app(), PersonInfoActivity.class));
        waitUntil("not-logged-in toast", () -> "未登录".equals(toast()));
        // Every reply is handled before asserting that no redirect happened, so a late redirect
        // cannot slip past.
        quiet();
        assertNull(shadowOf(info).getNextStartedActivity());
        // An empty token only shows a toast, and IS_LOGIN stays true.
        assertTrue(sp().getBoolean("IS_LOGIN"));
    }

    @Test
    public void newerServerVersionDownloadsAndInstallsTheApk() throws Exception {
        loginAs("zhangsan", "123456");
        // Lets the app see that it may request package installs.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = main();
        // The seeded server version is newer, so the update dialog appears once the version reply
        // is handled.
        waitUntil("update dialog", () -> frag(main, UpdateDialog.class) != null);
        UpdateDialog update = frag(main, UpdateDialog.class);
        assertFalse(update.isCancelable());
        tap(update.getView().findViewById(R.id.call_phone_btn_right));
        assertNull(frag(main, UpdateDialog.class));
        // Without storage permission, the tap asks for WRITE_EXTERNAL_STORAGE, and Robolectric
        // records the request as a started ACTION_REQUEST_PERMISSIONS intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        // Granting the permission in the shadow and then calling the callback by hand reproduces
        // the user accepting the system prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil("install started", () -> shadowOf(main).peekNextStartedActivity() != null);
        boolean progressShown = false;
        // The progress dialog is gone once the install starts, so the test finds its earlier
        // display among all dialogs Robolectric recorded, by its progress view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            progressShown |= d.findViewById(R.id.progress) != null;
        }
        assertTrue("the progress dialog showed", progressShown);
        assertNull("and closed", frag(main, ProgressDialog.class));
        assertEquals("下载完成", toast());

        File apk = FileUtils.createFile(main);
        // The downloaded file at the app's path must match the server's APK byte for byte.
        assertArrayEquals(Files.readAllBytes(server.state.apkFile()), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI must come from the app's FileProvider authority, and the installer must be
        // granted read permission on it.
        assertEquals(FileProvider.getUriForFile(main, "com.example.jingw.jingweirecyle.fileprovider", apk), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void updateAsksForStorageAgainAfterADenial() {
        loginAs("zhangsan", "123456");
        MainActivity main = main();
        waitUntil("update dialog", () -> frag(main, UpdateDialog.class) != null);
        // The rationale flag stands for an earlier denial; the tap must still request the
        // permission again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        tap(frag(main, UpdateDialog.class).getView().findViewById(R.id.call_phone_btn_right));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
    }

    @Test
    public void equalVersionShowsNoUpdateDialog() {
        loginAs("zhangsan", "123456");
        String seeded = server.state.app.VersionName;
        // Sets the server version equal to the app's, and the finally block restores the seeded
        // value so later tests see a newer version.
        server.state.app.VersionName = "1.0";
        try {
            MainActivity main = main();
            // Waits for the version reply, so the absence of the dialog is not checked too early.
            quiet();
            assertNull(frag(main, UpdateDialog.class));
        } finally {
            server.state.app.VersionName = seeded;
        }
    }
}
