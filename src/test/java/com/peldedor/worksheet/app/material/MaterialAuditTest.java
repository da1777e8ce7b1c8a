/*
 * Covers auditing material applications: passing one from the audit tile, rejecting one that needs
 * a note, and the tabs of the audit list. Each test that changes a row first seeds its own pending
 * row with fresh. That way it neither depends on nor disturbs seeded rows or other tests' rows.
 * Each then checks both the screens and the backend row through MaterialApplyTest.applyWith.
 * select waits for the UI to settle before switching a TabLayout tab.
 */
package com.peldedor.worksheet.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.auditmanage.auditlist.AuditListActivity;
import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterialApplyDetailActivity;
import com.peldedor.worksheet.app.material.materialapply.applylist.MaterialApplyListActivity;
import com.peldedor.worksheet.app.material.materilaudit.detail.AuditMaterialDetailActivity;
import com.peldedor.worksheet.app.material.materilaudit.passornotaudit.PassOrNotMaterialAuditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class MaterialAuditTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anApplicationIsPassedFromTheTileAndWaitsForOutbound() throws Exception {
        // The row is seeded before login, so the audit list that the tile opens already contains
        // it.
        String remark = fresh();
        Activity audits = Views.tile(Host.login(), "审核管理");
        assertTrue(audits instanceof AuditListActivity);
        Views.tapRow(audits, remark);
        Activity detail = Host.next(audits);
        assertTrue(detail instanceof AuditMaterialDetailActivity);
        assertTrue(Host.await(() -> Host.shows(detail, "LED灯泡")));
        // The ll_make action bar is shown only while the application still awaits a verdict.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_make).getVisibility());

        detail.findViewById(R.id.tv_sure).performClick();
        Activity pass = Host.next(detail);
        assertTrue(pass instanceof PassOrNotMaterialAuditActivity);
        pass.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));
        JsonObject row = MaterialApplyTest.applyWith(remark);
        // Passing sets checkStatusCode to 1098 and statusCode to 1107, both read back from the
        // backend row.
        assertEquals(1098, row.get("checkStatusCode").getAsInt());
        assertEquals(1107, row.get("statusCode").getAsInt());
        // The detail refreshes after the pass, hiding the action bar and showing the approved
        // label.
        assertTrue(Host.await(() -> detail.findViewById(R.id.ll_make).getVisibility() == View.GONE));
        assertTrue(Host.shows(detail, "审核通过"));
        // The passed row must drop out of the audit list's current tab.
        assertTrue(Host.await(() -> !Host.shows(audits, remark)));

        Activity mine = MaterialApplyTest.start(MaterialApplyListActivity.class, new Intent());
        // In the applicant's own list, the passed row appears on the tab at index 1.
        select(mine, 1);
        assertTrue(Host.await(() -> Host.shows(mine, remark)));
    }

    @Test
    public void aRejectNeedsANoteAndTheApplicantSeesIt() throws Exception {
        String remark = fresh();
        Host.login();
        long id = MaterialApplyTest.applyWith(remark).get("id").getAsLong();
        // Opens the verdict screen directly, with type 1099 and the row's id; this type shows the
        // tv_tag marker.
        Activity reject = MaterialApplyTest.start(PassOrNotMaterialAuditActivity.class, new Intent()
                .putExtra("material_audit_type", 1099).putExtra("material_audit_id", id));
        assertEquals(View.VISIBLE, reject.findViewById(R.id.tv_tag).getVisibility());
        reject.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("审核说明不能为空~"));
        // The refusal for an empty note leaves the row untouched, so checkStatusCode is still
        // 1097.
        assertEquals(1097, MaterialApplyTest.applyWith(remark).get("checkStatusCode").getAsInt());

        Views.type(reject, R.id.et_remark, "数量过多");
        reject.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));
        // A reject with a note sets statusCode to 1099.
        assertEquals(1099, MaterialApplyTest.applyWith(remark).get("statusCode").getAsInt());

        // The detail's applyId extra is passed as an int, as in the other detail tests, while
        // material_audit_id was passed as a long.
        Activity detail = MaterialApplyTest.start(MaterialApplyDetailActivity.class, new Intent().putExtra("applyId", (int) id));
        assertTrue(Host.await(() -> Host.shows(detail, "数量过多")));
        assertTrue(Host.shows(detail, "审核驳回"));

        // A second verdict on the already-rejected row is refused by the backend, and its reason
        // is toasted.
        Activity again = MaterialApplyTest.start(PassOrNotMaterialAuditActivity.class, new Intent()
                .putExtra("material_audit_type", 1098).putExtra("material_audit_id", id));
        again.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交失败,失败原因：该申请已审核"));
    }

    @Test
    public void theAuditTabsListEachCheckState() throws Exception {
        Host.login();
        Activity audits = MaterialApplyTest.start(AuditListActivity.class, new Intent());
        // Either seeded pending application is enough on the first tab, and the approved 借梯子检修
        // must not appear there.
        assertTrue(Host.await(() -> Host.shows(audits, "楼道灯损坏更换") || Host.shows(audits, "维修工单用料")));
        assertFalse(Host.shows(audits, "借梯子检修"));
        select(audits, 1);
        assertTrue(Host.await(() -> Host.shows(audits, "借梯子检修")));
        assertFalse(Host.shows(audits, "角阀漏水"));
        select(audits, 2);
        assertTrue(Host.await(() -> Host.shows(audits, "备用胶布")));
        assertFalse(Host.shows(audits, "借梯子检修"));
    }

    private static void select(Activity activity, int tab) throws Exception {
        // Lets pending work settle first, so the tab switch is not overtaken by the list's earlier
        // load.
        Host.settled();
        ((TabLayout) activity.findViewById(R.id.tablayout_material)).getTabAt(tab).select();
    }

    /** Adds a new pending application by zhangsan in project 1; returns its remark. */
    private static String fresh() throws Exception {
        String remark = "审核测试" + System.nanoTime();
        State state = Host.backend().state;
        // The lock makes taking the id and adding the row one step for other holders of the same
        // lock, such as applyWith.
        synchronized (state) {
            JsonObject row = JsonParser.parseString("{\"busProjectId\":1,\"applyUserId\":1,\"applyUserName\":\"张三\","
                    + "\"repoRepositoryId\":1,\"repoApplyTypeCode\":696,\"statusCode\":1097,\"checkStatusCode\":1097,"
                    + "\"materials\":[{\"materialId\":1,\"deliveryCount\":\"2\",\"deliveryTypeCode\":1110,\"lendEntryPredictTime\":0}]}")
                    .getAsJsonObject();
            // The id comes from nextId, so it does not clash with seeded rows; applyTime and the
            // unique remark are added to the JSON template.
            row.addProperty("id", state.nextId("material_applies"));
            row.addProperty("applyTime", System.currentTimeMillis());
            row.addProperty("applyRemark", remark);
            state.table("material_applies").add(row);
        }
        return remark;
    }
}
