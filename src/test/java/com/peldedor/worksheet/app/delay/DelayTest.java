/*
 * Robolectric tests for order delay applications: applying from an order's detail, auditing from
 * the audit list and detail, and filtering the audit list. applyDelay fills and submits the apply
 * screen and returns the chosen time in the form the list shows. That time is how later steps find
 * the application's row. deadline reads the order's time limit, so tests can see whether an audit
 * moved it. rows reads the list adapter's data directly, so checks can use status codes and
 * project names.
 */
package com.peldedor.worksheet.app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.applytime.apply.ApplyTimeActivity;
import com.peldedor.worksheet.app.order.applytime.auditlist.ApplyTimeAuditListEntity.DelayListBean;
import com.peldedor.worksheet.app.order.applytime.auditlist.AuditApplyTimeListActivity;
import com.peldedor.worksheet.app.order.applytime.detail.AuditApplyTimeDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayTest {
    /**
     * Runs once before the tests; all tests use this one backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** Applies from the order's detail (更多 → 申请延期); returns the delay time as lists show it. */
    private static String applyDelay(Activity main, String orderNo, int yearsAhead, String remark) throws Exception {
        Activity apply = Views.more(Views.order(main, orderNo), "申请延期");
        assertTrue(apply instanceof ApplyTimeActivity);
        Views.type(apply, R.id.et_remark, remark);
        Host.tap(apply, R.id.tv_submit);
        // A submit with a remark but no time is refused and the screen stays open.
        assertTrue(Host.toasted("延期时间不能为空~"));
        assertFalse(apply.isFinishing());
        Views.tap(apply, "请选择延期时间");
        // Each test picks a different number of years, so each application has its own time to
        // find in the list.
        Screens.pickYearsAhead(yearsAhead);
        Host.tap(apply, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(apply.isFinishing());
        // Only the first 16 characters are kept, the same form DateUtils.getDetailTime gives for
        // the list rows they are matched against.
        return Views.text(apply, R.id.tv_time).substring(0, 16);
    }

    /** The order's time limit, as its detail shows it. */
    private static String deadline(Activity main, String orderNo) throws Exception {
        return Views.text(Views.order(main, orderNo), R.id.txt_renwuchulsx);
    }

    @SuppressWarnings("unchecked")
    private static List<DelayListBean> rows(Activity list) {
        // Reads the adapter's datas from the first RecyclerView inside refreshList; the cast is
        // unchecked because the adapter is generic.
        return ((BaseRVAdapter<DelayListBean>) Views.first(list.findViewById(R.id.refreshList), RecyclerView.class).getAdapter()).datas;
    }

    @Test
    public void aDelayIsAppliedForThenPassedFromTheAuditTileAndMovesTheDeadline() throws Exception {
        Activity main = Host.login();
        String time = applyDelay(main, "KF0001", 3, "等配件到货");

        Host.tap(main, R.id.ll_service);
        Views.tap(main, "延期审核");
        Activity list = Host.next(main);
        assertTrue(list instanceof AuditApplyTimeListActivity);
        // The row is found by its delay time, which is unique to this application.
        Views.tap(list, time);
        Activity detail = Host.next(list);
        assertTrue(detail instanceof AuditApplyTimeDetailActivity);
        assertTrue(Screens.shows(detail, R.id.tv_sqyq_remark, "等配件到货"));
        assertEquals("KF0001", Views.text(detail, R.id.tv_order_no));
        assertEquals("一街区1栋101", Views.text(detail, R.id.tv_location));
        assertEquals("卫生间漏水", Views.text(detail, R.id.tv_content));

        Host.tap(detail, R.id.tv_pass);
        Activity audit = Host.next(detail);
        Views.type(audit, R.id.et_remark, "同意延期");
        Host.tap(audit, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        // After the audit screen finishes, the detail reloads with the state and the audit remark.
        assertTrue(Screens.shows(detail, R.id.tv_audit_state, "审核通过"));
        assertEquals("同意延期", Views.text(detail, R.id.tv_audit_remark));
        // The list behind the detail refreshes as well, with the row for this time now under code
        // 1252.
        assertTrue(Host.await(() -> rows(list).stream().anyMatch(r ->
                DateUtils.getDetailTime(r.delayTime).equals(time) && r.auditStatusCode == 1252)));
        // A passed delay moves the order's time limit to the applied time.
        assertEquals(time, deadline(main, "KF0001"));
    }

    @Test
    public void aRejectedDelayKeepsTheDeadlineAndCannotBeAuditedTwice() throws Exception {
        Activity main = Host.login();
        String before = deadline(main, "KF0002");
        String time = applyDelay(main, "KF0002", 4, "业主要求改期");
        // The list needs no order, so orderNo is null.
        Activity list = Screens.open(AuditApplyTimeListActivity.class, null);
        Views.tap(list, time);
        Activity detail = Host.next(list);
        // On this detail tv_back is the reject button; the audit screen it opens is submitted with
        // no remark.
        Host.tap(detail, R.id.tv_back);
        Host.tap(Host.next(detail), R.id.tv_submit);
        assertTrue(Screens.shows(detail, R.id.tv_audit_state, "审核驳回"));
        assertEquals(before, deadline(main, "KF0002"));

        // The audit screen stays reachable from a stale detail; the server refuses a second audit.
        Host.tap(detail, R.id.tv_pass);
        Activity again = Host.next(detail);
        Host.tap(again, R.id.tv_submit);
        assertTrue(Host.toasted("提交失败，提交原因：该申请已审核"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theListIsFilteredByStatusAndProject() throws Exception {
        Host.login();
        Activity list = Screens.open(AuditApplyTimeListActivity.class, null);
        // The first project is the filter from the start, once the projects have come in.
        assertTrue(Host.await(() -> !rows(list).isEmpty() && rows(list).stream().allMatch(r -> r.busProjectName.equals("一街区"))));
        Views.choose(list, "状态", 3);
        assertTrue(Host.await(() -> !rows(list).isEmpty() && rows(list).stream().allMatch(r -> r.auditStatusCode == 1253)));
        // The status filter is found by the label it shows after the previous choice, then moved
        // to index 1.
        Views.choose(list, "审核驳回", 1);
        Views.choose(list, "项目", 1);
        assertTrue(Host.await(() -> !rows(list).isEmpty() && rows(list).stream()
                .allMatch(r -> r.auditStatusCode == 1251 && r.busProjectName.equals("二街区"))));
        // The order KF0004 appears among the filtered rows.
        assertNotNull(Views.containing(list, "KF0004"));
    }
}
