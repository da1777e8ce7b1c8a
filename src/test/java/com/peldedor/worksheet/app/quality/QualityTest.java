/*
 * Runs the quality-check screens under Robolectric against the shared backend. Every test begins
 * with download(), which empties the four local quality tables, logs in, downloads through the
 * 品质核查 tile and waits for ten contents rows and five tasks. Two tests score items on
 * QualityScoreActivity, check the local LitePal rows, upload from the to-do tab and read the
 * stored item back through QualityApiRows. The third walks the list tabs and a finished task's
 * item result.
 */
package com.peldedor.worksheet.app.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import java.io.InputStream;
import java.net.URL;

import com.cg.baseproject.litepay.LitePal;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.quality.checkitemdetail.QualityCheckItemDetailActivity;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckDescTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.app.quality.detail.QualityDetailActivity;
import com.peldedor.worksheet.app.quality.qualitylist.QualityListActivity;
import com.peldedor.worksheet.app.quality.score.QualityScoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class QualityTest {
    /**
     * Set once for the class, before any test runs.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = Host.backend();
    }

    /** Log in, download from the tile, open a check, score an item and upload it from the to-do tab. */
    @Test
    public void downloadScoreAndUpload() throws Exception {
        Activity main = download();
        // A condition that never holds makes await wait out its full 1500, so the download can
        // settle before the tile is tapped again.
        Host.await(() -> false, 1500);
        Views.tap(main.getWindow().getDecorView(), "品质核查");
        Activity list = Host.next(main);
        assertTrue(list instanceof QualityListActivity);
        assertTrue(Host.shows(list, "消防通道核查"));
        // 绿化养护核查 is the finished task, which the third test finds only on the 已完成 tab.
        assertFalse(Host.shows(list, "绿化养护核查"));

        Views.tap(list.getWindow().getDecorView(), "大堂卫生核查");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof QualityDetailActivity);
        assertTrue(Host.shows(detail, "地毯清洁"));
        Views.tap(detail, "打分");
        Activity score = Host.next(detail);
        assertTrue(score instanceof QualityScoreActivity);
        assertTrue(Host.shows(score, "地面无纸屑"));
        score.findViewById(R.id.tv_score).performClick();
        // The two wheels give the whole part and the tenths: 8 and 5 make the 8.5 later stored as
        // checkItemScore.
        Ui.pickScore(8, 5);
        score.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功"));
        // A successful submit closes the score screen.
        assertTrue(score.isFinishing());

        main.findViewById(R.id.ll_daiban).performClick();
        // Returns true only when a 上传 button was found and tapped in main's lists.
        assertTrue(Views.tapInLists(main.getWindow().getDecorView(), "上传"));
        JsonObject item = QualityApiRows.item(backend, 101, 111);
        // Polls the backend row until the asynchronous upload sets status 1186; the local row must
        // show the same code after the re-download.
        assertTrue(Host.await(() -> item.get("checkItemStatusCode").getAsInt() == 1186));
        assertEquals(8.5, item.get("checkItemScore").getAsDouble(), 0);
        assertEquals("张三", item.get("checkItemExecutorName").getAsString());
        // the download after the upload takes the stored scores and leaves the local data current
        JsonObject task = backend.state.find("quality_tasks", "qcTaskId", 101);
        // The local load time for DAIBAN_QUALITY matches the task's updateTime only after the
        // post-upload download has stored it.
        assertTrue(Host.await(() -> QualityDataMgr.getInstance().getLoadTime(DaiBanType.DAIBAN_QUALITY) == task.get("updateTime").getAsLong()));
        assertTrue(Host.await(() -> LitePal.where("qcCheckItemId = ? and checkItemStatusCode = ? and isChange = ?", "111", "1186", "0").count(QualityCheckItemTab.class) == 1));
    }

    /** Submitting needs a score, and a photo where the item demands one; a scored item raises a repair. */
    @Test
    public void scoringRules() throws Exception {
        Activity main = download();
        // Opens the score screen directly on task 101, item 112, whose plan demands a photo,
        // marked by the asterisk in the title.
        Intent open = new Intent(main, QualityScoreActivity.class).putExtra("task_id", 101)
                .putExtra("qcStandardItemId", 11).putExtra("checkitem_info", 112);
        Activity score = Robolectric.buildActivity(QualityScoreActivity.class, open).setup().get();
        assertTrue(Host.await(() -> Host.shows(score, "地毯无污渍")));
        assertTrue(Host.shows(score, "* 上传照片"));
        // Without a score the submit is refused; with 4.0 it is refused again for the missing
        // photo, and the screen stays open.
        score.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("请打分后提交~"));
        score.findViewById(R.id.tv_score).performClick();
        Ui.pickScore(4, 0);
        score.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("后台设置必须上传照片~"));
        assertFalse(score.isFinishing());

        // the photo comes back from the camera through the doodle screen; the title keeps its word
        String photo = Views.photo(score, "qc112.jpg");
        Views.doodled(score, photo);
        assertTrue(Host.shows(score, "* 上传照片(1/5)"));
        score.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功"));
        // A local submit moves task 101 to status 1181, flags item 112 with isChange and keeps the
        // local photo path as its first attachment.
        QualityTaskTab task = LitePal.where("qcTaskId = ?", "101").find(QualityTaskTab.class).get(0);
        assertEquals(1181, task.taskStatusCode);
        QualityCheckItemTab item = LitePal.where("qcCheckItemId = ?", "112").find(QualityCheckItemTab.class).get(0);
        assertTrue(item.isChange);
        assertEquals(photo, item.checkItemCheckAttachments.get(0));
        // uploaded, the photo is kept as an address that answers with the picture
        main.findViewById(R.id.ll_daiban).performClick();
        assertTrue(Views.tapInLists(main.getWindow().getDecorView(), "上传"));
        JsonObject stored = QualityApiRows.item(backend, 101, 112);
        // Waits until the uploaded item holds exactly one attachment; opening it as a URL must
        // then yield at least one byte.
        assertTrue(Host.await(() -> stored.has("checkItemCheckAttachments") && stored.getAsJsonArray("checkItemCheckAttachments").size() == 1));
        try (InputStream in = new URL(stored.getAsJsonArray("checkItemCheckAttachments").get(0).getAsString()).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // 立即报修 opens a public-area repair for the item
        Activity again = Robolectric.buildActivity(QualityScoreActivity.class, open).setup().get();
        Host.await(() -> false, 300);
        Views.tap(again.getWindow().getDecorView(), "立即报修");
        Activity repair = Host.next(again);
        assertNotNull(repair);
        // The repair screen gets the whole item as a serializable extra, checked by its id 112.
        assertEquals(112, ((QualityCheckItemTab) repair.getIntent().getSerializableExtra("checkitem_info")).qcCheckItemId);
    }

    /** The tabs filter by state and role; a checked item of a finished task opens its result. */
    @Test
    public void tabsAndCheckedItemResult() throws Exception {
        Activity main = download();
        // Built directly, with no tile tap; every 500 pause after a tab change lets the list
        // reload before it is checked.
        Activity list = Robolectric.buildActivity(QualityListActivity.class).setup().get();
        Host.await(() -> false, 500);
        assertTrue(listed(list, "大堂卫生核查"));
        assertFalse(listed(list, "车库照明核查"));
        assertFalse(listed(list, "电梯运行核查"));
        TabLayout tabs = list.findViewById(R.id.tablayout_material);
        // Tab 2 lists 车库照明核查 but not the finished 绿化养护核查; tab 3 lists 电梯运行核查; tab 1, 已完成, counts
        // one task.
        tabs.getTabAt(2).select();
        Host.await(() -> false, 500);
        assertTrue(listed(list, "车库照明核查"));
        assertFalse(listed(list, "绿化养护核查"));
        tabs.getTabAt(3).select();
        Host.await(() -> false, 500);
        assertTrue(listed(list, "电梯运行核查"));
        assertFalse(listed(list, "大堂卫生核查"));
        tabs.getTabAt(1).select();
        Host.await(() -> false, 500);
        assertTrue(Host.shows(list, "已完成(1)"));

        Views.tap(list.getWindow().getDecorView(), "绿化养护核查");
        Activity detail = Host.next(list);
        assertTrue(Host.shows(detail, "已完成"));
        Views.tap(detail.getWindow().getDecorView(), "草坪修剪");
        // A checked item of the finished task opens its result, showing the score out of ten, the
        // remark and the repair number.
        Activity result = Host.next(detail);
        assertTrue(result instanceof QualityCheckItemDetailActivity);
        assertTrue(Host.shows(result, "8.0/10.0"));
        assertTrue(Host.shows(result, "边角未修剪"));
        assertTrue(Host.shows(result, "GD20231201002"));
    }

    private static boolean listed(Activity screen, String text) throws Exception {
        return Views.listed(screen.getWindow().getDecorView(), text) != null;
    }

    /** Logs in and downloads from the tile onto a device with no quality data (the local store outlives a test). */
    private static Activity download() throws Exception {
        // Emptying all four tables makes the local counts checked below exact, whatever earlier
        // tests left behind.
        for (Class<?> table : new Class<?>[]{QualityTaskTab.class, QualityCheckItemGroupTab.class, QualityCheckItemTab.class, QualityCheckDescTab.class}) {
            LitePal.deleteAll(table);
        }
        Activity main = Host.login();
        Views.openTile(main, "品质核查");
        // the contents are stored last
        assertTrue(Host.await(() -> LitePal.count(QualityCheckDescTab.class) == 10));
        // Once the contents are in, all five seeded tasks are expected locally.
        assertEquals(5, LitePal.count(QualityTaskTab.class));
        return main;
    }
}
