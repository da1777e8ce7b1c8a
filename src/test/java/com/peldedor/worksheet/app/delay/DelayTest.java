package com.peldedor.worksheet.app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.applytime.apply.ApplyTimeActivity;
import com.peldedor.worksheet.app.order.applytime.auditlist.ApplyTimeAuditListEntity.DelayListBean;
import com.peldedor.worksheet.app.order.applytime.auditlist.AuditApplyTimeListActivity;
import com.peldedor.worksheet.app.order.applytime.detail.AuditApplyTimeDetailActivity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.BuildingDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** Applies from the order's detail (the intent its 申请延期 action builds); returns the delay time as lists show it. */
    private static String applyDelay(String orderNo, int yearsAhead, String remark) throws Exception {
        ApplyTimeActivity apply = Screens.open(ApplyTimeActivity.class, orderNo);
        Screens.type(apply, R.id.et_remark, remark);
        Screens.tap(apply, R.id.tv_submit);
        assertTrue(Host.toasted("延期时间不能为空~"));
        assertFalse(apply.isFinishing());
        Screens.tap(apply, R.id.tv_time);
        Screens.pickYearsAhead(yearsAhead);
        Screens.tap(apply, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(apply.isFinishing());
        return Screens.text(apply, R.id.tv_time).substring(0, 16);
    }

    /** The order's time limit, as its construction screen shows it. */
    private static String deadline(String orderNo) throws Exception {
        Activity order = Screens.open(BuildingDetailActivity.class, orderNo);
        assertTrue(Screens.shows(order, R.id.tv_order_no, orderNo));
        return Screens.text(order, R.id.tv_zgsx);
    }

    @SuppressWarnings("unchecked")
    private static List<DelayListBean> rows(Activity list) {
        return ((BaseRVAdapter<DelayListBean>) Screens.recycler(list, R.id.refreshList).getAdapter()).datas;
    }

    @Test
    public void aDelayIsAppliedForThenPassedFromTheAuditTileAndMovesTheDeadline() throws Exception {
        Activity main = Host.login();
        String time = applyDelay("KF0001", 3, "等配件到货");

        Screens.tap(main, R.id.ll_service);
        Screens.tap(main, "延期审核");
        Activity list = Host.next(main);
        assertTrue(list instanceof AuditApplyTimeListActivity);
        Screens.tap(list, time);
        Activity detail = Host.next(list);
        assertTrue(detail instanceof AuditApplyTimeDetailActivity);
        assertTrue(Screens.shows(detail, R.id.tv_sqyq_remark, "等配件到货"));
        assertEquals("KF0001", Screens.text(detail, R.id.tv_order_no));

        Screens.tap(detail, R.id.tv_pass);
        Activity audit = Host.next(detail);
        Screens.type(audit, R.id.et_remark, "同意延期");
        Screens.tap(audit, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(Screens.shows(detail, R.id.tv_audit_state, "审核通过"));
        assertEquals("同意延期", Screens.text(detail, R.id.tv_audit_remark));
        assertTrue(Host.await(() -> rows(list).stream().anyMatch(r ->
                DateUtils.getDetailTime(r.delayTime).equals(time) && r.auditStatusCode == 1252)));
        assertEquals(time, deadline("KF0001"));
    }

    @Test
    public void aRejectedDelayKeepsTheDeadlineAndCannotBeAuditedTwice() throws Exception {
        Host.login();
        String before = deadline("KF0002");
        String time = applyDelay("KF0002", 4, "业主要求改期");
        Activity list = Screens.open(AuditApplyTimeListActivity.class, null);
        Screens.tap(list, time);
        Activity detail = Host.next(list);
        Screens.tap(detail, R.id.tv_back);
        Screens.tap(Host.next(detail), R.id.tv_submit);
        assertTrue(Screens.shows(detail, R.id.tv_audit_state, "审核驳回"));
        assertEquals(before, deadline("KF0002"));

        // The audit screen stays reachable from a stale detail; the server refuses a second audit.
        Screens.tap(detail, R.id.tv_pass);
        Activity again = Host.next(detail);
        Screens.tap(again, R.id.tv_submit);
        assertTrue(Host.toasted("提交失败，提交原因：该申请已审核"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theListIsFilteredByStatusAndProject() throws Exception {
        Host.login();
        Activity list = Screens.open(AuditApplyTimeListActivity.class, null);
        Screens.choose(list, R.id.cls_status, 3);
        assertTrue(Host.await(() -> !rows(list).isEmpty() && rows(list).stream().allMatch(r -> r.auditStatusCode == 1253)));
        Screens.choose(list, R.id.cls_status, 1);
        Screens.choose(list, R.id.cls_project, 1);
        assertTrue(Host.await(() -> !rows(list).isEmpty() && rows(list).stream()
                .allMatch(r -> r.auditStatusCode == 1251 && r.busProjectName.equals("二街区"))));
        assertNotNull(Screens.find(list, "KF0004"));
    }
}
