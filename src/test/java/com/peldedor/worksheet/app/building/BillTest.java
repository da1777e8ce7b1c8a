/*
 * Walks the bill screens of a logged-in account: from the home tile to the building list, then a
 * unit's room list, then one room's bills. It also checks the flags that decide which bills the
 * sums cover, and the filters on a room's bill list. Each assertion compares shown text with
 * amounts the backend answers with, so the expected figures hold only for its seeded data.
 * Host.await waits, up to a limit, for a condition. Host.settled comes before a flag or range
 * changes, so replies to earlier requests are already in.
 */
package com.peldedor.worksheet.app.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.billlist.BillListActivity;
import com.peldedor.worksheet.app.bill.buildinglist.BillBuildingListActivity;
import com.peldedor.worksheet.app.bill.roomlist.BillRoomListActivity;
import com.peldedor.worksheet.app.buildingmanager.search.BuildingSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BillTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aRoomsBillsAreReachedFromTheTileThroughBuildingAndRoom() throws Exception {
        // Logs in, then opens the 账单 tile, which must land on the building list rather than
        // straight on bills.
        Activity buildings = Views.tile(Host.login(), "账单");
        assertTrue(buildings instanceof BillBuildingListActivity);
        // This month's bills and last month's arrears (往年 is on at the start): 220 paid of 795.
        assertTrue(Views.appears(buildings, "应收：¥795.0（2/6）"));
        Views.tapRow(buildings, "1号楼-1单元");
        Activity rooms = Host.next(buildings);
        assertTrue(rooms instanceof BillRoomListActivity);
        assertTrue(Views.appears(rooms, "¥795.0"));
        // 220 of 795 is about 27.7%, so the expected 27% has the fraction dropped rather than
        // rounded.
        assertTrue(Host.shows(rooms, "27%"));
        // 101 owes 425; 102 has paid its 150.
        assertTrue(Host.shows(rooms, "¥425.0"));
        Views.tapRow(rooms, "101");
        Activity bills = Host.next(rooms);
        assertTrue(bills instanceof BillListActivity);
        assertTrue(Views.appears(bills, "1号楼-1单元-101"));
        // The header totals the room's 425 over its three bills.
        assertEquals("¥425.0元", text(bills, R.id.tv_byss_money));
        assertEquals("3笔", text(bills, R.id.tv_byss_count));
        assertTrue(Host.shows(bills, "逾期未缴费"));
        assertTrue(Host.shows(bills, "欠款¥25.0元"));
    }

    @Test
    public void theFlagsChangeWhichBillsTheSumsCoverAndGoOnToTheRooms() throws Exception {
        Host.login();
        Activity buildings = Robolectric.buildActivity(BillBuildingListActivity.class).setup().get();
        // Built directly rather than from the tile, so the sum reflects the check boxes as the
        // activity starts them.
        assertTrue(Host.await(() -> "¥1155.0".equals(text(buildings, R.id.tv_month_ying))));
        // The start sends two requests with the same flags; both are answered before a toggle.
        Host.settled();
        ((CheckBox) buildings.findViewById(R.id.checkbox2)).setChecked(false);
        assertTrue(Host.await(() -> "¥910.0".equals(text(buildings, R.id.tv_month_ying))));
        ((CheckBox) buildings.findViewById(R.id.checkbox_1)).setChecked(true);
        assertTrue(Host.await(() -> "¥1110.0".equals(text(buildings, R.id.tv_month_ying))));
        Views.tapRow(buildings, "1号楼-1单元");
        Activity rooms = Host.next(buildings);
        // The room list opens with the building list's current flags, so both boxes must arrive as
        // they were just set, not at their defaults.
        assertTrue(((CheckBox) rooms.findViewById(R.id.checkbox_1)).isChecked());
        assertFalse(((CheckBox) rooms.findViewById(R.id.checkbox2)).isChecked());
        // 101: this month's 200 and next month's 200 are owed.
        assertTrue(Views.appears(rooms, "¥400.0"));

        // The search is opened from the building list, which stays alive under the room list.
        Views.tap(buildings, "搜索");
        Activity search = Host.next(buildings);
        assertTrue(search instanceof BuildingSearchActivity);
        assertTrue(Views.appears(search, "业主1001"));
        // Waiting for 业主1001 to vanish shows the new answer replaced the first page before a row
        // is tapped.
        Views.search(search, R.id.et_search, "业主1009");
        assertTrue(Host.await(() -> !Views.showsNow(search, "业主1001")));
        // After this search the only 101 left belongs to 2号楼-1单元, so the bill list opened is that
        // room's.
        Views.tapRow(search, "101");
        Activity bills = Host.next(search);
        assertTrue(bills instanceof BillListActivity);
        assertTrue(Views.appears(bills, "2号楼-1单元-101"));
    }

    @Test
    public void theBillListFiltersByStateFeeAndDateAndTotalsTheChosenBills() throws Exception {
        Host.login();
        // Opened directly with a room id under ahomea_room_id, the same key the room detail's
        // receivable link sends.
        Activity bills = Robolectric.buildActivity(BillListActivity.class,
                new Intent().putExtra("ahomea_room_id", 1001)).setup().get();
        assertTrue(Views.appears(bills, "未出账"));
        // Views.choose taps the drop-down showing the first text and picks the second. Later calls
        // therefore name each drop-down by the choice made before it (已缴费, then 部分缴费), so
        // reordering these steps changes the labels they must use.
        Views.choose(bills, "缴费状态", "已缴费");
        assertTrue(Host.await(() -> !Views.showsNow(bills, "未出账")));
        assertTrue(Host.shows(bills, "已缴费"));
        assertFalse(Host.shows(bills, "部分缴费"));

        Views.choose(bills, "账单项", "水费");
        assertTrue(Host.await(() -> !Views.showsNow(bills, "物业费")));
        // Only the 水费 bills paid in full remain, each showing 实收¥50.00元.
        assertTrue(Host.shows(bills, "实收¥50.00元"));

        Views.choose(bills, "已缴费", "部分缴费");
        assertTrue(Views.appears(bills, "欠款¥25.0元"));
        // The partly paid water bill is last month's: this month's range leaves nothing.
        Taps.range(bills, "时间", "本月");
        assertTrue(Host.await(() -> !Views.showsNow(bills, "欠款¥25.0元")));

        Taps.range(bills, "本月", "本年");
        // Whether last month's water bill falls in 本年 depends on today: in January (MONTH 0) last
        // month is in the previous year, so the bill must be hidden and the expected result is
        // false.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) > 0, Views.appears(bills, "欠款¥25.0元"));
        Views.choose(bills, "部分缴费", "逾期未缴费");
        Views.choose(bills, "水费", "物业费");
        Taps.range(bills, "本年", "自定义");
        // Under 自定义, the overdue property-fee bill shows 200 owed; its check box is the one ticked
        // next.
        assertTrue(Views.appears(bills, "欠款¥200.0元"));
        // the checkout strip shows only once a bill is ticked
        assertEquals(View.GONE, bills.findViewById(R.id.tv_submit).getVisibility());
        // Takes the first visible check box in the list, searched depth first.
        CheckBox box = find(bills.findViewById(R.id.listview));
        box.performClick();
        // \s+ allows any spaces or line breaks between the parts; one ticked bill of 200 gives
        // 已选1项 and 总计¥200.0元.
        assertTrue(text(bills, R.id.tv_submit).matches("已选1项\\s+总计¥200.0元\\s+去结算"));
        Host.tap(bills, R.id.tv_submit);
        // With no payment QR code configured, submitting stops at a toast instead of going on to
        // checkout.
        assertTrue(Host.toasted("后台没有配置收款二维码，请联系管理员配置~"));
        // Unticking the only ticked bill hides the strip again.
        box.performClick();
        assertEquals(View.GONE, bills.findViewById(R.id.tv_submit).getVisibility());
    }

    /**
     * A missing id or a view that isn't a TextView throws here rather than returning null.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pre-order depth-first search that returns the first CheckBox whose own visibility is
     * VISIBLE, or null if there is none. A box inside a hidden parent still counts, because only
     * the box's own flag is checked.
     */
    private static CheckBox find(View view) {
        if (view instanceof CheckBox && view.getVisibility() == View.VISIBLE) {
            return (CheckBox) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CheckBox found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
