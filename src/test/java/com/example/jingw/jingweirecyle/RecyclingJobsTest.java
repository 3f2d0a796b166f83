/*
 * Covers finding a resident, weighing on a Bluetooth scale and listing recovery records.
 * Robolectric shadows stand in for the Bluetooth adapter, device and socket and for the main
 * looper, and the stub server's state is checked after each flow. started waits for and consumes
 * the next started intent, so its calls must follow the order in which a screen starts activities.
 * Scale readings are written into a shadow socket's input stream. The screen's read thread is
 * fetched by reflection to check that it ends. The expired-token cases create the weighing screen
 * before the token is invalidated and run the remaining lifecycle steps afterwards.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.BlueToothWeightActivity;
import com.example.jingw.jingweirecyle.activity.DeviceListActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.RecoverNotesActivity;
import com.example.jingw.jingweirecyle.activity.ScanActivity;
import com.example.jingw.jingweirecyle.activity.SelectRecoverTypeActivity;
import com.example.jingw.jingweirecyle.activity.ShopActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverSecondClassifyBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SubmitRubbishRecoverBean;
import com.example.jingw.jingweirecyle.data.load.RecoverNoteLoadData;
import com.google.zxing.client.android.Intents;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Issue #11: find a resident (J19), manual recycling on the Bluetooth scale (J20), recovery records (J21). */
public class RecyclingJobsTest extends AppTest {

    @Test
    public void findResidentBySearchOrScanForRecyclingAndExchange() {
        loginAs("zhangsan", "123456");
        MainActivity main = hub();
        tap(main, R.id.recover_ll);
        SelectRecoverTypeActivity pick = next(main, SelectRecoverTypeActivity.class);
        assertEquals("人工回收", text(pick, R.id.toolbar_title));
        tap(pick, R.id.search_btn);
        // Searching with both fields empty is refused with a toast.
        assertEquals("请填写手机号或或卡号", toast());
        ListView rows = pick.findViewById(R.id.search_list_view);
        type(pick, R.id.phone_number_et, "13900000001");
        tap(pick, R.id.search_btn);
        // The phone number matches exactly one resident.
        waitUntil("residents by phone", () -> rows.getCount() == 1);
        assertEquals("王小明", text(rows.getAdapter().getView(0, null, rows), R.id.recover_user_name_tv));
        rows.performItemClick(null, 0, 0);
        Intent weigh = started(pick, BlueToothWeightActivity.class);
        // Picking a resident opens the weighing screen, carrying that resident's id as RECOVER_ID.
        assertEquals("101", weigh.getStringExtra("RECOVER_ID"));

        // An unknown card code only shows a toast; the next scan still starts a screen, for
        // resident 102.
        scan(pick, "NO-SUCH-CARD");
        waitUntil("unknown card toast", () -> "无效编码！".equals(toast()));
        scan(pick, "C1002");
        assertEquals("102", started(pick, BlueToothWeightActivity.class).getStringExtra("RECOVER_ID"));

        // The hub is still open, so the exchange flow reuses it. Choosing a resident there opens
        // the shop with SHOP_RECOVER_ID instead of weighing.
        tap(main, R.id.exchange_ll);
        SelectRecoverTypeActivity swap = next(main, SelectRecoverTypeActivity.class);
        assertEquals("人工兑换", text(swap, R.id.toolbar_title));
        type(swap, R.id.card_number_et, "C1002");
        tap(swap, R.id.search_btn);
        ListView found = swap.findViewById(R.id.search_list_view);
        waitUntil("residents by card", () -> found.getCount() == 1);
        found.performItemClick(null, 0, 0);
        assertEquals("102", started(swap, ShopActivity.class).getStringExtra("SHOP_RECOVER_ID"));
    }

    @Test
    public void weighOnScaleCreditsResidentAndOpensRecords() throws Exception {
        loginAs("zhangsan", "123456");
        BluetoothDevice scale = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(scale).setName("JW-Scale");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The bonded scale is registered before the screen starts, so the device list shows it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(scale)));
        // The points are read before weighing, so the credit can be checked as a difference later.
        int before = server.state.resident("101").Points;
        BlueToothWeightActivity weigh = start(BlueToothWeightActivity.class, BlueToothWeightActivity.getIntent("101"));
        waitUntil("resident header", () -> "王小明".equals(text(weigh, R.id.user_name_tv)));
        assertEquals("卡号：C1001", text(weigh, R.id.card_number_tv));
        assertEquals("总积分：" + before, text(weigh, R.id.user_point_tv));
        TabLayout tabs = weigh.findViewById(R.id.profile_tabs);
        // Tabs appear once the categories have loaded: 3 here, paper first and metal last.
        waitUntil("category tabs", () -> tabs.getTabCount() == 3);
        assertEquals("纸类", tabs.getTabAt(0).getText().toString());
        assertEquals("金属", tabs.getTabAt(2).getText().toString());
        GridView paper = grid(weigh, "废纸板");
        assertEquals(2, paper.getCount());  // 废纸板, 旧书报: the paper rules open in house 1
        assertEquals("废铁", name(grid(weigh, "废铁"), 0));

        type(weigh, R.id.rubbish_weight_et, "900");
        // The toast is checked only after 800 ms of looper time, so the typed weight is evaluated
        // after a delay and not on each keystroke.
        idleFor(800);
        assertEquals("请选择垃圾分类！", toast());
        type(weigh, R.id.rubbish_weight_et, "");
        paper.performItemClick(null, 0, 0);
        assertEquals("废纸板", text(weigh, R.id.rubbish_type_tv));
        // Picking a rule turns the weight area blue.
        assertEquals(Color.parseColor("#3F8FD2"),
                ((ColorDrawable) weigh.findViewById(R.id.blue_weight_ll).getBackground()).getColor());

        tap(weigh, R.id.conect_blue_btn);
        Intent chooser = started(weigh, DeviceListActivity.class);
        // The captured intent is started as its own screen, because Robolectric does not run the
        // started activity itself.
        DeviceListActivity devices = start(DeviceListActivity.class, chooser);
        ListView list = devices.findViewById(R.id.device_list_lv);
        // The ACTION_FOUND broadcast adds a discovered device below the bonded scale, giving 2
        // rows.
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB")));
        waitUntil("bonded and discovered devices", () -> list.getCount() == 2);
        assertEquals("JW-Scale", text(list.getAdapter().getView(0, null, list), R.id.device_item_name_tv));
        assertEquals("66:77:88:99:AA:BB", text(list.getAdapter().getView(1, null, list), R.id.device_item_address_tv));
        list.performItemClick(null, 0, 0);
        assertTrue(devices.isFinishing());
        // The chooser's result is passed back to the weighing screen by hand, connecting to the
        // scale picked at row 0.
        shadowOf(weigh).receiveResult(chooser, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        assertEquals("连接", text(weigh, R.id.conect_blue_btn));  // connecting does not hold up the screen
        // The button shows the disconnect label once the connection is up.
        waitUntil("connected", () -> "断开".equals(text(weigh, R.id.conect_blue_btn)));

        // the scale's frame arrives reversed, here in two pieces: "=52.1000" is 1.25 kg, shown in grams
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        shadowOf(socket).getInputStreamFeeder().write("=52.10".getBytes("US-ASCII"));
        // The first piece must reach the screen before the second is written, so the screen has to
        // join the pieces. Read backwards, "=52.1000" is "0001.25=", that is 1.25 kg.
        waitUntil("first piece handed to the screen", () -> ShadowLog.getLogsForTag("weight").stream()
                .anyMatch(l -> l.msg.endsWith("=52.10/*********/")));
        shadowOf(socket).getInputStreamFeeder().write("00".getBytes("US-ASCII"));
        // Once "00" completes the frame, 1.25 kg shows as 1250.0 g.
        waitUntil("scale weight", () -> "1250.0".equals(text(weigh, R.id.rubbish_weight_et)));
        idleFor(800);
        // 1250 g earns +10 points here, and 2600 g earns +20 below.
        waitUntil("points for 1250 g", () -> "本次回收所得积分:+10".equals(text(weigh, R.id.accumulate_points_tv)));
        tap(weigh, R.id.submit_weight_tv);
        // Submitting is refused while the scale is still connected.
        assertEquals("请先断开蓝牙连接！", toast());
        tap(weigh, R.id.conect_blue_btn);
        assertEquals("连接", text(weigh, R.id.conect_blue_btn));
        Thread reader = readThread(weigh);
        // Disconnecting closes the stream, and the read thread stops with it.
        waitUntil("read thread ends with its stream", () -> !reader.isAlive());

        type(weigh, R.id.rubbish_weight_et, ".");
        idleFor(800);
        // A lone "." is not a weight and gives +0 points.
        assertEquals("本次回收所得积分:+0", text(weigh, R.id.accumulate_points_tv));
        type(weigh, R.id.rubbish_weight_et, "2600");
        idleFor(800);
        waitUntil("points for 2600 g", () -> "本次回收所得积分:+20".equals(text(weigh, R.id.accumulate_points_tv)));
        // The record count before submitting locates the new record at index records.
        int records = server.state.recoveries.size();
        tap(weigh, R.id.submit_weight_tv);
        View dialog = ((android.app.DialogFragment) weigh.getFragmentManager().findFragmentByTag("")).getView();
        // The right button of the confirmation dialog, found under an empty tag, performs the save
        // and opens the records screen.
        dialog.findViewById(R.id.call_phone_btn_right).performClick();
        Intent notes = started(weigh, RecoverNotesActivity.class);
        assertEquals(before + 20, server.state.resident("101").Points);
        assertEquals(records + 1, server.state.recoveries.size());
        Map<String, Object> saved = server.state.recoveries.get(records);
        // The saved record carries the card, the weight in grams as a decimal, and the picked
        // rule's name.
        assertEquals("C1001 2600.0 废纸板", saved.get("CardNo") + " " + saved.get("GarbageWeight") + " " + saved.get("RuleName"));
        RecoverNotesActivity shown = start(RecoverNotesActivity.class, notes);
        assertEquals("垃圾重量：2600.0g", text(row(shown, 0), R.id.rubbish_weight_tv));
    }

    @Test
    public void leavingTheScaleScreenEndsItsReadThread() throws Exception {
        loginAs("zhangsan", "123456");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Built through a controller so the test can later pause, stop and destroy the screen.
        ActivityController<BlueToothWeightActivity> screen = Robolectric.buildActivity(BlueToothWeightActivity.class,
                BlueToothWeightActivity.getIntent("101")).setup();
        BlueToothWeightActivity weigh = screen.get();
        tap(weigh, R.id.conect_blue_btn);
        // The device address is handed back directly, without going through the chooser.
        shadowOf(weigh).receiveResult(started(weigh, DeviceListActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:33:44:55"));
        waitUntil("connected", () -> "断开".equals(text(weigh, R.id.conect_blue_btn)));
        // a first reading shows that the read thread runs
        BluetoothSocket socket = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // This time the whole frame arrives in one piece and yields 1250.0 g.
        shadowOf(socket).getInputStreamFeeder().write("=52.1000".getBytes("US-ASCII"));
        waitUntil("scale weight", () -> "1250.0".equals(text(weigh, R.id.rubbish_weight_et)));
        Thread reader = readThread(weigh);
        // Destroying the screen must end the read thread too, not just disconnecting.
        screen.pause().stop().destroy();
        waitUntil("read thread ends with the screen", () -> !reader.isAlive());
    }

    /** The weighing screen, created; the screen keeps the token it read then, the rule grid reads the stored one later. */
    private static ActivityController<BlueToothWeightActivity> weighingWithRulesUnknownToken() {
        loginAs("zhangsan", "123456");
        // Only create() runs here. The caller's start and resume send the rule grid's requests
        // after expireToken, so they carry the stored, expired token.
        ActivityController<BlueToothWeightActivity> screen = Robolectric.buildActivity(BlueToothWeightActivity.class,
                BlueToothWeightActivity.getIntent("102")).create();
        expireToken();
        return screen;
    }

    @Test
    public void ruleGridWithUnknownTokenClearsLoginAndOpensLogin() {
        BlueToothWeightActivity weigh = weighingWithRulesUnknownToken().start().resume().visible().get();
        // The rejected token sends the screen to login, clearing the stored flag and token, and
        // closes the weighing screen.
        started(weigh, LoginActivity.class);
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(sp().getString("ACCESS_TOKEN"));
        assertTrue(weigh.isFinishing());
    }

    @Test
    public void ruleGridReplyAfterTheScreenIsLeftDoesNotCrash() throws InterruptedException {
        ActivityController<BlueToothWeightActivity> screen = weighingWithRulesUnknownToken();
        synchronized (server) {  // replies wait until the screen is shown, not handled by showing it
            screen.start().resume().visible();
        }
        // one task at a time until the rule pages exist: their requests are out, their replies not yet handled
        ViewPager pages = screen.get().findViewById(R.id.profile_viewpager);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 20 s deadline guards the manual looping below against hanging.
        long deadline = System.currentTimeMillis() + 20_000;
        while (pages.getAdapter() == null) {
            assertTrue("timed out waiting for rule pages", System.currentTimeMillis() < deadline);
            // Sleeping while the looper is idle lets background replies queue work. Otherwise
            // exactly one task runs, so the loop stops right after the pages appear.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        // The screen is destroyed before the rule replies are handled.
        screen.pause().stop().destroy();
        // The late expired-session reply still clears the stored token.
        waitUntil("the expired-session reply", () -> sp().getString("ACCESS_TOKEN") == null);
        // The destroyed screen starts no login screen in response.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void recoveryRecordsPageAndSearchByKey() {
        String token = loginAs("zhangsan", "123456");
        // Ten records use rule 301. The eleventh, 11000 g with rule 302, is the newest, and the
        // first row shows it by its rule name.
        for (int i = 1; i <= 11; i++) {
            submit(token, i == 11 ? "302" : "301", 1000 * i);
        }
        MainActivity main = hub();
        tap(main, R.id.recover_record_ll);
        RecoverNotesActivity notes = next(main, RecoverNotesActivity.class);
        RecyclerView rv = notes.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        int total = server.state.recoveries.size();
        waitUntil("every page", () -> {
            // Scrolling to the last item each check makes the list load further pages. The adapter
            // holds one item beyond the records, hence the − 1.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() - 1 == total;
        });
        View newest = row(notes, 0);
        Map<String, Object> last = server.state.recoveries.get(total - 1);
        assertEquals("垃圾类型：旧书报", text(newest, R.id.rubbish_type_tv));
        assertEquals("垃圾重量：11000.0g", text(newest, R.id.rubbish_weight_tv));
        assertEquals("居民卡号：C1002", text(newest, R.id.card_number_tv));
        assertEquals("区域：阳光花园", text(newest, R.id.house_name_tv));
        assertEquals("回收人：张三", text(newest, R.id.recover_people_tv));
        assertEquals("回收时间：" + last.get("RecoveryTimeStr"), text(newest, R.id.recover_time_tv));
        assertEquals("回收状态：已完成", text(newest, R.id.recover_status_tv));
        assertEquals("付款方式：积分", text(newest, R.id.pay_type_tv));

        // The expected search count comes from the server's records with that rule name.
        long matching = server.state.recoveries.stream().filter(r -> "旧书报".equals(r.get("RuleName"))).count();
        type(notes, R.id.recover_search_et, "旧书报");
        tap(notes, R.id.recover_search_btn);
        waitUntil("search result", () -> rv.getAdapter().getItemCount() - 1 == matching);
        assertEquals("垃圾类型：旧书报", text(row(notes, 0), R.id.rubbish_type_tv));
    }

    @Test
    public void recoveryRecordsPageByTheLoadersLimit() {
        String token = loginAs("zhangsan", "123456");
        submit(token, "301", 1000);
        submit(token, "301", 2000);
        // The loader starts at page 1 with an empty key, and all its pages together must return
        // every stored record.
        assertEquals(server.state.recoveries.size(), loadAllPages(h -> new RecoverNoteLoadData(h, 1, token, "")));
    }

    /** MainActivity after login, showing the recycling-hub tab. */
    private static MainActivity hub() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Switches to the recycling hub tab, whose buttons the tests tap.
        tap(main, R.id.main_radio_clean);
        // Anything started while opening the hub is dropped, so later started() calls see only
        // what the test's own taps start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Presses scan and answers the scanner screen with the code. */
    private static void scan(Activity from, String code) {
        tap(from, R.id.scan_btn);
        Intent scanner = started(from, ScanActivity.class);
        // The code is returned under the ZXing scan-result extra.
        shadowOf(from).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    private static Intent started(Activity from, Class<?> expected) {
        // peek waits without consuming; get then takes the intent, so the next call sees the
        // following one.
        waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A record for resident 102 through the app's own save request. */
    private static void submit(String token, String rule, int grams) {
        // A one-element array lets the callback set the flag from inside the anonymous class.
        boolean[] done = new boolean[1];
        NetWork.newInstance().submitRubbish(token, "", "1", "" + grams, rule, "0", "C1002", "",
                new Callback<SubmitRubbishRecoverBean>() {
                    public void onResponse(Call<SubmitRubbishRecoverBean> c, Response<SubmitRubbishRecoverBean> r) {
                        // The flag becomes true only when the reply reports success, so an
                        // unsuccessful save leaves the wait below unsatisfied.
                        done[0] = r.body().isResult();
                    }

                    public void onFailure(Call<SubmitRubbishRecoverBean> c, Throwable t) {
                        // A network failure is rethrown as an assertion error.
                        throw new AssertionError(t);
                    }
                });
        waitUntil("record saved", () -> done[0]);
    }

    /** The rule grid (one per category page) holding the named rule. */
    private static GridView grid(Activity weigh, String rule) {
        ViewGroup pager = weigh.findViewById(R.id.profile_viewpager);
        GridView[] hit = new GridView[1];
        // Every page's grid is searched on each check, because pages and their rules load
        // asynchronously. If several grids hold the name, the last one found is kept.
        waitUntil("rule " + rule, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                GridView g = pager.getChildAt(i).findViewById(R.id.rubbish_type_gv);
                for (int j = 0; j < g.getCount(); j++) {
                    hit[0] = rule.equals(name(g, j)) ? g : hit[0];
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    private static String name(GridView grid, int position) {
        // Grid items are rule beans, and getDicValue is the name shown for the rule.
        return ((RecoverSecondClassifyBean.ContentBean) grid.getAdapter().getItem(position)).getDicValue();
    }

    private static View row(RecoverNotesActivity notes, int position) {
        RecyclerView rv = notes.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        // The adapter holds one item beyond the records, so position p exists once the count
        // exceeds p + 1.
        waitUntil("record rows", () -> rv.getAdapter().getItemCount() > position + 1);
        rv.scrollToPosition(position);
        idle();
        // Scrolling and idling lay out the row first; findViewByPosition returns null for
        // positions not laid out.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The thread the screen's first connection reads the scale on. */
    private static Thread readThread(BlueToothWeightActivity weigh) throws Exception {
        // The field is private, so it is read by reflection; it names the thread as the screen
        // stores it.
        java.lang.reflect.Field f = BlueToothWeightActivity.class.getDeclaredField("ReadThread");
        f.setAccessible(true);
        return (Thread) f.get(weigh);
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

}
