/*
 * Drives the machine-list, lane-grid and lane-editing screens against the stub server and compares
 * what each screen shows with the server's state, which some tests also change directly. The
 * private helpers chain a path from a list row's jump button to the lane grid, then to a counted
 * or QR lane screen. They find list rows by their shown machine-number text and read a QR lane's
 * code boxes. They also pick a product in the product dialog by its shown name.
 * allInOneListPagesByTheLoadersLimit adds a device to the server and removes it in finally, so the
 * other tests see the original equipment.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.ExchangeDeviceActivity;
import com.example.jingw.jingweirecyle.activity.ExchangeGoodLineActivity;
import com.example.jingw.jingweirecyle.activity.GoodLineActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.PostDeveiceActivity;
import com.example.jingw.jingweirecyle.activity.PostGoodLineActivity;
import com.example.jingw.jingweirecyle.activity.ScanActivity;
import com.example.jingw.jingweirecyle.activity.WholeDeviceActivity;
import com.example.jingw.jingweirecyle.data.load.WholeDeviceLoadData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.Gson;

import stubserver.State;

/** Issue #9: machine lists (Home icons 2-4), lane grid, counted lanes and QR lanes. */
public class LaneJobsTest extends AppTest {

    /**
     * Runs before every test, so each screen starts with a stored login and access token.
     */
    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /** The machine numbers shown in a list screen's rows. */
    private static List<String> rows(Activity a) {
        // Only children currently attached to the RecyclerView are read, so rows scrolled out of
        // view are not in the result.
        RecyclerView rv = a.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.device_num_tv);
            // Children without a device_num_tv are skipped rather than failing the lookup.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static View row(Activity a, String number) {
        // The loop below has no upper bound; it relies on this wait having just seen the number
        // among the attached children.
        waitUntil(number, () -> rows(a).contains(number));
        RecyclerView rv = a.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        for (int i = 0; ; i++) {
            View v = rv.getChildAt(i);
            TextView t = v.findViewById(R.id.device_num_tv);
            if (t != null && t.getText().toString().equals(number)) {
                return v;
            }
        }
    }

    /** Opens the lane grid from a list row's jump button and picks the lane at the position. */
    private static GridView grid(Activity list, String number) {
        // Clicking the jump button is also what stores EQUIPMENT_NO, which
        // jumpStoresTheMachineNumberAndLaneTypeChoosesTheScreen checks.
        row(list, number).findViewById(R.id.jump_btn).performClick();
        GoodLineActivity lanes = next(list, GoodLineActivity.class);
        GridView gv = lanes.findViewById(R.id.good_line_gv);
        // The grid's adapter fills in asynchronously, so callers may only click children once at
        // least one is laid out.
        waitUntil("lanes", () -> gv.getChildCount() > 0);
        return gv;
    }

    private static <T extends Activity> T openLane(GridView gv, int pos, Class<T> cls) {
        // The child view, position and id are all the same index. The screen started is read from
        // the grid's own context, which is the GoodLineActivity.
        gv.performItemClick(gv.getChildAt(pos), pos, pos);
        return next((Activity) gv.getContext(), cls);
    }

    /** Texts of the QR lane's code boxes. */
    private static List<String> boxes(Activity a) {
        LinearLayout ll = a.findViewById(R.id.et_ll);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++) {
            // Each child of et_ll is a row whose second child (index 1) is the code box. An empty
            // box yields "".
            out.add(((EditText) ((ViewGroup) ll.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return out;
    }

    /** Opens GoodTypeDialog from the product name and picks the product. */
    private static void pickProduct(Activity a, String name) {
        tap(a, R.id.good_name_tv);
        // The dialog is registered under an empty tag, so it is looked up by "".
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("");
        ListView lv = d.getView().findViewById(R.id.base_list_view);
        waitUntil("products", () -> lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Item views are built from the adapter rather than taken from the list's children, so
            // products not laid out on screen are still matched.
            if (name.equals(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.dic_value_tv))
                    .getText().toString())) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no offered product has the exact name.
        throw new AssertionError(name + " not offered");
    }

    private static ShadowActivity.IntentForResult scanStarted(Activity a) {
        tap(a, R.id.scan_good_tv);
        // Returns null when tapping scan started no activity for a result.
        // fullQrLaneRefusesScanUntilCleared relies on this.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void homeIconsOpenTheThreeMachineListsAndSearchFilters() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView icons = main.findViewById(R.id.device_rv);
        Class<?>[] screens = {PostDeveiceActivity.class, ExchangeDeviceActivity.class, WholeDeviceActivity.class};
        String[] kinds = {"bag", "exchange", "union"};
        Activity bags = null;
        // Icons at adapter positions 2, 3 and 4 map in order to the three screens. For example, i
        // = 0 gives position 2, PostDeveiceActivity and kind "bag".
        for (int i = 0; i < 3; i++) {
            int pos = i + 2;
            // A view holder exists only once its item is bound, so the grid is scrolled to the
            // icon before the wait and click.
            icons.scrollToPosition(pos);
            waitUntil("icon " + pos, () -> icons.findViewHolderForAdapterPosition(pos) != null);
            icons.findViewHolderForAdapterPosition(pos).itemView.performClick();
            @SuppressWarnings("unchecked")
            Activity list = next(main, (Class<Activity>) screens[i]);
            String kind = kinds[i];
            // Expected rows come from the server's devices of this kind, with the same label
            // prefix the rows show.
            Set<String> want = server.state.equipment.stream().filter(d -> kind.equals(d.Kind))
                    .map(d -> "设备号：" + d.EquipmentNo).collect(Collectors.toSet());
            // Compared as sets, so row order does not matter.
            waitUntil(kind + " rows " + want, () -> new HashSet<>(rows(list)).equals(want));
            // Keeps the first (bag) list open for the search check after the loop.
            bags = i == 0 ? list : bags;
        }
        Activity list = bags;
        ((EditText) list.findViewById(R.id.device_search_et)).setText("B-0002");
        tap(list, R.id.device_search_btn);
        // Searching "B-0002" must leave exactly one row.
        waitUntil("filtered", () -> rows(list).equals(Arrays.asList("设备号：B-0002")));
        tap(list, R.id.toolbar_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void allInOneListPagesByTheLoadersLimit() {
        List<State.Device> union = server.state.equipment.stream().filter(d -> "union".equals(d.Kind)).collect(Collectors.toList());
        // A Gson round trip gives a separate copy, so setting Id and EquipmentNo below leaves the
        // original union device unchanged.
        State.Device second = new Gson().fromJson(new Gson().toJson(union.get(0)), State.Device.class);
        second.Id = "1999";
        second.EquipmentNo = "U-0002";
        server.state.equipment.add(second);
        String token = sp().getString("ACCESS_TOKEN");
        try {
            // The loader is started at page 1 with an empty search key. The pages loadAllPages
            // collects must total the union devices plus the added one.
            assertEquals(union.size() + 1, loadAllPages(h -> new WholeDeviceLoadData(h, 1, token, "")));
        } finally {
            // Removed even when the assertion fails, so later tests keep the original equipment
            // list.
            server.state.equipment.remove(second);
        }
    }

    @Test
    public void jumpStoresTheMachineNumberAndLaneTypeChoosesTheScreen() {
        GridView bagLanes = grid(start(PostDeveiceActivity.class, null), "设备号：B-0001");
        assertEquals("B-0001", sp().getString("EQUIPMENT_NO"));
        // The bag machine has 3 lanes and the union machine 2.
        assertEquals(3, bagLanes.getCount());
        GridView unionLanes = grid(start(WholeDeviceActivity.class, null), "设备号：U-0001");
        assertEquals("U-0001", sp().getString("EQUIPMENT_NO"));
        assertEquals(2, unionLanes.getCount());
        // In the union grid, position 0 is a counted lane and opens ExchangeGoodLineActivity.
        // Position 1 is a QR lane and opens PostGoodLineActivity.
        ExchangeGoodLineActivity counted = openLane(unionLanes, 0, ExchangeGoodLineActivity.class);
        assertEquals("设备号：U-0001", text(counted, R.id.exchange_device_number_tv));
        PostGoodLineActivity qr = openLane(unionLanes, 1, PostGoodLineActivity.class);
        assertEquals("设备号：U-0001", text(qr, R.id.post_device_number_tv));
        assertEquals("2", text(qr, R.id.good_line_number_tv));
    }

    @Test
    public void countedLaneEditsAndClearsItsCount() {
        // The lane object is kept so the server's stored count can be checked after each edit.
        State.Lane lane = server.state.lane("2002");
        ExchangeGoodLineActivity a = start(ExchangeGoodLineActivity.class, ExchangeGoodLineActivity.getIntent("2002", 1));
        waitUntil("lane", () -> text(a, R.id.good_name_tv).equals("牙膏"));
        assertEquals("货道编号：2", text(a, R.id.line_number_tv));
        assertEquals("货道可放商品数：8个", text(a, R.id.able_num_tv));
        EditText count = a.findViewById(R.id.have_num_et);
        // An empty count is rejected with a toast at the screen before any save.
        count.setText("");
        tap(a, R.id.exchange_sure_tv);
        assertEquals("请填写商品数目！", toast());
        count.setText("6");
        tap(a, R.id.exchange_sure_tv);
        // The lane holds 8, so a count of 6 leaves 8 − 6 = 2 shown as remaining space.
        waitUntil("reload", () -> text(a, R.id.exists_num_tv).equals("剩余可放商品数：2个"));
        assertEquals("修改成功！", toast());
        assertEquals(6, lane.GoodsCount);
        // The toolbar's right button clears the lane, setting the count to 0 and the remaining
        // space back to 8.
        tap(a, R.id.toolbar_right);
        waitUntil("cleared", () -> text(a, R.id.exists_num_tv).equals("剩余可放商品数：8个"));
        assertEquals("清空成功！", toast());
        assertEquals("0", count.getText().toString());
        assertEquals(0, lane.GoodsCount);
    }

    @Test
    public void countedLaneChangesProduct() {
        ExchangeGoodLineActivity a = start(ExchangeGoodLineActivity.class, ExchangeGoodLineActivity.getIntent("2004", 0));
        waitUntil("lane", () -> text(a, R.id.good_name_tv).equals("食用油"));
        pickProduct(a, "洗衣液");
        // Picking the other product makes the server store GoodsId "1" for the lane. The screen
        // then reloads with a count of 0.
        waitUntil("changed", () -> "1".equals(server.state.lane("2004").GoodsId));
        waitUntil("reload", () -> text(a, R.id.have_num_et).equals("0"));
        assertEquals("洗衣液", text(a, R.id.good_name_tv));
    }

    @Test
    public void qrLaneShowsCodesAndAScanFillsTheNextBox() {
        PostGoodLineActivity a = start(PostGoodLineActivity.class, PostGoodLineActivity.getIntent("2021", 0));
        // Lane 2021 has 6 boxes, of which only the first holds a code.
        waitUntil("boxes", () -> boxes(a).size() == 6);
        assertEquals(Arrays.asList("BG-4-0001", "", "", "", "", ""), boxes(a));
        ShadowActivity.IntentForResult scan = scanStarted(a);
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's reply is handed back directly. The code under "SCAN_RESULT" is appended on
        // the server and fills the next empty box.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "BG-4-0002"));
        waitUntil("scanned", () -> "扫码上货成功！".equals(toast()));
        assertEquals(Arrays.asList("BG-4-0001", "BG-4-0002"), server.state.lane("2021").QrcodeList);
        assertEquals(Arrays.asList("BG-4-0001", "BG-4-0002", "", "", "", ""), boxes(a));
        waitUntil("count", () -> text(a, R.id.have_num_tv).equals("已放商品数：2个"));
    }

    @Test
    public void fullQrLaneRefusesScanUntilCleared() {
        PostGoodLineActivity a = start(PostGoodLineActivity.class, PostGoodLineActivity.getIntent("2013", 2));
        // Lane 2013 has 2 boxes, both filled, so it is full.
        waitUntil("boxes", () -> boxes(a).equals(Arrays.asList("BG-2-0001", "BG-2-0002")));
        // A full lane starts no scanner and shows a toast instead.
        assertNull(scanStarted(a));
        assertEquals("货道已满，请清空后，重新扫码上货！", toast());
        tap(a, R.id.toolbar_right);
        waitUntil("cleared", () -> "清空成功！".equals(toast()));
        // Clearing empties both boxes and the server's code list, after which scanning starts the
        // scanner again.
        assertEquals(Arrays.asList("", ""), boxes(a));
        assertTrue(server.state.lane("2013").QrcodeList.isEmpty());
        waitUntil("reload", () -> text(a, R.id.have_num_tv).equals("已放商品数：0个"));
        assertEquals(ScanActivity.class.getName(), scanStarted(a).intent.getComponent().getClassName());
    }

    @Test
    public void qrLaneChangesProductAndGoesBackToTheGrid() {
        PostGoodLineActivity a = start(PostGoodLineActivity.class, PostGoodLineActivity.getIntent("2011", 0));
        // The third box's text is awaited as well as the box count, so the codes have been loaded
        // and not just the boxes created.
        waitUntil("boxes", () -> boxes(a).size() == 11 && boxes(a).get(2).equals("BG-1-0003"));
        pickProduct(a, "其他垃圾袋");
        assertEquals("其他垃圾袋", text(a, R.id.good_name_tv));
        waitUntil("changed", () -> "6".equals(server.state.lane("2011").GoodsId));
        // Changing the product clears the lane's codes, both in the boxes and on the server.
        waitUntil("boxes cleared", () -> boxes(a).stream().allMatch(String::isEmpty));
        assertTrue(server.state.lane("2011").QrcodeList.isEmpty());
        // change_line_tv finishes the lane screen, returning to the grid beneath it.
        tap(a, R.id.change_line_tv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredSessionReplyToAClosedProductDialogLeavesTheLaneUp() {
        ExchangeGoodLineActivity a = start(ExchangeGoodLineActivity.class, ExchangeGoodLineActivity.getIntent("2004", 0));
        // The lane is loaded first, so both expired-session checks below run against a lane screen
        // that is already showing.
        waitUntil("lane", () -> text(a, R.id.good_name_tv).equals("食用油"));
        closeDialogBeforeItsExpiredReply(a, R.id.good_name_tv);
        openDialogsExpiredReplyOpensLogin(a, R.id.good_name_tv);
    }
}
