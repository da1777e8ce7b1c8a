/*
 * Robolectric tests for the decoration list, the decoration detail and the inspection screen that
 * PatrolHistoryActivity shows. They cover adding an inspection with a photo, filtering by tab and
 * keyword, and who may add inspections. Screen state is compared against the backend's decorations
 * table through Decor.row and count. detail() builds a detail and waits until its room name is
 * filled in. texts() boils the output of Decor.rows down to the distinct texts a check needs.
 */
package com.peldedor.worksheet.app.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailActivity;
import com.peldedor.worksheet.app.decorate.list.DecorateListActivity;
import com.peldedor.worksheet.app.decorate.patrolhistory.PatrolHistoryActivity;
import com.peldedor.worksheet.wigget.PicGridView;
import com.cg.baseproject.view.CountEditView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecorateTest {
    /**
     * Runs once before the tests; count() and Decor.row read the backend this starts.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anInspectionWithAPhotoIsAddedFromTheTile() throws Exception {
        Activity main = Host.login();
        Views.openTile(main, "装修");
        Activity list = Host.next(main);
        assertTrue(list instanceof DecorateListActivity);
        assertTrue(Views.tapInLists(list.getWindow().getDecorView(), "一街区-1号楼1单元101"));
        Activity detail = Host.next(list);
        assertTrue(detail instanceof DecorateDetailActivity);
        // The first inspection's time appearing marks the detail's data as loaded before the
        // remaining texts are checked.
        assertTrue(Host.await(() -> Host.shows(detail, "2024-03-20 10:00:00")));
        assertTrue(Host.shows(detail, "全屋翻新，不动承重墙"));

        // A recorded inspection opens read-only.
        assertTrue(Views.tapInLists(detail.findViewById(R.id.rev_content), "2024-03-20 10:00:00"));
        Activity seen = Host.next(detail);
        assertTrue(seen instanceof PatrolHistoryActivity);
        // In read-only mode the llAdd input block is hidden; the same screen opened through tvAdd
        // shows it.
        assertEquals(View.GONE, seen.findViewById(R.id.llAdd).getVisibility());
        assertEquals("正常", ((TextView) seen.findViewById(R.id.tvType)).getText().toString());
        assertEquals("水电改造按图施工", ((TextView) seen.findViewById(R.id.tvRemark)).getText().toString());

        detail.findViewById(R.id.tvAdd).performClick();
        Activity add = Host.next(detail);
        assertEquals(View.VISIBLE, add.findViewById(R.id.llAdd).getVisibility());
        add.findViewById(R.id.llChooseType).performClick();
        // The second entry of the type chooser is "异常", which the backend then stores as
        // patrolStatusCode "1".
        Views.pick(1);
        assertEquals("异常", ((TextView) add.findViewById(R.id.tvChooseType)).getText().toString());
        ((CountEditView) add.findViewById(R.id.etRemark)).setContentText("楼道堆放垃圾");
        ((PicGridView) add.findViewById(R.id.pgvPic)).setPicList(Views.photo(add, "dec_1001.jpg"), "dec_1001.jpg");
        add.findViewById(R.id.tvAdd).performClick();
        assertTrue(Host.toasted("提交成功"));
        assertTrue(add.isFinishing());

        // The new inspection sits at index 0, so the backend keeps the newest first;
        // inspectionUser is filled in from the logged-in user, not from the form.
        JsonArray inspections = Decor.row("decorations", "decorateId", "DEC1001").getAsJsonArray("inspections");
        JsonObject added = inspections.get(0).getAsJsonObject();
        assertEquals("1", added.get("patrolStatusCode").getAsString());
        assertEquals("张三", added.get("inspectionUser").getAsString());
        assertEquals("dec_1001.jpg", added.getAsJsonArray("attachmentNoList").get(0).getAsJsonObject().get("fileName").getAsString());

        // Back on the detail, it reloads and lists the new inspection first.
        android.app.Instrumentation host = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // Pause then resume mimics returning to the detail, which reloads on resume.
        host.callActivityOnPause(detail);
        host.callActivityOnResume(detail);
        // createTime is set by the backend, so the test reads it from the stored row instead of
        // fixing a value.
        assertTrue(Host.await(() -> Host.shows(detail, added.get("createTime").getAsString())));
        assertTrue(Host.shows(detail, "异常"));
    }

    @Test
    public void theTabsAndTheSearchShowOnlyTheProjectsMatchingDecorations() throws Exception {
        Host.login();
        Activity list = Robolectric.buildActivity(DecorateListActivity.class).setup().get();
        assertTrue(Host.await(() -> Host.shows(list, "一街区-")));
        // Before any tab is chosen, only project 一街区 rows show; units with "A座" belong to the
        // other project.
        String all = Decor.rows(list);
        assertTrue(all, all.contains("一街区-1号楼1单元101") && all.contains("一街区-1号楼1单元201"));
        assertFalse(all, all.contains("A座"));   // project 二街区
        TabLayout tabs = list.findViewById(R.id.tablayout);

        tabs.getTabAt(2).select();
        assertTrue(Host.await(() -> Host.shows(list, "一街区-1号楼1单元201")));
        // Example: rows "[一街区-1号楼1单元201, 装修完毕]" pass through texts() with prefix "一街区-" and other
        // "装修完毕", keeping both texts once each, so the finished tab holds exactly that unit.
        assertEquals("[一街区-1号楼1单元201, 装修完毕]", texts(Decor.rows(list), "一街区-", "装修完毕"));

        tabs.getTabAt(1).select();
        // Waiting until "装修完毕" is gone confirms the finished tab's rows have been replaced by the
        // new tab's rows.
        assertTrue(Host.await(() -> !Host.shows(list, "装修完毕")));
        String decorating = Decor.rows(list);
        assertTrue(decorating, decorating.contains("一街区-1号楼1单元101") && decorating.contains("一街区-1号楼1单元102"));
        assertFalse(decorating, decorating.contains("一街区-1号楼1单元201") || decorating.contains("审核中"));
        // The tab label carries a count that must match the backend. For example, two project-1
        // rows with state "5292" give "装修中(2)".
        assertTrue(Host.shows(list, "装修中(" + count("5292") + ")"));

        // The keyword narrows the chosen tab; one that matches nothing there empties the list.
        Views.search(list, R.id.et_search, "美家");
        // The keyword also changes the tab counts, here to one match under "全部".
        assertTrue(Host.await(() -> Host.shows(list, "全部(1)")));
        // Passing null as the other text matches nothing, because equals(null) is false, so only
        // rows with the prefix are kept.
        assertEquals("[一街区-1号楼1单元102]", texts(Decor.rows(list), "一街区-", null));
        Views.search(list, R.id.et_search, "匠心");
        assertTrue(Host.await(() -> Host.shows(list, "暂无数据")));
        assertFalse(Host.shows(list, "一街区-"));
    }

    /** The distinct texts of the rows that start with the prefix or equal the other text. */
    static String texts(String rows, String prefix, String other) {
        // A LinkedHashSet drops repeats and keeps first-seen order, so a row captured at more than
        // one scroll position counts once.
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        // Brackets and newlines become commas, so "[a, b]\n[b, c]" splits into a, b, b, c; trim
        // removes the spaces after each comma.
        for (String t : rows.replaceAll("[\\[\\]\n]", ",").split(",")) {
            t = t.trim();
            if (t.startsWith(prefix) || t.equals(other)) {
                out.add(t);
            }
        }
        // Set.toString gives the "[x, y]" form that the assertions compare against.
        return out.toString();
    }

    @Test
    public void onlyTheManagerAddsInspectionsAndOnlyWhileDecorating() throws Exception {
        Host.login();
        // DEC1001 is managed by the logged-in user and is in the decorating state, so its add
        // button shows.
        assertEquals(View.VISIBLE, detail("DEC1001").findViewById(R.id.tvAdd).getVisibility());
        assertEquals(View.GONE, detail("DEC1002").findViewById(R.id.tvAdd).getVisibility());   // managed by 李四
        Activity finished = detail("DEC1003");
        assertEquals(View.GONE, finished.findViewById(R.id.tvAdd).getVisibility());

        // The inspection count before the attempt, so the refusal can be shown to store nothing.
        int before = Decor.row("decorations", "decorateId", "DEC1003").getAsJsonArray("inspections").size();
        // The stand-in refuses an inspection the screen would not offer.
        DecorateJumpUtils.jumpToPatrolHistoryActivity(finished, null, "DEC1003", "1003", true);
        Activity add = Host.next(finished);
        add.findViewById(R.id.tvAdd).performClick();
        // The backend's refusal arrives as the message "该装修不在装修中，不能巡查"; the screen stays open and
        // the stored inspection count stays the same.
        assertTrue(Host.await(() -> Host.shows(add, "该装修不在装修中，不能巡查")));
        assertFalse(add.isFinishing());
        assertEquals(before, Decor.row("decorations", "decorateId", "DEC1003").getAsJsonArray("inspections").size());
    }

    static Activity detail(String decorateId) throws Exception {
        Activity detail = Robolectric.buildActivity(DecorateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateDetailActivity.class).putExtra("decorateid", decorateId)).setup().get();
        // Waits for tvRoomName to be filled in, so that the callers' visibility checks see the
        // state after loading and not the initial layout.
        assertTrue(Host.await(() -> !"".equals(((TextView) detail.findViewById(R.id.tvRoomName)).getText().toString())));
        return detail;
    }

    static long count(String state) throws Exception {
        // Counts backend decorations in project 1 that have the given state code, which is the
        // number a tab label should show.
        return Host.backend().state.table("decorations").stream()
                .filter(d -> d.get("busProjectId").getAsLong() == 1 && state.equals(d.get("decorateStatusCode").getAsString())).count();
    }
}
