/*
 * Checks the household-info screens against the backend's seeded rooms. The tile's building list
 * leads through a unit's rooms to one room's detail, which shows owners, family members and recent
 * paid bills and leads on to the full history. A search screen finds rooms by a person's name. The
 * detail helper builds a detail straight from a room id, which lets the last test compare a room
 * with few bills and a room seen under a second login.
 */
package com.peldedor.worksheet.app.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.ahomea.detail.AHomeADetailActivity;
import com.peldedor.worksheet.app.ahomea.historybill.HistoryBillListActivity;
import com.peldedor.worksheet.app.bill.billlist.BillListActivity;
import com.peldedor.worksheet.app.buildingmanager.buildinglist.BuildingListActivity;
import com.peldedor.worksheet.app.buildingmanager.roomlist.RoomListActivity;
import com.peldedor.worksheet.app.buildingmanager.search.BuildingSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BuildingRoomTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aRoomIsFoundFromTheTileWithItsOwnersAndHistoryBills() throws Exception {
        // Same tile path as the bill screens, but from 户内信息, ending at BuildingListActivity.
        Activity buildings = Views.tile(Host.login(), "户内信息");
        assertTrue(buildings instanceof BuildingListActivity);
        assertTrue(Views.appears(buildings, "2号楼-1单元"));
        Views.tapRow(buildings, "1号楼-1单元");
        Activity rooms = Host.next(buildings);
        assertTrue(rooms instanceof RoomListActivity);
        // Waiting for the 2层 floor heading makes sure the rooms are loaded before 101 is tapped.
        assertTrue(Views.appears(rooms, "2层"));
        Views.tapRow(rooms, "101");
        Activity detail = Host.next(rooms);
        assertTrue(detail instanceof AHomeADetailActivity);
        assertTrue(Views.appears(detail, "1号楼-1单元-101"));
        // Each field is asserted with its own text as the message, so a failure names the one that
        // is missing.
        for (String t : new String[]{"业主1001", "业主", "13900001001", "02788001001", "家属1001", "家属", "98.50", "三室两厅", "2019-06-01"}) {
            assertTrue(t, Host.shows(detail, t));
        }
        // Five bills are paid: the three latest show, and 更多 opens them all by year.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_lszd_more).getVisibility());
        Views.tap(detail, "更多");
        Activity history = Host.next(detail);
        assertTrue(history instanceof HistoryBillListActivity);
        // Read from the clock, so the year heading checked is whichever year precedes the one the
        // test runs in.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(Views.appears(history, "房屋面积：82.30㎡"));
        assertTrue(Host.shows(history, String.valueOf(year - 1)));
        assertTrue(Host.shows(history, "总计¥"));
        assertTrue(Host.shows(history, "一街区-1号楼-1单元-101"));
    }

    @Test
    public void theSearchFindsRoomsByOwnerAndShowsTheEmptyViewWhenNoneMatch() throws Exception {
        Activity buildings = Views.tile(Host.login(), "户内信息");
        Views.tap(buildings, "搜索");
        Activity search = Host.next(buildings);
        assertTrue(search instanceof BuildingSearchActivity);
        // An empty search lists the project's rooms; one that matches nothing shows the empty view.
        assertTrue(Views.appears(search, "业主1001"));
        Views.search(search, R.id.et_search, "没有这个人");
        // Waiting for 业主1001 to go shows the empty search's rows were replaced before 暂无数据 is
        // checked.
        assertTrue(Host.await(() -> !Views.showsNow(search, "业主1001")));
        assertTrue(Host.shows(search, "暂无数据"));
        Views.search(search, R.id.et_search, "租户1002");
        // The tenant's name matches room 102's row, and the owner's row is left out.
        assertTrue(Views.appears(search, "1号楼-1单元-1层-"));
        assertFalse(Host.shows(search, "暂无数据"));
        assertFalse(Host.shows(search, "业主1001"));
        Views.tapRow(search, "102");
        Activity detail = Host.next(search);
        assertTrue(detail instanceof AHomeADetailActivity);
        // The search screen finishes itself when it opens the detail, so it doesn't stay under it.
        assertTrue(search.isFinishing());
        assertTrue(Views.appears(detail, "1号楼-1单元-102"));
        assertTrue(Host.shows(detail, "租户"));
    }

    @Test
    public void theDetailShowsMoreOnlyPastThreeBillsAndHistoryOnlyWithThePermission() throws Exception {
        Host.login();
        // Room 1009 has paid bills but not more than three, so the history block shows while 更多
        // stays hidden.
        Activity detail = detail(1009);
        assertTrue(Views.appears(detail, "2号楼-1单元-101"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_lszd).getVisibility());
        assertTrue(Host.shows(detail, "¥180.00"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_lszd_more).getVisibility());
        // The receivable amount opens the room's bills.
        detail.findViewById(R.id.tv_jiaofei).performClick();
        Activity bills = Host.next(detail);
        assertTrue(bills instanceof BillListActivity);
        // The bill list receives the detail's room id under the same ahomea_room_id key.
        assertEquals(1009, bills.getIntent().getIntExtra("ahomea_room_id", -1));

        // Logs in with a second account of the same enterprise; its detail of room 1013 hides the
        // history block.
        Host.login("PD001", "lisi", "654321");
        Activity other = detail(1013);
        assertTrue(Views.appears(other, "A座-1单元-101"));
        assertEquals(View.GONE, other.findViewById(R.id.ll_lszd).getVisibility());
    }

    /**
     * Builds the detail from the extras a room list would send, with an empty room name; the tests
     * then wait for the full name to appear from the loaded data.
     */
    private static Activity detail(int roomId) {
        Intent intent = new Intent().putExtra("ahomea_room_id", roomId).putExtra("ahomea_room_name", "");
        return Robolectric.buildActivity(AHomeADetailActivity.class, intent).setup().get();
    }
}
