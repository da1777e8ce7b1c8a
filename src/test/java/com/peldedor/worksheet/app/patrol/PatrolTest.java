/*
 * Drives the patrol screens under Robolectric against the shared backend: log in, download through
 * the 巡检 tile, check points, raise and handle questions offline, then upload from the to-do tab.
 * After each upload the test reads the backend rows through PatrolApiRows, and then the local
 * LitePal store, which a fresh download refills. The location properties, set once per class, are
 * what the result screen and the uploaded point are expected to show. openPatrol is shared by all
 * three tests: it confirms the download prompt when one shows and waits for the sync before
 * opening the list.
 */
package com.peldedor.worksheet.app.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.litepay.LitePal;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.checkitem.PatrolCheckItemActivity;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.patrol.patroldetail.PatrolTaskDetailActivity;
import com.peldedor.worksheet.app.patrol.patrollist.PatrolListActivity;
import com.peldedor.worksheet.app.patrol.patrolresult.PatrolResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    /**
     * Set once in the class setup and passed to PatrolApiRows by the tests.
     */
    private static Backend backend;

    @BeforeClass
    public static void backend() throws Exception {
        backend = Host.backend();
        // The first test expects this latitude on the uploaded point and this address on the
        // result screen, so these values must stay in step with those assertions.
        System.setProperty("location.latitude", "30.5");
        System.setProperty("location.longitude", "114.3");
        System.setProperty("location.address", "一街区东门");
    }

    @Test
    public void downloadThenCheckAPointAndUploadIt() throws Exception {
        Activity main = Host.login();
        Activity list = openPatrol(main);
        assertTrue(list instanceof PatrolListActivity);
        // The to-do count 2 and the line name both come from the seeded patrol tasks.
        assertTrue(Host.await(() -> Host.shows(list, "我的待办(2)") && Host.shows(list, "东区巡逻线")));

        Views.tap(list, "东区巡逻线");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof PatrolTaskDetailActivity);
        // Done/total points of the line before any check; it must read 1/2 after the submit below.
        assertTrue(Host.await(() -> Host.shows(detail, "0/2")));
        Views.tapIn(detail, "地下车库入口", "执行");
        Activity items = Host.next(detail);
        assertTrue(items instanceof PatrolCheckItemActivity);
        assertTrue(Host.await(() -> Host.shows(items, "照明灯正常")));

        Views.tap(items, "下一步");
        Activity result = Host.next(items);
        assertTrue(result instanceof PatrolResultActivity);
        assertTrue(Host.await(() -> Host.shows(result, "一街区东门")));
        ((CountEditView) result.findViewById(R.id.et_remark)).setContentText("灯已全部点亮");
        Views.tap(result, "提交");
        assertTrue(Host.toasted("提交成功"));
        // The detail screen counts the point as done as soon as the result is saved locally,
        // before any upload.
        assertTrue(Host.await(() -> Host.shows(detail, "1/2")));

        // Switch main to its to-do tab and scroll its list to the end so the 综合巡逻 entry and its 上传
        // button are laid out before tapping.
        main.findViewById(R.id.ll_daiban).performClick();
        Views.scrollToEnd(main.findViewById(R.id.listView));
        Views.tapIn(main, "综合巡逻", "上传");
        // The await polls this backend row until the asynchronous upload marks it DONE; the
        // remark, latitude and executor name are checked after that.
        JsonObject point = PatrolApiRows.point(backend, 101, 1012);
        assertTrue(Host.await(() -> point.get("pointStatusCode").getAsInt() == PatrolPointState.DONE.getId()));
        assertEquals("灯已全部点亮", point.get("pointRemark").getAsString());
        assertEquals("30.5", point.get("pointPositionLat").getAsString());
        assertEquals("张三", point.get("pointExecutorName").getAsString());
        // The upload is followed by a fresh download: the point comes back done and unchanged.
        assertTrue(Host.await(() -> LitePal.where("isChange = ?", "1").count(PatrolPointTabInfo.class) == 0
                && LitePal.where("patPointId = ? and pointStatusCode = ?", "1012", "" + PatrolPointState.DONE.getId())
                .count(PatrolPointTabInfo.class) == 1));
    }

    @Test
    public void aPointMovesOnOnlyWhenAllItsChecksAreSeenAndAnAbnormalResultIsExplained() throws Exception {
        Activity list = openPatrol(Host.login());
        Views.tap(list, "花园巡逻线");
        Activity detail = Host.next(list);
        // An ordered line: only its first unchecked point (中心花园) can be checked.
        assertTrue(Host.await(() -> Host.shows(detail, "北门")));
        Views.tapIn(detail, "中心花园", "执行");
        Activity items = Host.next(detail);
        assertTrue(Host.await(() -> Host.shows(items, "草坪无积水")));

        // The first 下一步 is refused with a toast and opens no screen, since not every check item
        // has been scrolled into view; scrolling the list to its end lets the second tap through.
        Views.tap(items, "下一步");
        assertTrue(Host.toasted("请完成检查后进行下一步~"));
        assertNull(Host.next(items));
        Views.scrollToEnd(items.findViewById(R.id.rv_checkitem));
        Views.tap(items, "下一步");
        Activity result = Host.next(items);
        assertTrue(result instanceof PatrolResultActivity);

        // 异常 asks for an explanation; this task's plan asks for photos as well.
        result.findViewById(R.id.ll_state).performClick();
        // The state picker is the latest dialog; wheel value 1 gives 异常, as the assertion after 确定
        // confirms.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Views.first(picker, NumberPicker.class).setValue(1);
        Views.find(picker, "确定").performClick();
        assertTrue(Host.shows(result, "异常"));
        // The two refusals come in this order: a missing remark first, then the photos this plan
        // demands.
        Views.tap(result, "提交");
        assertTrue(Host.toasted("请输入补充说明~"));
        ((CountEditView) result.findViewById(R.id.et_remark)).setContentText("花园积水");
        Views.tap(result, "提交");
        assertTrue(Host.toasted("后台设置现场图片不能为空~"));
        // Neither refused submit saved anything locally: no point is flagged isChange.
        assertEquals(0, LitePal.where("isChange = ?", "1").count(PatrolPointTabInfo.class));
    }

    @Test
    public void questionsAreRaisedAndHandledOfflineThenUploaded() throws Exception {
        Activity main = Host.login();
        Activity list = openPatrol(main);
        Views.tap(list, "东区巡逻线");
        Activity detail = Host.next(list);
        Views.tapIn(detail, "东门岗亭", "执行");
        Activity items = Host.next(detail);
        // Raises a question on the 消防通道畅通 check item; the first submit, with an empty note, must
        // be refused.
        Views.tapIn(items, "消防通道畅通", "登记问题");
        Activity add = Host.next(items);
        Views.tap(add, "提交");
        assertTrue(Host.toasted("请输入问题补充说明"));
        ((CountEditView) add.findViewById(R.id.cev_note)).setContentText("消防通道堆放杂物");
        Views.tap(add, "提交");
        assertTrue(Host.toasted("问题登记成功，请尽快上传数据"));
        // The item's 登记问题 label shows the local count of raised questions, here 1.
        assertTrue(Host.await(() -> Host.shows(items, "登记问题（1)")));

        // The question list opens from the patrol list, which stays alive underneath the other
        // screens.
        Views.tap(list, "问题列表");
        Activity questions = Host.next(list);
        assertTrue(Host.await(() -> Host.shows(questions, "消防通道堆放杂物") && Host.shows(questions, "道闸遥控失灵")));
        // Handled questions are missing from the default tab; 岗亭玻璃破损 shows up only after switching
        // to 已整改.
        assertTrue(!Host.shows(questions, "已更换玻璃") && !Host.shows(questions, "岗亭玻璃破损"));
        Views.tap(questions, "道闸遥控失灵");
        Activity question = Host.next(questions);
        assertTrue(Host.await(() -> Host.shows(question, "WT00002")));
        Views.tap(question, "整改");
        Activity operate = Host.next(question);
        Views.tap(operate, "确定");
        assertTrue(Host.toasted("请输入整改说明"));
        ((CountEditView) operate.findViewById(R.id.cev_note)).setContentText("已更换道闸电机");
        Views.tap(operate, "确定");
        assertTrue(Host.toasted("操作成功，请尽快上传数据"));
        // Once rectified, 道闸遥控失灵 leaves the current tab, while the other open question stays.
        assertTrue(Host.await(() -> !Host.shows(questions, "道闸遥控失灵") && Host.shows(questions, "西门道闸无法抬起")));
        Views.tap(questions, "已整改");
        assertTrue(Host.await(() -> Host.shows(questions, "道闸遥控失灵") && Host.shows(questions, "岗亭玻璃破损")));

        main.findViewById(R.id.ll_daiban).performClick();
        Views.scrollToEnd(main.findViewById(R.id.listView));
        Views.tapIn(main, "综合巡逻", "上传");
        // Backend question 2 must reach status ZGTG and hold the rectification note once the
        // upload has run.
        JsonObject handled = PatrolApiRows.question(backend, 2);
        assertTrue(Host.await(() -> handled.get("patQuestionStatusCode").getAsInt() == QuestionState.ZGTG.getId()));
        assertEquals("已更换道闸电机", handled.getAsJsonObject("rectification").get("patQuestionOperateContent").getAsString());
        JsonObject raised = PatrolApiRows.questionWith(backend, "消防通道堆放杂物");
        // The raised question is stored against check item 101112, the item it was raised on.
        assertEquals(101112, raised.get("patCheckContentId").getAsInt());
        // The fresh download after the upload brings the raised question back with the server's number.
        assertTrue(Host.await(() -> LitePal.where("patRegisterQuestionText = ? and patQuestionNo is not null",
                "消防通道堆放杂物").count(PatrolQuestionTab.class) == 1));
    }

    /** Opens the patrol tile 巡检 on the services tab, downloading the data first when asked to. */
    static Activity openPatrol(Activity main) throws Exception {
        // Switches main to the services tab, where the 巡检 tile is.
        Views.services(main);
        Views.tap(main, "巡检");
        // An AlertDialog after the tap is the download prompt: confirm it, then wait until the
        // dialog reads 同步完成！ or has closed.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            Views.confirm();
            Host.await(() -> "同步完成！".equals(String.valueOf(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())))
                    || !ShadowDialog.getLatestDialog().isShowing());
            // A condition that never holds makes await wait out its full 1500 timeout; the tile is
            // then tapped again so the list opens with data.
            Host.await(() -> false, 1500);
            Views.tap(main, "巡检");
        }
        // The activity started from main, which the tests expect to be the patrol list.
        return Host.next(main);
    }
}
