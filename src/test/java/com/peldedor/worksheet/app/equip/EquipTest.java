/*
 * Exercises the equipment-maintenance module through its screens: downloading tasks from the
 * services tile, filtering them by tab, filling check items and a record, and uploading from the
 * to-do tab. Results are checked in the backend's "equip_tasks" and "equip_versions" tables. The
 * static helpers form a small driver: openTaskList downloads through the tile's question and waits
 * for the progress dialog to close, and inList and doTask find and open a task row. choose picks a
 * check result, and inRow searches only the to-do tab's 设备维护 row. Tests that change backend rows
 * hold backend.state's monitor while doing so, and where the change would affect later tests they
 * restore it in finally.
 */
package com.peldedor.worksheet.app.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.adddevicerecord.EquipAddRecordActivity;
import com.peldedor.worksheet.app.equip.checkitem.EquipCheckItemActivity;
import com.peldedor.worksheet.app.equip.taskdetail.EquipTaskDetailActivity;
import com.peldedor.worksheet.app.equip.tasklist.EquipTaskListActivity;
import com.peldedor.worksheet.wigget.PicGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EquipTest {
    /**
     * Set once before the class and read directly by the tests to check what the uploads stored.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = Host.backend();
        // The record screen later shows this address and the uploaded task carries this latitude,
        // so these properties fix the location for every test in the class.
        System.setProperty("location.latitude", "31.23");
        System.setProperty("location.longitude", "121.47");
        System.setProperty("location.address", "一街区地下室");
    }

    /** Download from the tile, record task 1001 with its check items, a note and a photo, upload from the to-do tab. */
    @Test
    public void downloadRecordAndUpload() throws Exception {
        Activity main = Host.login();
        Activity list = openTaskList(main);
        assertTrue(list instanceof EquipTaskListActivity);
        Activity detail = doTask(list, "1号生活水泵");
        assertTrue(detail instanceof EquipTaskDetailActivity);
        // The detail fills in after it loads, so the state 未执行 and the device number are awaited
        // rather than read at once.
        assertTrue(Host.await(() -> Host.shows(detail, "未执行") && Host.shows(detail, "SB-501")));
        detail.findViewById(R.id.btn_maintain).performClick();
        Activity check = Host.next(detail);
        assertTrue(check instanceof EquipCheckItemActivity);
        // One item is marked 正常 and one 异常. The record screen then shows 异常 as the result.
        choose(check, "运行声音是否正常", "正常");
        choose(check, "管道有无渗漏", "异常");
        check.findViewById(R.id.btn_save).performClick();
        Activity record = Host.next(check);
        assertTrue(record instanceof EquipAddRecordActivity);
        assertTrue(Host.await(() -> Host.shows(record, "一街区地下室")));
        assertEquals("异常", ((TextView) record.findViewById(R.id.txt_result)).getText().toString());
        ((CountEditView) record.findViewById(R.id.txt_remark)).setContentText("东侧管道接口渗水");
        ((PicGridView) record.findViewById(R.id.recyclerview)).setPicList(Views.photo(record, "equip_1001.jpg"), "equip_1001.jpg");
        record.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("保存成功"));

        // The upload is started from the to-do tab, where the 设备维护 row offers 上传 once a record has
        // been saved.
        main.findViewById(R.id.ll_daiban).performClick();
        View todo = main.findViewById(R.id.listView);
        assertTrue(Host.await(() -> inRow(todo, "上传") != null));
        inRow(todo, "上传").performClick();
        // tv_tishi is awaited first, so that getLatestDialog returns the progress dialog and not
        // an earlier one.
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi) != null);
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue(Host.await(() -> "完成！".equals(text(load, R.id.tv_tishi))));

        JsonObject task = backend.state.find("equip_tasks", "taskId", 1001);
        assertEquals(1, task.get("taskPerformState").getAsInt());
        assertEquals(1, task.get("executeResult").getAsInt());
        assertEquals("东侧管道接口渗水", task.get("executeRemark").getAsString());
        assertEquals("张三", task.get("executeUserName").getAsString());
        assertEquals("31.23", task.get("executePositionLat").getAsString());
        // Index 1 is the second check item, 管道有无渗漏, which was marked 异常 and is stored with
        // checkResult 2.
        assertEquals(2, task.getAsJsonArray("checkItem").get(1).getAsJsonObject().get("checkResult").getAsInt());
        assertTrue(task.getAsJsonArray("executeAttachments").get(0).getAsString().endsWith("equip_1001.jpg"));
        // The next check-update shows the data current: the tile offers neither upload nor update.
        assertTrue(Host.await(() -> inRow(todo, "上传") == null && inRow(todo, "更新") == null && inRow(todo, "下载") == null));
    }

    /** The tabs filter the tasks; rows of tasks that must be scanned or have not begun cannot be done. */
    @Test
    public void tabsFilterTheTasksAndGuardTheirRows() throws Exception {
        EquipTaskListActivity list = (EquipTaskListActivity) openTaskList(Host.login());
        View scanOnly = Views.rowOf(inList(list, "消防喷淋泵"));
        // A task that must be scanned has its 执行 button hidden, and tapping the row itself only
        // shows a toast.
        assertEquals(View.GONE, scanOnly.findViewById(R.id.tv_do).getVisibility());
        scanOnly.performClick();
        assertTrue(Host.toasted("该任务必须扫码执行！"));

        // Tab 1 lists 低压配电柜 but not 1号生活水泵, so switching tabs replaces the rows instead of adding
        // to them.
        tab(list, 1);
        assertNotNull(inList(list, "低压配电柜"));
        assertNull(inList(list, "1号生活水泵"));
        tab(list, 2);
        assertNotNull(inList(list, "检查正常"));
        tab(list, 3);
        // On tab 3 the task has not begun, and its row refuses with a toast instead of opening.
        Views.rowOf(inList(list, "1号生活水泵")).performClick();
        assertTrue(Host.toasted("任务还没开始~"));
    }

    /** Every check item needs a result; an abnormal result needs a note; an overdue task needs a timeout note. */
    @Test
    public void missingValuesAreRefusedOnTheScreen() throws Exception {
        Activity list = openTaskList(Host.login());
        Activity detail = doTask(list, "低压配电柜");
        assertTrue(Host.await(() -> Host.shows(detail, "未执行")));
        detail.findViewById(R.id.btn_maintain).performClick();
        Activity check = Host.next(detail);
        // Saving with no item chosen is refused. The loop below drains every started intent and
        // requires that none names a component, so no screen was opened.
        check.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("请检查完成所有检查项后进行下一步~"));
        for (android.content.Intent i; (i = Shadows.shadowOf(check).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
        choose(check, "曳引机温度", "异常");
        check.findViewById(R.id.btn_save).performClick();
        Activity record = Host.next(check);
        // Because an item is 异常, saving the record without a note is refused.
        record.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("请填写说明~~"));
        assertFalse(record.isFinishing());

        tab((EquipTaskListActivity) list, 1);
        // On tab 1 the same equipment name leads to an overdue task, which shows 已超时 in its
        // detail.
        Activity late = doTask(list, "低压配电柜");
        assertTrue(Host.await(() -> Host.shows(late, "已超时")));
        // Overdue since its end, the close of yesterday: under a day, not counted from its start.
        assertFalse(Views.text(late, R.id.tv_chao).contains("天"));
        late.findViewById(R.id.btn_maintain).performClick();
        Activity lateRecord = Host.next(late);
        assertTrue(lateRecord instanceof EquipAddRecordActivity);
        // The overdue record shows the ll_chao timeout-note section, and saving while that note is
        // empty is refused.
        assertEquals(View.VISIBLE, lateRecord.findViewById(R.id.ll_chao).getVisibility());
        lateRecord.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("请填写超时说明~~"));
        assertFalse(lateRecord.isFinishing());
    }

    /** The to-do tile asks for the download first, then follows the server's data version. */
    @Test
    public void theToDoTileDownloadsAndShowsServerChanges() throws Exception {
        Activity main = Host.login();
        View todo = main.findViewById(R.id.listView);
        assertTrue(Host.await(() -> inRow(todo, "下载") != null));
        // Tapping the row before anything has been downloaded only shows a toast.
        Views.rowOf(Views.find(todo, "设备维护")).performClick();
        assertTrue(Host.toasted("本地尚没有数据,请先下载数据"));
        inRow(todo, "下载").performClick();
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi) != null);
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue(Host.await(() -> "完成！".equals(text(load, R.id.tv_tishi))));
        // After the download the local data matches the server, so the row offers neither 下载 nor
        // 更新.
        assertTrue(Host.await(() -> inRow(todo, "下载") == null && inRow(todo, "更新") == null));

        JsonObject version = backend.state.find("equip_versions", "projectId", 1);
        // The change is made while holding backend.state's monitor, so it cannot interleave with
        // other code that locks the same state.
        synchronized (backend.state) {
            // Raising eiTaskUpdateTime by one makes the server's version newer than the one
            // downloaded.
            version.addProperty("eiTaskUpdateTime", version.get("eiTaskUpdateTime").getAsLong() + 1);
        }
        // A fresh login repeats the version check, and the row now offers 更新.
        View again = Host.login().findViewById(R.id.listView);
        assertTrue(Host.await(() -> Views.find(again, "更新") != null));
    }

    /** An upload the server refuses is reported, and the record stays waiting for upload. */
    @Test
    public void aRefusedUploadKeepsTheRecordPending() throws Exception {
        Activity main = Host.login();
        Activity detail = doTask(openTaskList(main), "3栋1号电梯");
        assertTrue(Host.await(() -> Host.shows(detail, "未执行")));
        detail.findViewById(R.id.btn_maintain).performClick();
        Activity record = Host.next(detail);
        assertTrue(record instanceof EquipAddRecordActivity);
        record.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("保存成功"));

        JsonObject task = backend.state.find("equip_tasks", "taskId", 1002);
        synchronized (backend.state) {
            // Marking task 1002 with taskPerformState 2 makes the server refuse its upload with
            // 任务已作废：1002.
            task.addProperty("taskPerformState", 2);
        }
        try {
            main.findViewById(R.id.ll_daiban).performClick();
            View todo = main.findViewById(R.id.listView);
            assertTrue(Host.await(() -> inRow(todo, "上传") != null));
            inRow(todo, "上传").performClick();
            // String.valueOf covers the time before any toast exists, when Host.toast() may return
            // null.
            assertTrue(Host.await(() -> String.valueOf(Host.toast()).contains("任务已作废：1002")));
            // 上传 is still offered, which shows the refused record is still pending.
            assertNotNull(inRow(todo, "上传"));
        } finally {
            synchronized (backend.state) {
                // The backend is shared by all tests in the class, so the task is reset to 0 even
                // if an assertion fails.
                task.addProperty("taskPerformState", 0);
            }
        }
    }

    /** A task that must be scanned is done from the equipment screen the scan opens; wrong codes are refused. */
    @Test
    public void scanningOpensTheEquipmentAndItsTasks() throws Exception {
        Activity list = openTaskList(Host.login());
        scan(list, "not a code");
        assertTrue(Host.toasted("请扫描正确的设备二维码"));
        scan(list, "{\"busProjectId\":1,\"equipmentId\":999}");
        assertTrue(Host.toasted("您扫描的设备暂无维护任务"));
        // An id of 504 in project 1 opens the equipment screen, whose header counts done tasks out
        // of all tasks: 0/1 before the save and 1/1 after it.
        scan(list, "{\"busProjectId\":1,\"equipmentId\":504}");
        Activity equip = Host.next(list);
        assertTrue(Host.await(() -> Host.shows(equip, "设备任务列表（0/1）") && Host.shows(equip, "XF-504")));
        // The row is found by its 执行 text, and the click goes to that row's tv_do.
        Views.rowOf(Views.find(equip.findViewById(R.id.listView), "执行")).findViewById(R.id.tv_do).performClick();
        Activity record = Host.next(equip);
        assertTrue(record instanceof EquipAddRecordActivity);
        record.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("保存成功"));
        assertTrue(Host.await(() -> Host.shows(equip, "设备任务列表（1/1）")));
    }

    /** Taps 扫一扫 and answers the scan screen with the content. */
    static void scan(Activity list, String content) {
        // The scanner itself is never run. The intent that Host.started reports is answered with
        // RESULT_OK and the content in the "codedContent" extra.
        list.findViewById(R.id.ll_scan).performClick();
        android.content.Intent started = Host.started(list);
        Shadows.shadowOf(list).receiveResult(started, Activity.RESULT_OK, new android.content.Intent().putExtra("codedContent", content));
    }

    static void tab(EquipTaskListActivity list, int index) throws Exception {
        ((android.support.design.widget.TabLayout) list.findViewById(R.id.commonTab)).getTabAt(index).select();
        // The condition never holds, so this call acts as a fixed pause of 500 while the chosen
        // tab's list reloads.
        Host.await(() -> false, 500);
    }

    /** Scrolls the task list until a row shows the text; null if none does. */
    static View inList(Activity list, String text) throws Exception {
        RecyclerView rv = Views.first(list.findViewById(R.id.listView), RecyclerView.class);
        // Waits up to 3000 for the adapter to have rows. Only after that can scrollTo bring the
        // row with the text into view and return it.
        Host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 3000);
        return Views.scrollTo(rv, text);
    }

    /** Downloads through the tile's question and opens the task list. */
    static Activity openTaskList(Activity main) throws Exception {
        Views.services(main);
        View tiles = main.findViewById(R.id.rv_moudle);
        assertTrue(Host.await(() -> Views.find(tiles, "设备维护") != null));
        Views.rowOf(Views.find(tiles, "设备维护")).performClick();
        // On first use the tile asks whether to download, and the positive button accepts.
        Views.alert("您本地还没有下载设备维护信息，是否下载？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi) != null);
        Dialog load = ShadowDialog.getLatestDialog();
        // This path reports 同步完成！, while the to-do tab's download and upload report 完成！.
        assertTrue(Host.await(() -> "同步完成！".equals(text(load, R.id.tv_tishi))));
        // The dialog closes a second after the import has finished.
        assertTrue(Host.await(() -> {
            // Each poll advances the main looper's clock by 200 ms, so the delayed close can run
            // without real waiting.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return !load.isShowing();
        }));
        // With the data now local, the same tile opens the task list instead of asking again.
        Views.rowOf(Views.find(tiles, "设备维护")).performClick();
        return Host.next(main);
    }

    /** Taps 执行 on the row of the equipment and returns the screen that opens. */
    static Activity doTask(Activity list, String equipment) throws Exception {
        Views.rowOf(inList(list, equipment)).findViewById(R.id.tv_do).performClick();
        return Host.next(list);
    }

    static void choose(Activity check, String item, String result) {
        // The result label is searched only inside the item's own row, because every check row
        // offers the same labels.
        Views.find(Views.rowOf(Views.find(check.findViewById(R.id.listView), item)), result).performClick();
    }

    static String text(Dialog dialog, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view with the text in the to-do tab's 设备维护 row (other modules' rows have the same buttons). */
    static View inRow(View todo, String text) {
        View title = Views.find(todo, "设备维护");
        // Returns null while the 设备维护 row is absent, so callers can keep polling with Host.await.
        return title == null ? null : Views.find(Views.rowOf(title), text);
    }
}
