/*
 * Robolectric tests for sending a work order to a contractor, recording its completion ("完成整改")
 * and auditing the result, which either returns the order or passes it. Each flow starts from the
 * order's construction screen, which detail() reaches through the 更多 menu. chooseContractor,
 * complete, addPhoto and audit repeat the user's steps on the screens that open from there.
 * Screens.shows polls a field, since every submit reloads the detail asynchronously. A maintenance
 * assignment and a third-party assignment differ in the hour, fee and duty-unit fields that
 * completion and audit require.
 */
package com.peldedor.worksheet.app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.app.order.buildingmgr.buildingaudit.BuilderAuditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ConstructionTest {
    /**
     * Runs once before the tests, so every test works against the same backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** The order's construction screen, from its detail: 更多 → 派单承建商. */
    private static Activity detail(Activity order, String orderNo) throws Exception {
        Activity detail = Views.more(order, "派单承建商");
        // Waiting for the order number shows the construction screen has loaded this order before
        // any button is read.
        assertTrue(Screens.shows(detail, R.id.tv_order_no, orderNo));
        return detail;
    }

    /** Chooses the contractor with the name from the picker the screen opens from its 请选择责任单位. */
    private static void chooseContractor(Activity screen, String name, String notListed) throws Exception {
        Views.tap(screen, "请选择责任单位");
        Activity picker = Host.next(screen);
        // The picker fills asynchronously. The name that must be missing proves the list is
        // limited to one kind of contractor, and picking an entry closes the picker.
        assertTrue(Host.await(() -> Views.containing(picker, name) != null));
        assertNull(Views.containing(picker, notListed));
        Views.tap(picker, name);
        assertTrue(picker.isFinishing());
    }

    private static Activity complete(Activity detail) throws Exception {
        // The menu shows only once the order can be completed, so it is awaited before its label
        // is checked.
        assertTrue(Host.await(() -> detail.findViewById(R.id.tv_menu).getVisibility() == View.VISIBLE));
        assertEquals("完成整改", Views.text(detail, R.id.tv_menu));
        Host.tap(detail, R.id.tv_menu);
        return Host.next(detail);
    }

    /** A photo taken and drawn on, as the doodle screen hands it back. */
    private static void addPhoto(Activity screen) throws Exception {
        Views.doodled(screen, Views.photo(screen, "after.jpg"));
    }

    private static void audit(Activity detail, int button) throws Exception {
        // The button opens the audit screen, which is submitted as it opens, with no further
        // input.
        Host.tap(detail, button);
        Host.tap(Host.next(detail), R.id.tv_submit);
    }

    @Test
    public void anOrderIsAssignedCompletedReturnedAndPassed() throws Exception {
        Activity order = Views.order(Host.login(), "KF0001");
        // Before any assignment, the order's 派单进度 icon is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.iv_pdjd).getVisibility());
        Activity detail = detail(order, "KF0001");
        assertEquals("派单维保单位", Views.text(detail, R.id.tv_right));
        Host.tap(detail, R.id.tv_right);
        Activity assign = Host.next(detail);
        // Validation runs in a fixed order: the missing contractor is reported first, then the
        // missing time, one toast for each failed save.
        Host.tap(assign, R.id.btn_save);
        assertTrue(Host.toasted("请选择责任单位"));
        chooseContractor(assign, "恒通设备维保中心", "宏达建筑工程有限公司");
        assertEquals("恒通设备维保中心", Views.text(assign, R.id.txt_contractor));
        Host.tap(assign, R.id.btn_save);
        assertTrue(Host.toasted("请选择预约时间"));
        Views.tap(assign, "请选择预约时间");
        // Moving a year ahead keeps the appointment in the future.
        Screens.pickYearsAhead(1);
        Host.tap(assign, R.id.btn_save);
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(Screens.shows(detail, R.id.tv_zrdw, "恒通设备维保中心"));
        // After assigning, the same button now offers reassignment.
        assertEquals("转派维保单位", Views.text(detail, R.id.tv_right));
        // Once assigned, the order's detail shows the 派单进度 icon, which opens the same screen.
        assertTrue(Host.await(() -> order.findViewById(R.id.iv_pdjd).getVisibility() == View.VISIBLE));
        Host.tap(order, R.id.iv_pdjd);
        assertTrue(Screens.shows(Host.next(order), R.id.tv_zrdw, "恒通设备维保中心"));

        Activity complete = complete(detail);
        // The hours block stays hidden for a maintenance contractor; the third-party test expects
        // it shown.
        assertEquals(View.GONE, complete.findViewById(R.id.ll_hour).getVisibility());
        Host.tap(complete, R.id.tv_confirm);
        // The after-rectification photo is required before submitting.
        assertTrue(Host.toasted("请上传整改后图片"));
        addPhoto(complete);
        Host.tap(complete, R.id.tv_confirm);
        assertTrue(Host.toasted("提交成功"));
        assertTrue(Screens.shows(detail, R.id.tv_zgdw, "恒通设备维保中心"));
        assertEquals("张三", Views.text(detail, R.id.tv_zgr));
        // After completion the right button becomes the pass; the left one returns the order.
        assertEquals("通过", Views.text(detail, R.id.tv_right));

        // A return sends the order back to construction; a pass ends it.
        audit(detail, R.id.tv_left);
        // A return brings the order back to the assigned state, so completion can be recorded
        // again.
        assertTrue(Screens.shows(detail, R.id.tv_right, "转派维保单位"));
        Activity again = complete(detail);
        addPhoto(again);
        Host.tap(again, R.id.tv_confirm);
        assertTrue(Screens.shows(detail, R.id.tv_right, "通过"));
        audit(detail, R.id.tv_right);
        // After a pass, the operation bar and the menu are both hidden.
        assertTrue(Host.await(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.GONE));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_menu).getVisibility());
    }

    @Test
    public void aThirdPartyNeedsHoursFeeAndDutyUnitBeforeCompletionAndPass() throws Exception {
        Activity detail = detail(Views.order(Host.login(), "KF0002"), "KF0002");
        // The left button is the third-party assignment, the counterpart of the maintenance one on
        // the right.
        assertEquals("派单第三方", Views.text(detail, R.id.tv_left));
        Host.tap(detail, R.id.tv_left);
        Activity assign = Host.next(detail);
        chooseContractor(assign, "宏达建筑工程有限公司", "恒通设备维保中心");
        Views.tap(assign, "请选择预约时间");
        Screens.pickYearsAhead(1);
        Host.tap(assign, R.id.btn_save);
        assertTrue(Screens.shows(detail, R.id.tv_zrdw, "宏达建筑工程有限公司"));

        Activity complete = complete(detail);
        assertEquals(View.VISIBLE, complete.findViewById(R.id.ll_hour).getVisibility());
        addPhoto(complete);
        Views.type(complete, R.id.et_gs, "3");
        Views.type(complete, R.id.et_je, "200");
        Host.tap(complete, R.id.tv_confirm);
        // Hours and fee alone are not enough without a duty unit. Typing "200" into et_je also
        // fills et_kcje with "200".
        assertTrue(Host.toasted("请输入完整信息"));
        assertEquals("200", Views.text(complete, R.id.et_kcje));
        chooseContractor(complete, "安居维保服务有限公司", "宏达建筑工程有限公司");
        Host.tap(complete, R.id.tv_confirm);
        assertTrue(Host.toasted("提交成功"));
        // The detail adds the units itself, so "3" becomes "3小时" and "200" becomes "200元".
        assertTrue(Screens.shows(detail, R.id.tv_gs, "3小时"));
        assertEquals("200元", Views.text(detail, R.id.tv_kcje));
        assertEquals("安居维保服务有限公司", Views.text(detail, R.id.tv_zgzrdw));

        Host.tap(detail, R.id.tv_right);
        Activity audit = Host.next(detail);
        assertTrue(audit instanceof BuilderAuditActivity);
        Host.tap(audit, R.id.tv_submit);
        // The third-party audit also requires a duty unit before it submits.
        assertTrue(Host.toasted("请输入完整信息"));
        chooseContractor(audit, "恒通设备维保中心", "新城装饰工程队");
        // The amount typed at audit replaces the 200 set at completion.
        Views.type(audit, R.id.et_kcje, "150");
        Host.tap(audit, R.id.tv_submit);
        assertTrue(Screens.shows(detail, R.id.tv_kcje, "150元"));
        assertEquals("恒通设备维保中心", Views.text(detail, R.id.tv_zgzrdw));
    }

    @Test
    public void auditingAnOrderThatIsNotRectifiedIsRefusedByTheServer() throws Exception {
        Activity main = Host.login();
        // Opens the audit screen directly for an order not awaiting audit, so the refusal comes
        // from the server and not from any screen check.
        AssignBuildingJumpUtils.jumpToBuilderAuditActivity(main, false, false, "KF0004");
        Activity audit = Host.next(main);
        assertTrue(audit instanceof BuilderAuditActivity);
        Host.tap(audit, R.id.tv_submit);
        assertTrue(Host.toasted("提交失败~工单不在待审核状态"));
        // A refused submit leaves the screen open.
        assertFalse(audit.isFinishing());
    }
}
