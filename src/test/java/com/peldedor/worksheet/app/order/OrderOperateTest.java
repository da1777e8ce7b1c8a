/*
 * Runs operations of the order detail's menu and buttons, mostly on a freshly created order. Each
 * test checks the toast a screen shows for missing input, then the backend row and the detail text
 * after a valid submit. A login runs before every test, and Orders.fresh creates an order with the
 * given status. The helpers sendTwice and pickLisi cover two common shapes: a reason screen
 * confirmed empty and then filled, and a staff picker saved with another person. Some tests change
 * a backend row directly under a lock on its state, to set deadlines or a status change made
 * meanwhile.
 */
package com.peldedor.worksheet.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.abnormalclose.AbnormalCloseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The operations of the order detail, each on a fresh order, with the checks their screens make. */
@RunWith(RobolectricTestRunner.class)
public class OrderOperateTest {
    /**
     * Once for the class; the login below repeats for each test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Before
    public void login() throws Exception {
        Host.login();
    }

    @Test
    public void returningTheAssignmentNeedsAReasonAndClearsTheAcceptor() throws Exception {
        String no = Orders.fresh(10);
        Activity detail = Orders.detail(no);
        sendTwice(detail, "退回指派", "退回原因不能为空~", R.id.et_reason, "不属于本人区域", "提交成功");
        // Returning clears the acceptor to 0, and the reason then shows on the detail.
        assertEquals(0, Orders.row(no).get("receiveUserId").getAsInt());
        assertTrue(Host.await(() -> Host.shows(detail, "不属于本人区域")));
    }

    @Test
    public void principalAcceptorAndRectifierArePickedFromTheStaff() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        // Each picker screen saves the same staff member, id 2, into a different field:
        // principalUserId, receiveUserId, then operateUserId.
        pickLisi(detail, "指派实施负责人", R.id.txt_selectassign, "保存成功");
        assertEquals(2, Orders.row(no).get("principalUserId").getAsInt());
        // The acceptor screen's success toast ends with ~, unlike the other two.
        pickLisi(detail, "修改受理人", R.id.txt_selectman, "保存成功~");
        assertEquals(2, Orders.row(no).get("receiveUserId").getAsInt());
        pickLisi(detail, "添加整改人", R.id.txt_selectman, "保存成功");
        assertEquals(2, Orders.row(no).get("operateUserId").getAsInt());
        // Adding a rectifier also shows that person on the detail.
        assertTrue(Host.await(() -> Host.shows(detail, "整改人：李四")));
    }

    /** Opens the detail's menu entry and taps 确定 with the field empty, which is refused, then with the text, which is sent. */
    private static void sendTwice(Activity detail, String entry, String refused, int field, String text, String sent) throws Exception {
        Activity screen = Views.more(detail, entry);
        // The first confirm comes with the field still empty and must be refused.
        screen.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted(refused));
        Views.type(screen, field, text);
        screen.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted(sent));
    }

    /** Opens the detail's menu entry, which shows 张三 first, picks 李四 there and saves. */
    private static void pickLisi(Activity detail, String entry, int pickerId, String saved) throws Exception {
        Activity screen = Views.more(detail, entry);
        // The screen has loaded once the logged-in user's name shows; the picker's id differs from
        // screen to screen.
        assertTrue(Host.await(() -> Host.shows(screen, "张三")));
        screen.findViewById(pickerId).performClick();
        Orders.chooseUser(screen, "李四");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted(saved));
    }

    @Test
    public void aChangeToAnOrderClosedMeanwhileIsRefusedByTheBackend() throws Exception {
        String no = Orders.fresh(20);
        Activity acceptor = Views.more(Orders.detail(no), "修改受理人");
        assertTrue(Host.await(() -> Host.shows(acceptor, "张三")));
        // The row is changed while holding the state object's lock, so the write cannot interleave
        // with other code locking the same object; the open screen still shows the old state.
        synchronized (Host.backend().state) {
            Orders.row(no).addProperty("status", 40);
        }
        acceptor.findViewById(R.id.btn_save).performClick();
        // The backend's refusal reason reaches the toast, and the acceptor stays at id 1.
        assertTrue(Host.toasted("保存失败，失败原因：工单当前状态不能进行该操作"));
        assertEquals(1, Orders.row(no).get("receiveUserId").getAsInt());
    }

    /** 超 shows only past the deadline: not on an order due within the day, and with the days over on a late one. */
    @Test
    public void theOverdueBadgeShowsOnlyPastTheDeadline() throws Exception {
        // Both deadlines are measured from this one now: one hour ahead, and two days and one hour
        // past.
        long now = System.currentTimeMillis();
        String dueToday = Orders.fresh(20);
        String late = Orders.fresh(20);
        synchronized (Host.backend().state) {
            Orders.row(dueToday).addProperty("deadline", now + 3600000L);
            Orders.row(late).addProperty("deadline", now - 2 * 86400000L - 3600000L);
        }
        // Due within the day, so the badge is hidden.
        assertEquals(View.GONE, Orders.detail(dueToday).findViewById(R.id.countView_chao).getVisibility());
        TextView chao = Orders.detail(late).findViewById(R.id.countView_chao);
        assertEquals(View.VISIBLE, chao.getVisibility());
        // Two days and one hour late reads +3, so a part day counts as a whole one.
        assertEquals("超+3", chao.getText().toString());
    }

    @Test
    public void changingTheTaskNeedsItsContent() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        Activity task = Views.more(detail, "修改任务信息");
        assertTrue(Host.await(() -> Host.shows(task, "卫生间漏水")));
        // The field is cleared first, since the screen opens with the current task text.
        Views.type(task, R.id.txt1, "");
        task.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("请输入任务内容"));
        Views.type(task, R.id.txt1, "洗手池下水管漏水");
        task.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("保存成功"));
        // The new text replaces the old one on the detail.
        assertTrue(Host.await(() -> Host.shows(detail, "洗手池下水管漏水")));
    }

    @Test
    public void aQuestionClassIsChosenFromTheSheet() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        Activity checks = Views.more(detail, "问题分类");
        // Group, subgroup, then a description; the detail shows group and subgroup joined by a
        // hyphen.
        Views.tap(checks, "电气");
        Views.tap(checks, "插座");
        Views.tap(checks, "插座无电");
        Views.tap(checks, "确定");
        assertTrue(Host.toasted("保存成功"));
        assertTrue(Host.await(() -> Host.shows(detail, "电气-插座")));
    }

    @Test
    public void aDoneReportNeedsTheRepairTypeAndSendsTheOrderToRecheck() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        // On an order at status 20, this button opens the progress report screen.
        detail.findViewById(R.id.tv_accept_order).performClick();
        Activity report = Host.next(detail);
        assertTrue(Host.await(() -> Host.shows(report, "给排水")));
        report.findViewById(R.id.txt_status).performClick();
        Orders.pick("已完成");
        Views.type(report, R.id.txt_memo, "已更换下水管");
        // With status and memo set but no repair type, the save is refused.
        report.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("请选择保修类型"));
        Views.tap(report, "请选择保修类型");
        Orders.pick("保修范围内");
        Host.await(() -> false, 1100); // the save button takes no second tap within a second
        report.findViewById(R.id.btn_save).performClick();
        assertTrue(Host.toasted("提交成功~"));
        // A done report moves the row from 20 to 30.
        assertEquals(30, Orders.row(no).get("status").getAsInt());
        assertTrue(Host.await(() -> Host.shows(detail, "复验通过") && Host.shows(detail, "已完成：已更换下水管")));
    }

    @Test
    public void aRecheckReturnNeedsAReasonAndAPassCloses() throws Exception {
        String returned = Orders.fresh(30);
        Activity detail = Orders.detail(returned);
        sendTwice(detail, "退回", "退回原因不能为空~", R.id.et_reason, "仍有渗水", "提交成功");
        // Returning an order at 30 sends it back to 20, and the reason appears on the detail.
        assertEquals(20, Orders.row(returned).get("status").getAsInt());
        assertTrue(Host.await(() -> Host.shows(detail, "汇报进展") && Host.shows(detail, "仍有渗水")));

        String passed = Orders.fresh(30);
        Activity other = Orders.detail(passed);
        // At status 30 the same button passes the recheck, which closes the order and hides the
        // button.
        other.findViewById(R.id.tv_accept_order).performClick();
        // the toast of the return above says the same, so the order itself is waited for
        assertTrue(Host.await(() -> Orders.row(passed).get("closed").getAsBoolean()));
        assertTrue(Host.await(() -> other.findViewById(R.id.tv_accept_order).getVisibility() == View.GONE));
    }

    @Test
    public void aContactNeedsItsResultAndTakesCommonWords() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        Activity contact = Views.more(detail, "联系客户");
        assertTrue(Host.await(() -> Host.shows(contact, "王业主")));
        contact.findViewById(R.id.tv_submit).performClick();
        // Submitting without a contact result is refused.
        assertTrue(Host.toasted("请选择联系结果"));
        contact.findViewById(R.id.tv_result).performClick();
        Orders.pick("已联系上");
        contact.findViewById(R.id.tv_common_words).performClick();
        Activity words = Host.next(contact);
        assertTrue(Host.await(() -> Orders.item(words, "已与业主约定上门时间") != null));
        // Picking a common phrase fills it into the contact screen.
        Orders.item(words, "已与业主约定上门时间").performClick();
        assertTrue(Host.await(() -> Host.shows(contact, "已与业主约定上门时间")));
        contact.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.toasted("提交成功~"));
        // The detail joins the result and the phrase with a Chinese comma.
        assertTrue(Host.await(() -> Host.shows(detail, "已联系上，已与业主约定上门时间")));
    }

    @Test
    public void aNormalCloseNeedsARemark() throws Exception {
        String no = Orders.fresh(20);
        Activity detail = Orders.detail(no);
        sendTwice(detail, "正常关闭", "备注不可为空", R.id.et_remark, "业主自行处理", "提交成功~");
        // The row is closed at once, and the detail then hides its more menu.
        assertTrue(Orders.row(no).get("closed").getAsBoolean());
        assertTrue(Host.await(() -> detail.findViewById(R.id.btn_more).getVisibility() == View.GONE));
    }

    @Test
    public void anEditedPictureReturnsToTheAbnormalCloseScreen() throws Exception {
        Activity close = Robolectric.buildActivity(AbnormalCloseActivity.class).setup().get();
        // Starts a request with code 10001 on the screen itself, then answers it with an OK result
        // carrying a path under key_image_path.
        close.startActivityForResult(new Intent(), 10001);
        Shadows.shadowOf(close).receiveResult(Shadows.shadowOf(close).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", "/sdcard/doodle.png"));
        // Receiving that result must leave the screen open.
        assertFalse(close.isFinishing());
    }
}
