/*
 * Robolectric tests that drive the decoration-audit screens against the backend that
 * Host.backend() starts: the audit list, the detail and the audit form. Each test logs in first.
 * It then either walks from the service tile or builds a screen straight from an intent that
 * carries the "decorateid" extra, through the operate and intent helpers. Checks cover what the
 * screens show and the review and decoration rows that Decor.row reads from the backend's tables.
 * Anything loaded over the network is polled with Host.await rather than read at once. Each test
 * works on its own decoration id: DEC1004, DEC1005 or DEC1006.
 */
package com.peldedor.worksheet.app.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.audit.audit.DecorateAuditOprateActivity;
import com.peldedor.worksheet.app.decorate.audit.detail.DecorateAuditDetailActivity;
import com.peldedor.worksheet.app.decorate.audit.list.DecorateAuditActivity;
import com.peldedor.worksheet.app.decorate.list.DecorateListActivity;
import com.peldedor.worksheet.wigget.PicGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecorateAuditTest {
    /**
     * Runs once before any test of the class; Decor.row later reads the same backend's state
     * through Host.backend().
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anApplicationIsPassedFromTheTileAndTheDecorationStarts() throws Exception {
        Activity main = Host.login();
        // The audit tile lives on the services panel, so that panel is opened before the lists are
        // searched for the tile's text.
        main.findViewById(R.id.ll_service).performClick();
        assertTrue(Views.tapInLists(main.getWindow().getDecorView(), "装修审核"));   // the tile, below the fold
        Activity list = Host.next(main);
        assertTrue(list instanceof DecorateAuditActivity);
        // The list fills asynchronously, so the wait for any "一街区-" row comes before tapping one
        // specific unit.
        assertTrue(Host.await(() -> Host.shows(list, "一街区-")));
        assertTrue(Views.tapInLists(list.getWindow().getDecorView(), "一街区-1号楼1单元202"));
        Activity detail = Host.next(list);
        assertTrue(detail instanceof DecorateAuditDetailActivity);
        assertTrue(Host.await(() -> Host.shows(detail, "福居装饰")));
        // Before any audit, the llAudit block is hidden; after the audit, the result texts appear
        // in its place.
        assertEquals(View.GONE, detail.findViewById(R.id.llAudit).getVisibility());

        detail.findViewById(R.id.tvAudit).performClick();
        Activity audit = Host.next(detail);
        assertTrue(audit instanceof DecorateAuditOprateActivity);
        // The form opens with "审核通过" already chosen, so submitting without touching the result
        // passes the application.
        assertEquals("审核通过", ((TextView) audit.findViewById(R.id.tvAuditResult)).getText().toString());
        ((EditText) audit.findViewById(R.id.etRemark)).setText("资料齐全，同意施工");
        audit.findViewById(R.id.tvAudit).performClick();
        assertTrue(Host.toasted("提交成功"));
        assertTrue(audit.isFinishing());
        // The pass is stored on the DEC1004 review as checkStatusCode "0"; the reject test below
        // sees "1" for a reject.
        assertEquals("0", Decor.row("reviews", "decorateId", "DEC1004").get("checkStatusCode").getAsString());

        // Back on the detail, it reloads with the result; both lists show the new state.
        android.app.Instrumentation host = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // Pausing and then resuming the detail through Instrumentation mimics coming back to it
        // once the audit form finishes; the reload on resume is what brings in the remark.
        host.callActivityOnPause(detail);
        host.callActivityOnResume(detail);
        assertTrue(Host.await(() -> Host.shows(detail, "资料齐全，同意施工")));
        assertTrue(Host.shows(detail, "审核通过") && Host.shows(detail, "装修中"));
        // Once a result exists the audit button is hidden, so this detail offers no second audit.
        assertEquals(View.GONE, detail.findViewById(R.id.tvAudit).getVisibility());

        // The list activity opened from the tile is still held, so the filter is applied to it
        // directly; Decor.rows scrolls each list, so rows off screen are seen too.
        Views.choose(list, "审核状态", 1);   // 审核通过
        assertTrue(Host.await(() -> Decor.rows(list).contains("一街区-1号楼1单元202")));
        // A fresh decoration list on tab 1 must also carry the unit, which shows the pass moved
        // the decoration itself and not only its review.
        Activity decorations = Robolectric.buildActivity(DecorateListActivity.class).setup().get();
        ((android.support.design.widget.TabLayout) decorations.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(Host.await(() -> Decor.rows(decorations).contains("一街区-1号楼1单元202")));
    }

    @Test
    public void aRejectWithAPhotoReturnsTheDecoration() throws Exception {
        Host.login();
        Activity audit = operate("DEC1005");
        // Tapping the result row opens a chooser; Views.pick(1) takes its second option, which the
        // next check confirms is "审核驳回".
        audit.findViewById(R.id.llAuditResult).performClick();
        Views.pick(1);
        assertEquals("审核驳回", ((TextView) audit.findViewById(R.id.tvAuditResult)).getText().toString());
        ((EditText) audit.findViewById(R.id.etRemark)).setText("图纸不全");
        ((PicGridView) audit.findViewById(R.id.pgvPic)).setPicList(Views.photo(audit, "dec_1005.jpg"), "dec_1005.jpg");
        audit.findViewById(R.id.tvAudit).performClick();
        assertTrue(Host.toasted("提交成功"));

        JsonObject review = Decor.row("reviews", "decorateId", "DEC1005");
        assertEquals("1", review.get("checkStatusCode").getAsString());
        assertEquals("图纸不全", review.get("checkRemark").getAsString());
        assertEquals("dec_1005.jpg", review.getAsJsonArray("attachmentNoList").get(0).getAsJsonObject().get("fileName").getAsString());
        // A reject also changes the decoration's own status code, so that is checked on the
        // decorations table and not on reviews.
        assertEquals("5294", Decor.row("decorations", "decorateId", "DEC1005").get("decorateStatusCode").getAsString());
    }

    @Test
    public void anAuditedApplicationShowsItsResultAndIsNotAuditedTwice() throws Exception {
        Host.login();
        // DEC1006 has a review with a result in the backend data, so the detail opens showing it.
        Activity detail = Robolectric.buildActivity(DecorateAuditDetailActivity.class, intent(DecorateAuditDetailActivity.class, "DEC1006")).setup().get();
        assertTrue(Host.await(() -> Host.shows(detail, "缺少施工图纸")));
        assertTrue(Host.shows(detail, "审核驳回") && Host.shows(detail, "已退回"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvAudit).getVisibility());

        // Building the form directly gets past the hidden button; the backend answers "该申请已审核",
        // the form stays open and the stored code stays "1".
        Activity audit = operate("DEC1006");
        audit.findViewById(R.id.tvAudit).performClick();
        assertTrue(Host.await(() -> Host.shows(audit, "该申请已审核")));
        assertFalse(audit.isFinishing());
        assertEquals("1", Decor.row("reviews", "decorateId", "DEC1006").get("checkStatusCode").getAsString());
    }

    @Test
    public void theListFollowsTheChosenProjectAndState() throws Exception {
        Host.login();
        Activity list = Robolectric.buildActivity(DecorateAuditActivity.class).setup().get();
        assertTrue(Host.await(() -> Host.shows(list, "一街区-")));
        // With no filter chosen, the list still includes rejected units.
        assertTrue(Decor.rows(list).contains("一街区-2号楼1单元102"));   // rejected

        Views.choose(list, "审核状态", 3);   // 待审核
        assertTrue(Host.await(() -> Decor.rows(list).contains("一街区-2号楼1单元201")));
        String waiting = Decor.rows(list);
        // The whole rows text is the assertion message, so a failure shows what the list held.
        assertFalse(waiting, waiting.contains("审核通过") || waiting.contains("审核驳回"));

        Views.choose(list, "项目", 1);   // 二街区, still 待审核
        assertTrue(Host.await(() -> Host.shows(list, "二街区-A座1单元101")));
        String second = Decor.rows(list);
        assertFalse(second, second.contains("一街区-") || second.contains("二街区-A座1单元102"));

        // The state filter is found by the text it shows now, which after the earlier choice is
        // "待审核" and not the "审核状态" heading.
        Views.choose(list, "待审核", 2);   // 审核驳回: none in 二街区
        // "暂无数据" is the empty text shown when no row matches both filters.
        assertTrue(Host.await(() -> Host.shows(list, "暂无数据")));
        assertFalse(Host.shows(list, "二街区-"));
    }

    /**
     * setup() runs the activity through create, start and resume without waiting for data; callers
     * do their own waits.
     */
    static Activity operate(String decorateId) throws Exception {
        return Robolectric.buildActivity(DecorateAuditOprateActivity.class, intent(DecorateAuditOprateActivity.class, decorateId)).setup().get();
    }

    /**
     * Both audit screens are given the id under the lower-case extra key "decorateid".
     */
    static Intent intent(Class<?> screen, String decorateId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("decorateid", decorateId);
    }
}
