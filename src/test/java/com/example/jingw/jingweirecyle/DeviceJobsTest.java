/*
 * Tests the home screen, device scanning, registration and record editing against the in-process
 * stub server, mostly after a login. The tests read server.state directly and sometimes change it;
 * finally blocks undo those changes so later tests see the seed again. The scan helper taps a home
 * action and answers the scanner by hand. The opened helper waits for the screen that the scan's
 * server reply starts, and pick drives a server-filled choice dialog. Row counts skip the list's
 * footer.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.DeviceInfoActivity;
import com.example.jingw.jingweirecyle.activity.DeviceRegisterActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.ScanActivity;
import com.example.jingw.jingweirecyle.util.LocationUtils;
import com.google.gson.Gson;
import com.google.zxing.client.android.Intents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;
import stubserver.StubServer;

/** Jobs J5-J8: the home screen, scanning a device, registering it and editing its record. */
public class DeviceJobsTest extends AppTest {

    /**
     * Builds MainActivity through its whole start-up, so its device list loads with whatever
     * session loginAs stored.
     */
    private static MainActivity home() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
    }

    /**
     * For example, 10 loaded devices give an item count of 11 and a result of 10.
     */
    private static int rows(Activity main) {
        return list(main).getAdapter().getItemCount() - 1;  // the footer row follows the data rows
    }

    /**
     * Keeps the dictionary's order, which is the order a pick dialog is expected to show its rows
     * in.
     */
    private static List<String> names(List<State.Dict> dict) {
        return dict.stream().map(d -> d.DicValue).collect(Collectors.toList());
    }

    /** Taps a home action, checks the scanner it starts, answers it with the code (null: cancelled). */
    private static void scan(MainActivity main, int icon, String code) {
        // icon is an adapter position in the home action list: 0 scans for device type 1 and 1
        // scans for type 2, as the scan test's expectations show.
        tap(((RecyclerView) main.findViewById(R.id.device_rv)).findViewHolderForAdapterPosition(icon).itemView);
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        // A null code stands for a cancelled scanner: RESULT_CANCELED with no data. Otherwise the
        // result is RESULT_OK with the code under zxing's scan-result extra.
        shadowOf(main).receiveResult(scanner, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                code == null ? null : new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    /** The screen the scan opened, with its extras checked. */
    private static Intent opened(MainActivity main, Class<?> cls, String key, Object value, int type) {
        // The scanned code is looked up on the server, so the next screen starts only after that
        // reply runs on the main looper. peek leaves the intent in place for the get below.
        waitUntil("a screen after the scan", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getExtras().get(key));
        // The info screen carries the type as DEVICE_TYPE and the register screen as TYPE. A
        // missing extra reads as 0 and so fails against 1 or 2.
        assertEquals(type, next.getIntExtra(cls == DeviceInfoActivity.class ? "DEVICE_TYPE" : "TYPE", 0));
        return next;
    }

    /** Opens the dialog of a field, checks it lists the server's names, picks one. */
    private static void pick(Activity a, int field, List<String> expected, String choice) {
        tap(a.findViewById(field));
        // The dialog is shown under an empty tag, so that is the tag it is found by.
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("");
        ListView lv = dialog.getDialog().findViewById(R.id.base_list_view);
        // The dialog's rows come from a server request, so its adapter stays empty until the reply
        // is handled.
        waitUntil("dialog rows", () -> lv.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // getView builds each row on demand, so rows that lie outside the dialog's visible
            // area are read too.
            shown.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.dic_value_tv)).getText().toString());
        }
        assertEquals(expected, shown);
        // The choice is known to be present here, because the shown list has just been asserted
        // equal to the expected one.
        lv.performItemClick(null, shown.indexOf(choice), shown.indexOf(choice));
        // Moves the main-looper clock on 10 ms so that whatever the item click posted runs before
        // the field is read.
        idleFor(10);
        assertEquals(choice, text(a, field));
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void homeShowsBannerActionsAndPagesTheDeviceList() throws InterruptedException {
        loginAs("zhangsan", "123456");
        MainActivity main = home();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The asserts below expect autoplay to show page 1 after 2000 ms. They expect it to be
        // back on page 0 after 4000 ms more, having moved from page 2 to the first.
        assertEquals(3, banner.getAdapter().getCount());
        idleFor(2000);
        assertEquals("autoplay", 1, banner.getCurrentItem());
        // The images arrive through Glide's network loads, so the wait lasts until all three pages
        // hold a drawable.
        waitUntil("three banner images", () -> banner.getChildCount() == 3 && ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null && ((ImageView) banner.getChildAt(2)).getDrawable() != null);
        idleFor(4000);
        assertEquals("autoplay wraps", 0, banner.getCurrentItem());
        RecyclerView actions = main.findViewById(R.id.device_rv);
        List<String> labels = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // loop header therefore scrolls to the next action and idles before each step.
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++, actions.scrollToPosition(i), idleFor(10)) {
            View item = actions.findViewHolderForAdapterPosition(i).itemView;
            assertNotNull(((ImageView) item.findViewById(R.id.device_image_iv)).getDrawable());
            labels.add(((TextView) item.findViewById(R.id.device_name_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("分类桶注册", "兑换机注册", "发袋机放货", "兑换机放货", "一体机放货"), labels);

        int all = server.state.devices().size();
        // With pages of 10, a seed of for example 13 devices loads as 10 rows and then a short
        // page of 3.
        assertTrue("seed holds more than one page, less than two", all > 10 && all < 20);
        waitUntil("first page", () -> rows(main) == 10);
        // Idling without scrolling shows that the second page is requested only by reaching the
        // end of the list.
        idleFor(100);
        assertEquals("no second page before scrolling", 10, rows(main));
        RecyclerView list = list(main);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_device_name_tv);
        assertEquals(server.state.bucket("1").Name, first.getText().toString());
        // Scrolling far past the end brings the footer into view, which asks for the next page.
        list.scrollBy(0, 100000);
        waitUntil("second page", () -> rows(main) == all);
        // If the list wrongly asked for a third page, the server would now return these blank
        // devices and the row count would exceed all.
        List<State.Device> more = new ArrayList<>();  // a page after the short one would now hold rows
        while (more.size() < 20) more.add(new State.Device());
        server.state.equipment.addAll(more);
        try {
            list.scrollBy(0, 100000);
            // Nothing is expected to arrive, so there is no condition to wait on. Instead, real 30
            // ms pauses give any stray request time to reach the server while the looper idles.
            for (int i = 0; i < 10; i++, Thread.sleep(30)) idleFor(10);
        } finally {
            // Removed in finally, so the blank devices never reach later tests even if the scroll
            // throws.
            server.state.equipment.removeAll(more);
        }
        assertEquals("no page after the short one", all, rows(main));
        // Position all is the footer, just after the last data row, and it shows the end-of-list
        // text.
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(all).itemView
                .findViewById(R.id.load_more_tv)).getText().toString());

        list.scrollToPosition(0);
        idleFor(100);
        View ptr = main.findViewById(R.id.activity_new_detail_ptr);
        long t = SystemClock.uptimeMillis();
        // A downward drag from y 5 to 605 in 20 px steps at the top of the list. The wait below
        // checks that the pull-to-refresh layout takes it as a refresh.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
        for (int y = 25; y <= 605; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 605, 0));
        // A reload keeps only page 1, so the count drops from all back to 10.
        waitUntil("pull reloads page 1", () -> rows(main) == 10);
    }

    @Test
    public void homeListShowsEmptyAndErrorPagesAndRetries() {
        loginAs("zhangsan", "123456");
        State s = server.state;
        List<State.Device> buckets = s.buckets, equipment = s.equipment;
        // Empty tables make the server report no devices. The seed tables are put back in finally
        // even if the empty page never shows.
        s.buckets = new ArrayList<>();
        s.equipment = new ArrayList<>();
        try {
            MainActivity empty = home();
            waitUntil("empty page", () -> empty.findViewById(R.id.status_empty_tv).isShown());
        } finally {
            s.buckets = buckets;
            s.equipment = equipment;
        }

        StubServer old = server;
        // With nothing listening on the proxy port, the home screen's request fails and its error
        // page shows.
        old.stop();
        final MainActivity main;
        try {
            main = home();
            waitUntil("error page", () -> main.findViewById(R.id.status_retry_btn).isShown());
            assertFalse(list(main).isShown());
        } finally {
            // The replacement server takes the old tokens so the session from loginAs stays valid.
            // The property update lets startServer in later tests find this instance and stop it.
            server = StubServer.start(Integer.getInteger("http.proxyPort"));
            server.state.tokens.putAll(old.state.tokens);
            System.getProperties().put("stubserver.running", server);
        }
        // Retry runs with the new server up, so the first page loads and the list shows again.
        tap(main.findViewById(R.id.status_retry_btn));
        waitUntil("rows after retry", () -> rows(main) == 10 && list(main).isShown());
    }

    @Test
    public void scanOpensTheRecordOrItsRegistrationOrToastsCancel() {
        loginAs("zhangsan", "123456");
        MainActivity main = home();
        // T-0003 resolves to bucket id 3 and E-0002 to exchange machine id 1002, as the opened
        // checks expect.
        scan(main, 0, "T-0003");
        opened(main, DeviceInfoActivity.class, "EQUIPMENT_ID", "3", 1);
        scan(main, 1, "E-0002");
        opened(main, DeviceInfoActivity.class, "EQUIPMENT_ID", "1002", 2);
        scan(main, 0, "E-0002");  // an exchange machine's number is no bucket
        opened(main, DeviceRegisterActivity.class, "SCAN_ID", "E-0002", 1);
        assertEquals("设备未注册", toast());
        scan(main, 1, "X-404");
        opened(main, DeviceRegisterActivity.class, "SCAN_ID", "X-404", 2);
        assertEquals("设备未注册", toast());
        // A cancelled scan only shows a toast; the assertNull below checks that no screen started.
        scan(main, 1, null);
        assertEquals("取消扫描", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void registerBucketAndExchangeMachineFromTheScan() {
        loginAs("zhangsan", "123456");
        // Granting fine location and seeding a last known GPS fix lets the register form fill its
        // coordinate fields. Those fields are checked against 120.5 and 30.25.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.5);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the location helper is a process-wide singleton: drop the one an earlier test's application made
        ReflectionHelpers.setStaticField(LocationUtils.class, "instance", null);
        State s = server.state;
        MainActivity main = home();
        // Type 1 is a bucket, scanned from action 0; type 2 is an exchange machine, from action 1.
        for (int type = 1; type <= 2; type++) {
            String no = "REG-" + type;
            scan(main, type - 1, no);
            Intent form = opened(main, DeviceRegisterActivity.class, "SCAN_ID", no, type);
            String kind = type == 1 ? "厨余垃圾桶" : "智能发袋机", model = type == 1 ? "240升分类桶" : "JW-200型";
            List<State.Dict> models = type == 1 ? s.bucketModels : s.exchangeModels;
            // This form gets every field except the type and must be refused with the
            // incomplete-form toast.
            DeviceRegisterActivity bare = start(DeviceRegisterActivity.class, form);  // all but the type
            type(bare, R.id.device_name_et, "新设备" + type);
            type(bare, R.id.device_loc_et, "3号楼下");
            pick(bare, R.id.device_model_et, names(models), model);
            pick(bare, R.id.house_name_et, Arrays.asList("阳光花园"), "阳光花园");
            // Clearing the toast record means the next assertion sees only a toast raised by the
            // tap that follows.
            ShadowToast.reset();
            tap(bare.findViewById(R.id.device_register_tv));
            assertEquals("type missing", "请把信息填写完整！", toast());
            // A second screen from the same intent starts without the first one's entries and is
            // filled in full apart from the house.
            DeviceRegisterActivity reg = start(DeviceRegisterActivity.class, form);
            assertEquals(no, text(reg, R.id.device_num_et));
            assertEquals("120.5", text(reg, R.id.device_long_et));
            assertEquals("30.25", text(reg, R.id.device_lat_et));
            type(reg, R.id.device_name_et, "新设备" + type);
            type(reg, R.id.device_loc_et, "3号楼下");
            pick(reg, R.id.device_type_et, names(type == 1 ? s.bucketTypes : s.exchangeTypes), kind);
            pick(reg, R.id.device_model_et, names(models), model);
            // The count before submitting lets the check afterwards require exactly one new
            // device.
            int before = s.devices().size();
            ShadowToast.reset();
            tap(reg.findViewById(R.id.device_register_tv));
            assertEquals("house missing", "请把信息填写完整！", toast());
            pick(reg, R.id.house_name_et, Arrays.asList("阳光花园"), "阳光花园");
            // "-" is not a number, so the coordinate check refuses the submit.
            type(reg, R.id.device_long_et, "-");
            tap(reg.findViewById(R.id.device_register_tv));
            assertEquals("请填写正确的经纬度！", toast());
            type(reg, R.id.device_long_et, "120.5");
            // Finds the dictionary entry object the dialog listed, so it can be renamed on the
            // server.
            State.Dict picked = models.stream().filter(m -> m.DicValue.equals(model)).findFirst().get();
            picked.DicValue = model + "新";  // renamed on the server after the pick: the picked id still names it
            ShadowToast.reset();
            try {
                tap(reg.findViewById(R.id.device_register_tv));
                waitUntil("the register's answer", () -> toast() != null);
            } finally {
                // The name is restored in finally so later picks and tests see the seed value.
                picked.DicValue = model;
            }
            assertEquals("注册成功", toast());
            assertTrue(reg.isFinishing());
            assertEquals(before + 1, s.devices().size());
            State.Device d = s.deviceByNo(no);
            try {
                assertEquals("新设备" + type, d.Name);
                assertEquals(kind, d.EquipmentType);
                // The stored model is the renamed value, so the server resolved it from the picked
                // id and not from the text shown.
                assertEquals(model + "新", d.EquipmentModel);
                // The account offers a single house, which the server stores as id 1.
                assertEquals(1, d.HouseId);
                assertEquals("3号楼下", d.Address);
                assertEquals(30.25, d.Lat, 1e-6);
                assertEquals(120.5, d.Long, 1e-6);
                // Once registered, scanning the same number opens the device's record instead of
                // the form.
                scan(main, type - 1, no);
                opened(main, DeviceInfoActivity.class, "EQUIPMENT_ID", d.Id, type);
            } finally {
                // The new device sits in only one of the two tables; List.remove leaves the other
                // table unchanged.
                s.buckets.remove(d);
                s.equipment.remove(d);
            }
        }
    }

    @Test
    public void deviceInfoShowsAndSavesChangesToTheSameRecord() {
        // This account's house dialog lists three houses, where the registering account had one.
        loginAs("lisi", "654321");
        State s = server.state;
        Gson gson = new Gson();
        for (int type = 1; type <= 2; type++) {
            List<State.Device> table = type == 1 ? s.buckets : s.equipment;
            State.Device d = type == 1 ? s.bucket("7") : s.equipment("1002");
            // A JSON round trip gives a separate copy of the record, used to restore it
            // afterwards.
            State.Device saved = gson.fromJson(gson.toJson(d), State.Device.class);
            List<State.Device> others = new ArrayList<>(s.devices());
            others.remove(d);
            // The other records are serialized before the save so that any change to them shows up
            // as a JSON difference.
            String othersBefore = gson.toJson(others);
            try {
                DeviceInfoActivity info = start(DeviceInfoActivity.class, DeviceInfoActivity.getIntent(d.Id, type));
                // The record loads from the server, so the wait lasts until its name has filled
                // the name field.
                waitUntil("record shown", () -> d.Name.equals(text(info, R.id.device_name_et)));
                assertEquals(d.EquipmentNo, text(info, R.id.device_num_et));
                assertEquals(d.EquipmentType, text(info, R.id.device_type_et));
                assertEquals(d.EquipmentModel, text(info, R.id.device_model_et));
                assertEquals(s.house(d.HouseId).Name, text(info, R.id.house_name_et));
                assertEquals(d.Address, text(info, R.id.device_loc_et));
                type(info, R.id.device_name_et, "改名" + type);
                String kind = type == 1 ? "有害垃圾桶" : "回收一体机", model = type == 1 ? "240升分类桶" : "JW-200型";
                pick(info, R.id.device_type_et, names(type == 1 ? s.bucketTypes : s.exchangeTypes), kind);
                // The third house listed is stored as HouseId 3, as asserted after the save.
                pick(info, R.id.house_name_et, Arrays.asList("阳光花园", "翠湖小区", "金桂苑"), "金桂苑");
                pick(info, R.id.device_model_et, names(type == 1 ? s.bucketModels : s.exchangeModels), model);
                String lat = text(info, R.id.device_lat_et);
                type(info, R.id.device_lat_et, "-");
                tap(info.findViewById(R.id.device_change_tv));
                assertEquals("请填写正确的经纬度！", toast());
                type(info, R.id.device_lat_et, lat);
                ShadowToast.reset();
                tap(info.findViewById(R.id.device_change_tv));
                waitUntil("the save's answer", () -> toast() != null);
                assertEquals("修改成功", toast());
                assertTrue(info.isFinishing());
                // The save must update the object that was already in the table rather than add a
                // new record.
                assertTrue("the same record changed", table.contains(d));
                assertEquals("改名" + type, d.Name);
                assertEquals(kind, d.EquipmentType);
                assertEquals(3, d.HouseId);
                assertEquals(model, d.EquipmentModel);
                assertEquals("no other record changed or created", othersBefore, gson.toJson(others));
                assertEquals(others.size() + 1, s.devices().size());
            } finally {
                // Puts the snapshot back in place of the edited object, whatever the test reached.
                table.set(table.indexOf(d), saved);
            }
        }
    }

    @Test
    public void expiredSessionReplyToAClosedDialogLeavesTheScreenUp() {
        // No login here: each screen starts straight from an intent with a made-up scan number.
        for (int type = 1; type <= 2; type++) {
            DeviceRegisterActivity reg = start(DeviceRegisterActivity.class, DeviceRegisterActivity.getIntent("X-1", type));
            // For each dialog field, an expired-session reply that arrives after its dialog was
            // closed clears the session but keeps the screen. The model field is then opened
            // again, and a reply it handles while still open sends the user to login.
            for (int field : new int[]{R.id.device_type_et, R.id.house_name_et, R.id.device_model_et}) {
                closeDialogBeforeItsExpiredReply(reg, field);
            }
            openDialogsExpiredReplyOpensLogin(reg, R.id.device_model_et);
        }
    }
}
