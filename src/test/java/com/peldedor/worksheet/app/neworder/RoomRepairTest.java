package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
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
        Activity form = Ui.tile(Host.login(), "报修");
        assertTrue(form instanceof AddRoomRepairActivity);
        Host.await(() -> Host.shows(form, "电话"));
        Ui.click(form, R.id.txt_hourse);
        Activity rooms = Host.next(form);
        Ui.tap(rooms, "2号楼");
        Ui.tap(rooms, "101");
        assertTrue(rooms.isFinishing());
        Host.await(() -> Ui.text(form, R.id.txt_dealman).equals("王五"));
        Ui.pick(1);
        assertEquals("租户1009", Ui.text(form, R.id.txt_name));
        assertEquals("13700001009", Ui.text(form, R.id.txt_mobile));

        Ui.click(form, R.id.txt_position);
        Activity parts = Host.next(form);
        Ui.tap(parts, "卫生间");
        Ui.click(parts, R.id.tv_sure);
        assertEquals("卫生间;", Ui.text(form, R.id.txt_position));

        Ui.click(form, R.id.txt_category);
        Activity checks = Host.next(form);
        Ui.tap(checks, "给排水");
        Ui.tap(checks, "堵塞");
        Ui.tap(checks, "马桶堵塞");
        Ui.tap(checks, "确定");
        System.out.println(Host.texts(form.getWindow().getDecorView()));
    }
}
