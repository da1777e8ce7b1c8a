/*
 * Walks the room-consultation form through a room pick, the owner as reporter and a question found
 * by keyword search. It then checks that a missing business link is refused, and that the saved
 * row carries orderType 3 with the chosen reporter, question group and link.
 */
package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.addroomconsult.AddRoomConsultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomConsultTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aConsultationWithASearchedQuestionIsSaved() throws Exception {
        Activity form = Views.tile(Host.login(), "咨询");
        assertTrue(form instanceof AddRoomConsultActivity);
        Host.await(() -> Host.shows(form, "电话"));
        Views.tap(form, "请选择房产");
        Activity rooms = Host.next(form);
        Views.tap(rooms, "1号楼");
        Views.tap(rooms, "101");
        // The receiver is filled in after the room pick, so the test waits for it before choosing
        // the reporter.
        Host.await(() -> Views.text(form, R.id.txt_dealman).equals("张三"));
        // 101 of 1号楼 1单元 has an owner and a tenant; the owner reports.
        Views.pick(0);
        assertEquals("13900001001", Views.text(form, R.id.txt_mobile));

        Views.tap(form, "请选择问题");
        Activity checks = Host.next(form);
        // From the question list, tv_search opens a search screen; typing a keyword there filters
        // its groups, and tapping a group opens its questions.
        Host.tap(checks, R.id.tv_search);
        Activity search = Host.next(checks);
        ((EditText) search.findViewById(R.id.et_search)).setText("门");
        Views.tap(search, "门窗");
        Activity ques = Host.next(search);
        Views.tap(ques, "门锁损坏");
        Views.tap(ques, "确定");
        // Confirming on the questions screen also finishes the question list it was reached from.
        assertTrue(checks.isFinishing());
        // The category text is the group, a hyphen, the item, then ":;" at the end.
        assertEquals("门窗-门锁损坏:;", Views.text(form, R.id.txt_category));

        ((CountEditView) form.findViewById(R.id.txt_memo)).setContentText("物业费怎么交");
        List<JsonObject> orders = Host.backend().state.table("orders");
        int before = orders.size();
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("请选择业务环节"));
        Views.tap(form, "请选择业务环节");
        // Index 0 of the business links is saved as 客服.
        Views.pick(0);
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("保存成功"));
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before);
        assertEquals(3, order.get("orderType").getAsInt());
        assertEquals("业主1001", order.get("requestUserName").getAsString());
        assertEquals("门窗", order.get("questionItemName").getAsString());
        assertEquals("客服", order.get("businessLinkSourceName").getAsString());
    }
}
