/*
 * Tests the device-inspection tab against the stub server. It covers inspecting a bag: the code is
 * typed or scanned, then the bag is scored, photographed and submitted so its owner gains points.
 * It also covers judging drops at environment buckets with a pass or fail verdict. Helpers walk
 * from MainActivity's tab to an entry screen. They step through the image picker and its camera by
 * passing activity results along by hand, and find list rows by their text. The 3000 dp tall
 * screen lets whole lists lay out, which matters because rows and row read only attached children.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.CheckEvaluateActivity;
import com.example.jingw.jingweirecyle.activity.CheckResultActivity;
import com.example.jingw.jingweirecyle.activity.CheckSelectActivity;
import com.example.jingw.jingweirecyle.activity.DeliverRecordActivity;
import com.example.jingw.jingweirecyle.activity.EnvironmenProtectDeviceActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.ScanActivity;
import com.example.jingw.jingweirecyle.view.ImageUploadView;
import com.google.zxing.client.android.Intents;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.State;

/** Device-inspection tab: bag inspection (J17) and environment devices with drop checks (J18). */
@Config(qualifiers = "w360dp-h3000dp")
public class InspectionJobsTest extends AppTest {

    /** Logs in, opens the device-inspection tab in MainActivity and taps one of its entries. */
    private static Intent fromDeviceTab(int entry) {
        loginAs("zhangsan", "123456");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Clicking the radio button switches MainActivity to the device tab.
        main.findViewById(R.id.main_radio_device).performClick();
        // The tab's content appears only after the looper runs, so the wait lasts until the entry
        // view exists and is shown.
        waitUntil("device tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        // performClick does not idle, so the started intent is read right away and handed back for
        // the caller to start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue("the entry opened nothing", next != null);
        return next;
    }

    private static CheckSelectActivity openCheckSelect() {
        return start(CheckSelectActivity.class, fromDeviceTab(R.id.dry_wet_check_ll));
    }

    private static void typeCode(Activity a, String code) {
        ((EditText) a.findViewById(R.id.scan_number_et)).setText(code);
        idle(); // ButterKnife takes one click per frame
        // The sure button sends the typed code; an empty code is refused on the screen, and other
        // codes go to the server.
        a.findViewById(R.id.check_sure_btn).performClick();
    }

    private static Intent scan(Activity select) {
        // Idling first lets ButterKnife re-enable clicks after any earlier tap, so this click is
        // not dropped.
        idle();
        select.findViewById(R.id.check_scan_btn).performClick();
        Intent scan = shadowOf(select).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    private static CheckEvaluateActivity evaluateOpened(Activity select, String code) {
        // The evaluate screen starts only after the server accepts the code.
        waitUntil("evaluate screen", () -> shadowOf(select).peekNextStartedActivity() != null);
        CheckEvaluateActivity ev = next(select, CheckEvaluateActivity.class);
        // The owner, type and points fields fill from a later server reply, so the wait covers all
        // three texts.
        waitUntil("owner and type", () -> !text(ev, R.id.check_user_name_tv).isEmpty()
                && text(ev, R.id.rubbish_type_tv).startsWith("垃圾类型：") && text(ev, R.id.rubbish_point_tv).startsWith("本次积分："));
        assertEquals("垃圾袋编号：" + code, text(ev, R.id.rubbish_number_tv));
        return ev;
    }

    /** The evaluation screen of the bag, opened by its typed code, with the camera allowed. */
    private static CheckEvaluateActivity evaluateWithCamera(String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckSelectActivity select = openCheckSelect();
        typeCode(select, code);
        return evaluateOpened(select, code);
    }

    /** Taps the add cell, lets the picker stand-in take a photo through the camera, feeds it back. */
    private static void takePhoto(CheckEvaluateActivity ev, boolean awaitUpload) throws Exception {
        // The upload count before the photo lets the wait below require exactly one new upload.
        int uploads = server.state.uploads.size();
        // FileProvider keeps its roots in a static cache, but each Robolectric test has new directories
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ev.findViewById(R.id.upload_add_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ev).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started as a real activity from the requested intent, and it then asks the
        // camera for a photo.
        ImageGridActivity grid = start(ImageGridActivity.class, pick.intent);
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the FileProvider uri is /<root name>/<path under that root> (res/xml/file_paths.xml)
        List<String> seg = out.getPathSegments();
        // The first path segment names the FileProvider root; the rest is the file's path under
        // it.
        File root = "external_files".equals(seg.get(0)) ? grid.getExternalFilesDir(null) : grid.getFilesDir();
        File photo = new File(root, String.join("/", seg.subList(1, seg.size())));
        assertTrue("camera target " + photo, photo.isFile());
        // Writes a few bytes into the file the camera was asked to fill, so the picker gets a
        // non-empty photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // RESULT_OK from the camera makes the grid finish. Its result is then passed to the
        // evaluation screen as the picker's answer.
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(grid.isFinishing());
        shadowOf(ev).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // With awaitUpload false the caller can act while the upload is still pending.
        if (awaitUpload) waitUntil("upload", () -> "图片上传成功！".equals(toast()) && server.state.uploads.size() == uploads + 1);
    }

    @Test
    public void bagInspectionScoresPhotoAndCreditsOwner() throws Exception {
        CheckEvaluateActivity ev = evaluateWithCamera("BAG-1001-A");
        assertEquals("王小明", text(ev, R.id.check_user_name_tv));
        assertEquals("垃圾类型：厨余垃圾", text(ev, R.id.rubbish_type_tv));
        GridView grid = ev.findViewById(R.id.score_gv);
        // The third score cell shows 8, and clicking it selects that score.
        View eight = grid.getChildAt(2);
        assertEquals("8", ((TextView) eight.findViewById(R.id.score_tv)).getText().toString());
        grid.performItemClick(eight, 2, 2);
        // The points shown are the score times two: 8 gives 16, and the owner's balance rises by
        // the same 16 after submitting.
        waitUntil("points", () -> "本次积分：16".equals(text(ev, R.id.rubbish_point_tv)));

        takePhoto(ev, true);
        ImageUploadView photos = ev.findViewById(R.id.iv_load);
        assertEquals(1, photos.getImageList().size());
        assertTrue(ev.findViewById(R.id.upload_image_iv).isShown());
        // The id of the newest upload must be the only resource attached to the stored check.
        String uploaded = server.state.uploads.get(server.state.uploads.size() - 1).Id;

        State.Resident owner = server.state.resident("101");
        int before = owner.Points;
        ev.findViewById(R.id.submit_result_tv).performClick();
        waitUntil("submit", () -> "提交成功".equals(toast()) && ev.isFinishing());
        assertEquals(before + 8 * 2, owner.Points);
        State.BagCheck check = server.state.bagChecks.get(server.state.bagChecks.size() - 1);
        assertEquals("BAG-1001-A", check.Qrcode);
        assertEquals(8, check.Score);
        assertEquals(Arrays.asList(uploaded), check.ResourceIds);
    }

    @Test
    public void codeEntryBranches() {
        CheckSelectActivity select = openCheckSelect();
        // An empty code is refused on the screen with a prompt. An unknown code gets the server's
        // message, and nothing starts.
        typeCode(select, "");
        assertEquals("请填写巡检码!", toast());
        typeCode(select, "NO-SUCH-BAG");
        waitUntil("server message", () -> "无效的垃圾袋二维码".equals(toast()));
        assertNull(shadowOf(select).getNextStartedActivity());

        // A cancelled scan only shows a toast.
        shadowOf(select).receiveResult(scan(select), Activity.RESULT_CANCELED, null);
        assertEquals("取消扫描", toast());
        shadowOf(select).receiveResult(scan(select), Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "BAG-1002-A"));
        CheckEvaluateActivity ev = evaluateOpened(select, "BAG-1002-A");
        assertEquals("赵丽", text(ev, R.id.check_user_name_tv));
    }

    @Test
    public void photoCanBeDeletedAndCheckedBagIsNotCreditedAgain() throws Exception {
        CheckEvaluateActivity ev = evaluateWithCamera("BAG-1003-B");
        takePhoto(ev, true);
        ev.findViewById(R.id.upload_del_tv).performClick();
        assertEquals(0, ((ImageUploadView) ev.findViewById(R.id.iv_load)).getImageList().size());
        // Deleting empties the image list and removes the preview view from the layout, so the
        // lookup finds nothing.
        assertNull(ev.findViewById(R.id.upload_image_iv));

        State.Resident owner = server.state.resident("103");
        int before = owner.Points, checks = server.state.bagChecks.size();
        ev.findViewById(R.id.submit_result_tv).performClick();
        // Nothing signals a refusal, so the test idles for 1.5 s of real time before checking that
        // nothing changed.
        settle(1500);
        assertFalse("a refused submit keeps the screen open", ev.isFinishing());
        assertFalse("提交成功".equals(toast()));
        assertEquals(before, owner.Points);
        assertEquals(checks, server.state.bagChecks.size());
    }

    @Test
    public void deletedPhotoIsNotSubmittedAndSubmitWaitsForUploads() throws Exception {
        CheckEvaluateActivity ev = evaluateWithCamera("BAG-1004-A");
        takePhoto(ev, true);
        ev.findViewById(R.id.upload_del_tv).performClick();
        // The second photo's upload is left pending, so the submit below runs before its answer.
        takePhoto(ev, false);
        // the upload's answer is handled only when the main looper runs, so this tap comes first on any machine
        ev.findViewById(R.id.submit_result_tv).performClick();
        // A submit while an upload is pending is held back with a wait toast.
        assertEquals("图片上传中，请稍候", toast());
        waitUntil("upload", () -> "图片上传成功！".equals(toast()));
        String kept = server.state.uploads.get(server.state.uploads.size() - 1).Id;
        ev.findViewById(R.id.submit_result_tv).performClick();
        waitUntil("submit", () -> "提交成功".equals(toast()) && ev.isFinishing());
        // Only the second photo's id is submitted; the deleted one is left out.
        assertEquals(Arrays.asList(kept), server.state.bagChecks.get(server.state.bagChecks.size() - 1).ResourceIds);
    }

    /**
     * Reads only the rows attached to the RecyclerView, so rows scrolled out of the layout are
     * missing from the result.
     */
    private static List<String> rows(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) {
                l.add(t.getText().toString());
            }
        }
        return l;
    }

    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        // The failure lists the texts that were visible, to show what the list held instead.
        throw new AssertionError("no row " + text + " in " + rows(rv, id));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
    }

    /** Opens a bucket's drop records, the record of the named resident, and gives the verdict. */
    private static void checkDrop(EnvironmenProtectDeviceActivity devices, String bucketNo, String resident,
                                  int verdict, String shown) {
        // Tapping the bucket's row opens its drop records.
        row(list(devices), R.id.env_device_num_tv, "设备号：" + bucketNo).performClick();
        DeliverRecordActivity drops = next(devices, DeliverRecordActivity.class);
        RecyclerView rv = list(drops);
        // Drops load from the server, so the wait lasts until the named resident's record appears.
        waitUntil("drops", () -> rows(rv, R.id.deliver_user_tv).contains("投放人：" + resident));
        View record = row(rv, R.id.deliver_user_tv, "投放人：" + resident);
        assertEquals("未审核", ((TextView) record.findViewById(R.id.deliver_check_tv)).getText().toString());
        record.performClick();
        CheckResultActivity result = next(drops, CheckResultActivity.class);
        waitUntil("drop and resident", () -> resident.equals(text(result, R.id.result_user_name_tv)));
        // substring(3) drops the three-character label before the card number, and the rest is
        // used to find the resident on the server.
        State.Resident r = server.state.residentByCard(text(result, R.id.result_card_number_tv).substring(3));
        assertEquals(resident, r.Name);
        assertEquals("卡号：" + r.EntityNo, text(result, R.id.check_result_card_number_tv));
        assertEquals("总积分：" + r.Points, text(result, R.id.result_user_point_tv));
        // verdict is the id of the pass or fail control.
        result.findViewById(verdict).performClick();
        waitUntil("verdict", () -> "提交成功".equals(toast()) && result.isFinishing());
        // After the result screen finishes, the drop list reloads. The wait lasts until the
        // record's status text reads shown.
        waitUntil("reloaded list", () -> rows(rv, R.id.deliver_check_tv).size() > 0
                && shown.equals(((TextView) row(rv, R.id.deliver_user_tv, "投放人：" + resident)
                .findViewById(R.id.deliver_check_tv)).getText().toString()));
    }

    @Test
    public void passedDropCreditsResidentAndShowsChecked() {
        EnvironmenProtectDeviceActivity devices = start(EnvironmenProtectDeviceActivity.class, fromDeviceTab(R.id.recover_check_ll));
        // The seed holds at least seven buckets, with T-0001 listed first.
        waitUntil("buckets", () -> rows(list(devices), R.id.env_device_num_tv).size() >= 7);
        assertEquals("设备号：T-0001", rows(list(devices), R.id.env_device_num_tv).get(0));
        State.Resident r = server.state.resident("101");
        int before = r.Points;
        State.Launch drop = server.state.launch("501");
        checkDrop(devices, "T-0001", "王小明", R.id.pass_tv, "审核通过");
        assertTrue(drop.IsCheck && drop.IsPass);
        // A passed drop adds that drop's points to the resident.
        assertEquals(before + drop.getPoints(), r.Points);
    }

    @Test
    public void listPagesAndSearchesAndFailedDropGivesNoPoints() {
        // four more buckets for this test only: the list then needs a second page of 10
        List<State.Device> extra = new ArrayList<>();
        // Adds bucket ids 901 to 904 with numbers P-0901 to P-0904, all in house 1.
        for (int i = 901; i <= 904; i++) {
            State.Device d = new State.Device();
            d.Id = "" + i;
            d.Kind = "bucket";
            d.Name = d.Address = "临时桶";
            d.EquipmentNo = "P-0" + i;
            d.HouseId = 1;
            extra.add(d);
        }
        server.state.buckets.addAll(extra);
        try {
            EnvironmenProtectDeviceActivity devices = start(EnvironmenProtectDeviceActivity.class, fromDeviceTab(R.id.recover_check_ll));
            // P-0904 is the last added bucket, so seeing it means the second page has loaded.
            waitUntil("two pages", () -> rows(list(devices), R.id.env_device_num_tv).contains("设备号：P-0904"));
            List<String> shown = rows(list(devices), R.id.env_device_num_tv);
            assertEquals(server.state.buckets.size(), shown.size());
            // Equal sizes with no duplicates show that paging neither skips nor repeats a bucket.
            assertEquals(shown.size(), new HashSet<>(shown).size());
            assertEquals("设备号：T-0001", shown.get(0));
            ((EditText) devices.findViewById(R.id.device_search_et)).setText("t-0003");
            devices.findViewById(R.id.device_search_btn).performClick();
            // The lowercase query still finds T-0003 and only it.
            waitUntil("search", () -> rows(list(devices), R.id.env_device_num_tv).equals(Arrays.asList("设备号：T-0003")));
            State.Resident r = server.state.resident("102");
            int before = r.Points;
            checkDrop(devices, "T-0003", "赵丽", R.id.not_pass_tv, "审核不通过");
            State.Launch drop = server.state.launch("503");
            assertTrue(drop.IsCheck && !drop.IsPass);
            // A failed verdict marks the drop as checked but leaves the resident's points
            // unchanged.
            assertEquals(before, r.Points);
        } finally {
            server.state.buckets.removeAll(extra);
        }
    }

    private static void settle(long ms) {
        // Waits for real time to pass while idling the main looper, with nothing else to wait for.
        long end = System.currentTimeMillis() + ms;
        waitUntil("time", () -> System.currentTimeMillis() > end);
    }
}
