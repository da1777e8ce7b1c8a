/*
 * Checks the room-complaint form. It refuses to save until a room is chosen, then a business link,
 * then a complaint level, and none of those refusals adds an order. After a room is picked, the
 * receiver defaults to the logged-in user and the first listed person becomes the reporter. The
 * handler is then changed from the staff list, and the saved row is checked field by field.
 */
package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.addroomcomplaint.AddRoomComplaintActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomComplaintTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aComplaintNeedsItsBusinessLinkAndLevelThenIsSaved() throws Exception {
        Activity form = Views.tile(Host.login(), "投诉");
        assertTrue(form instanceof AddRoomComplaintActivity);
        Host.await(() -> Host.shows(form, "电话"));
        List<JsonObject> orders = Host.backend().state.table("orders");
        int before = orders.size();
        Host.tap(form, R.id.btn_save);
        // With nothing filled in, the room is the first thing checked.
        assertTrue(Host.toasted("请选择房产"));

        Views.tap(form, "请选择房产");
        Activity rooms = Host.next(form);
        Views.tap(rooms, "1号楼");
        Views.tap(rooms, "202");
        // 1号楼 has no receiver of its own: the logged-in user takes the complaint.
        Host.await(() -> Views.text(form, R.id.txt_dealman).equals("张三"));
        // Picks the first person the room offers as the reporter.
        Views.pick(0);
        assertEquals("业主1004", Views.text(form, R.id.txt_name));
        ((CountEditView) form.findViewById(R.id.txt_memo)).setContentText("楼上噪音");
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("请选择业务环节"));
        Views.tap(form, "请选择业务环节");
        Views.pick(1);
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("请选择投诉级别"));
        // Three refused saves, and still no new row.
        assertEquals(before, orders.size());
        Views.tap(form, "请选择投诉级别");
        Views.pick(1);
        assertEquals("重大投诉", Views.text(form, R.id.txt_level));

        // Tapping the handler field opens the staff list; the choice replaces the default
        // receiver.
        Host.tap(form, R.id.txt_dealman);
        Activity users = Host.next(form);
        Views.tap(users, "孙七");
        assertEquals("孙七", Views.text(form, R.id.txt_dealman));

        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("保存成功"));
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before);
        assertEquals(2, order.get("orderType").getAsInt());
        // objectName joins building, unit and room with hyphens.
        assertEquals("1号楼-1单元-202", order.get("objectName").getAsString());
        // The handler picked from the staff list is saved as operateUserId 103.
        assertEquals(103, order.get("operateUserId").getAsInt());
        assertEquals("工程", order.get("businessLinkSourceName").getAsString());
        assertEquals("重大投诉", order.get("levelResourceName").getAsString());
    }
}
