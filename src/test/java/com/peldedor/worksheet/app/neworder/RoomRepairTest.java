/*
 * Fills the room-repair form from the services tile. It picks a room in a building with a receiver
 * of its own, the tenant as reporter and a part. A repair item is then narrowed to that part
 * through a drill-down list whose trail can step back. The saved row is checked for room,
 * reporter, part, question and the default urgency, and the form closes after saving.
 */
package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.addroomrepair.AddRoomRepairActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomRepairTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aRoomRepairIsSavedFromTheServicesTile() throws Exception {
        Activity form = Views.tile(Host.login(), "报修");
        assertTrue(form instanceof AddRoomRepairActivity);
        Host.await(() -> Host.shows(form, "电话"));
        Views.tap(form, "请选择房产");
        Activity rooms = Host.next(form);
        Views.tap(rooms, "2号楼");
        Views.tap(rooms, "101");
        // Tapping the room closes the room list at once.
        assertTrue(rooms.isFinishing());
        // This building brings a receiver of its own, not the logged-in user.
        Host.await(() -> Views.text(form, R.id.txt_dealman).equals("王五"));
        // Index 1 of the room's people is the tenant; name and mobile follow from the pick.
        Views.pick(1);
        assertEquals("租户1009", Views.text(form, R.id.txt_name));
        assertEquals("13700001009", Views.text(form, R.id.txt_mobile));

        Views.tap(form, "请选择部位");
        Activity parts = Host.next(form);
        Views.tap(parts, "卫生间");
        // tv_sure confirms the part; the position text ends with a semicolon.
        Host.tap(parts, R.id.tv_sure);
        assertEquals("卫生间;", Views.text(form, R.id.txt_position));

        Views.tap(form, "请选择维修内容");
        Activity checks = Host.next(form);
        // Only the items of the chosen part are offered.
        Host.await(() -> Host.shows(checks, "给排水"));
        assertFalse(Host.shows(checks, "电气"));
        Views.tap(checks, "给排水");
        Views.tap(checks, "堵塞");
        // The trail's step leads back to the same descriptions.
        Views.tap(checks, "堵塞");
        assertTrue(Host.await(() -> Host.shows(checks, "马桶堵塞")));
        Views.tap(checks, "给排水");
        Views.tap(checks, "堵塞");
        Views.tap(checks, "马桶堵塞");
        Views.tap(checks, "确定");
        // Only subgroup and description appear in the category text, while questionItemName below
        // stores group and subgroup.
        assertEquals("堵塞-马桶堵塞:;", Views.text(form, R.id.txt_category));

        ((CountEditView) form.findViewById(R.id.txt_memo)).setContentText("马桶不下水");
        int before = Host.backend().state.table("orders").size();
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("保存成功"));
        List<JsonObject> orders = Host.backend().state.table("orders");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(1009, order.get("roomId").getAsInt());
        assertEquals("租户1009", order.get("requestUserName").getAsString());
        assertEquals("卫生间", order.get("busBuildingPartName").getAsString());
        assertEquals("给排水-堵塞", order.get("questionItemName").getAsString());
        // The first busQuestion entry carries the chosen description's id, 122.
        assertEquals(122, order.getAsJsonArray("busQuestion").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("王五", order.get("receiveUserName").getAsString());
        // No urgency was picked, so this is the value the form saves by default.
        assertEquals("一般", order.get("urgencySourceName").getAsString());
        // A successful save finishes the form.
        assertTrue(form.isFinishing());
    }
}
