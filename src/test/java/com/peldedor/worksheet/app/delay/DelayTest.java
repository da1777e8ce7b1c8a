package com.peldedor.worksheet.app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.MainActivity;
import com.peldedor.worksheet.app.order.applytime.apply.ApplyTimeActivity;
import com.peldedor.worksheet.app.order.applytime.audit.ApplyTimeAuditActivity;
import com.peldedor.worksheet.app.order.applytime.auditlist.ApplyTimeAuditListEntity;
import com.peldedor.worksheet.app.order.applytime.auditlist.AuditApplyTimeListActivity;
import com.peldedor.worksheet.app.order.applytime.detail.AuditApplyTimeDetailActivity;
import com.peldedor.worksheet.app.order.buildingmgr.buildingdetail.BuildingDetailActivity;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** Applies from the order's detail (the intent its "申请延期" action builds); returns the delay time shown in lists. */
    static String applyDelay(String orderNo, int yearsAhead, String remark) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyTimeActivity.class);
        intent.putExtra("orderNo", orderNo);
        ApplyTimeActivity apply = Screens.open(ApplyTimeActivity.class, intent);
        Screens.tap(apply, R.id.tv_time);
        Screens.pickYearsAhead(yearsAhead);
        Screens.type(apply, R.id.et_remark, remark);
        Screens.tap(apply, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(apply.isFinishing());
        return Screens.text(apply, R.id.tv_time).substring(0, 16);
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
        assertTrue(Host.await(() -> row(list, time).auditStatusCode == 1252));

        // The order's time limit is now the delay time.
        Intent intent = new Intent(main, BuildingDetailActivity.class);
        intent.putExtra("orderNo", "KF0001");
        Activity order = Screens.open(BuildingDetailActivity.class, intent);
        assertTrue(Screens.shows(order, R.id.tv_zgsx, time));
    }

    @Test
    public void aDelayWithoutItsTimeIsRefusedOnTheScreen() throws Exception {
        Host.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyTimeActivity.class);
        intent.putExtra("orderNo", "KF0001");
        ApplyTimeActivity apply = Screens.open(ApplyTimeActivity.class, intent);
        Screens.type(apply, R.id.et_remark, "没有选时间");
        Screens.tap(apply, R.id.tv_submit);
        assertTrue(Host.toasted("延期时间不能为空~"));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void aRejectedDelayKeepsTheDeadlineAndCannotBeAuditedTwice() throws Exception {
        Activity main = Host.login();
        Intent order = new Intent(main, BuildingDetailActivity.class);
        order.putExtra("orderNo", "KF0002");
        Activity before = Screens.open(BuildingDetailActivity.class, order);
        assertTrue(Host.await(() -> Screens.text(before, R.id.tv_order_no).equals("KF0002")));
        String deadline = Screens.text(before, R.id.tv_zgsx);
        String time = applyDelay("KF0002", 4, "业主要求改期");

        AuditApplyTimeListActivity list = Screens.open(AuditApplyTimeListActivity.class, new Intent());
        Screens.tap(list, time);
        Activity detail = Host.next(list);
        Screens.tap(detail, R.id.tv_back);
        Activity audit = Host.next(detail);
        assertTrue(audit instanceof ApplyTimeAuditActivity);
        Screens.tap(audit, R.id.tv_submit);
        assertTrue(Screens.shows(detail, R.id.tv_audit_state, "审核驳回"));
        Activity after = Screens.open(BuildingDetailActivity.class, order);
        assertTrue(Screens.shows(after, R.id.tv_order_no, "KF0002"));
        assertEquals(deadline, Screens.text(after, R.id.tv_zgsx));

        // A second audit of the same application is refused by the server.
        Screens.tap(detail, R.id.tv_pass);
        Activity again = Host.next(detail);
        Screens.tap(again, R.id.tv_submit);
        assertTrue(Host.toasted("提交失败，提交原因：该申请已审核"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theListIsFilteredByStatusAndProject() throws Exception {
        Host.login();
        AuditApplyTimeListActivity list = Screens.open(AuditApplyTimeListActivity.class, new Intent());
        Screens.choose(list, R.id.cls_status, 3);
        assertTrue(Host.await(() -> rows(list).getItemCount() > 0 && allRows(list, 1253, 0)));
        Screens.choose(list, R.id.cls_status, 1);
        Screens.choose(list, R.id.cls_project, 1);
        assertTrue(Host.await(() -> rows(list).getItemCount() > 0 && allRows(list, 1251, 2)));
        assertTrue(Screens.find(list.getWindow().getDecorView(), "KF0004") != null);
    }

    @SuppressWarnings("unchecked")
    private static BaseRVAdapter<ApplyTimeAuditListEntity.DelayListBean> rows(Activity list) {
        return (BaseRVAdapter<ApplyTimeAuditListEntity.DelayListBean>) Screens.recycler(list.findViewById(R.id.refreshList)).getAdapter();
    }

    /** Whether every row has the status and, when project is not 0, the order of that project. */
    private static boolean allRows(Activity list, int status, int project) {
        for (ApplyTimeAuditListEntity.DelayListBean row : rows(list).datas) {
            if (row.auditStatusCode != status || (project == 2 && !row.busProjectName.equals("二街区"))) {
                return false;
            }
        }
        return true;
    }

    private static ApplyTimeAuditListEntity.DelayListBean row(Activity list, String time) {
        for (ApplyTimeAuditListEntity.DelayListBean row : rows(list).datas) {
            if (com.cg.baseproject.utils.DateUtils.getDetailTime(row.delayTime).equals(time)) {
                return row;
            }
        }
        return null;
    }
}
