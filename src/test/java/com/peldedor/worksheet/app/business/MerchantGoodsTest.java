/*
 * Tests a merchant's goods orders and scans against rows the test puts straight into the backend's
 * state. Shop.order adds a JsonObject to goods_orders and returns that same object, so after the
 * app's requests the test reads statusCode and remark from it. Status 0 becomes 1 when confirmed
 * and 4 when returned, and a written-off order reaches 2. Names carry System.nanoTime so each test
 * finds its own row among rows left by others, and reads or writes of the state lock on it.
 * Host.await(() -> false, 1500) is a plain wait that gives a late request time to land before a
 * test checks that nothing changed.
 */
package com.peldedor.worksheet.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.goods.audit.BusinessGoodsPassAcitivity;
import com.peldedor.worksheet.app.business.goods.back.BusinessGoodsBackAcitivity;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListActivity;

import com.google.gson.JsonParser;
import com.peldedor.worksheet.app.business.scanlist.BusinessScanListAcitivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anOrderIsConfirmedFromTheListAndMovesToTheNextTab() throws Exception {
        String name = "确认" + System.nanoTime();
        JsonObject order = Shop.order(0, name);
        // ll_dqr opens the list on the tab that holds status 0 orders, where the new order
        // appears.
        Activity list = Shop.open(Shop.login(), R.id.ll_dqr);
        assertTrue(list instanceof BusinessGoodsListActivity);
        assertNotNull(Shop.row(list, name));
        // Confirming with nothing ticked is refused with a toast, before any screen opens.
        Host.tap(list, R.id.tv_sure);
        assertTrue(Host.toasted("请先选择订单~"));

        // With one order ticked, the pass screen opens with that order's useStartTime filled in.
        Shop.row(list, name).findViewById(R.id.iv_check).performClick();
        Activity pass = Shop.open(list, R.id.tv_sure);
        assertTrue(pass instanceof BusinessGoodsPassAcitivity);
        assertEquals("2024-07-01 10:00:00", ((android.widget.TextView) pass.findViewById(R.id.tv_start)).getText().toString());
        Views.first(pass.findViewById(R.id.et_remark), EditText.class).setText("请准时到店");
        // Submitting sends the remark with the confirmation; the order moves to status 1 and drops
        // off this tab.
        Host.tap(pass, R.id.tv_submit);
        assertTrue(Host.toasted("提交成功~"));
        assertEquals(1, order.get("statusCode").getAsInt());
        assertEquals("请准时到店", order.get("remark").getAsString());
        assertTrue(Host.await(() -> Shop.row(list, name) == null));

        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertNotNull(Shop.row(list, name));
        assertEquals(android.view.View.GONE, list.findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void aListOpenedOnAnotherTabStillLoadsTheFirstTab() throws Exception {
        String name = "首栏" + System.nanoTime();
        Shop.order(0, name);
        // Opens on the ll_dhx tab, where a status 0 order isn't listed; selecting tab 0 must still
        // load it with the operate strip shown.
        Activity list = Shop.open(Shop.login(), R.id.ll_dhx);
        Host.settled();
        assertFalse(Host.shows(list, name));
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).select();
        assertNotNull(Shop.row(list, name));
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void severalOrdersNeedPickedTimesBeforeTheyAreConfirmed() throws Exception {
        String name = "多单" + System.nanoTime();
        JsonObject a = Shop.order(0, name + "A"), b = Shop.order(0, name + "B");
        Activity list = Shop.open(Shop.login(), R.id.ll_order);
        Shop.row(list, name + "A").findViewById(R.id.iv_check).performClick();
        Shop.row(list, name + "B").findViewById(R.id.iv_check).performClick();
        Activity pass = Shop.open(list, R.id.tv_sure);
        // With two orders ticked, no start time is filled in, and submitting without one leaves
        // both orders at 0 and the screen open.
        assertEquals("", ((android.widget.TextView) pass.findViewById(R.id.tv_start)).getText().toString());
        Host.tap(pass, R.id.tv_submit);
        Host.await(() -> false, 1500);
        assertFalse(pass.isFinishing());
        assertEquals(0, a.get("statusCode").getAsInt());
        assertEquals(0, b.get("statusCode").getAsInt());
    }

    @Test
    public void aReturnNeedsAReason() throws Exception {
        String name = "退回" + System.nanoTime();
        JsonObject order = Shop.order(0, name);
        Activity list = Shop.open(Shop.login(), R.id.ll_dqr);
        Shop.row(list, name).findViewById(R.id.iv_check).performClick();
        Activity back = Shop.open(list, R.id.tv_back);
        assertTrue(back instanceof BusinessGoodsBackAcitivity);
        // A return without a remark is refused: the screen stays open and the order stays at 0.
        Host.tap(back, R.id.tv_submit);
        Host.await(() -> false, 1500);
        assertFalse(back.isFinishing());
        assertEquals(0, order.get("statusCode").getAsInt());

        Views.first(back.findViewById(R.id.et_remark), EditText.class).setText("今日歇业");
        Host.tap(back, R.id.tv_submit);
        // With a remark the return goes through: the screen closes, the order is at 4 with that
        // remark, and its row leaves the list.
        assertTrue(Host.await(back::isFinishing));
        assertEquals(4, order.get("statusCode").getAsInt());
        assertEquals("今日歇业", order.get("remark").getAsString());
        assertTrue(Host.await(() -> Shop.row(list, name) == null));
    }

    @Test
    public void aScannedOrderCodeIsWrittenOffOnceAndOtherCodesAreRefused() throws Exception {
        JsonObject order = Shop.order(1, "核销" + System.nanoTime());
        String id = order.get("orderId").getAsString();
        Activity main = Shop.login();
        // Type 0 hands over the code as typed, without the JSON wrapper, and the app refuses it
        // with a toast.
        Shop.scan(main, () -> Host.tap(main, R.id.ll_scan), 0, "ABC123");
        assertTrue(Host.toasted("没有正确返回id~"));

        // The order's id in a type 534 code, confirmed in the dialog, writes the order off: status
        // 2 and a useTime set.
        Shop.scan(main, () -> Host.tap(main, R.id.ll_scan), 534, id);
        Views.confirm();
        assertTrue(Host.toasted("核销成功~"));
        assertEquals(2, order.get("statusCode").getAsInt());
        assertNotNull(order.get("useTime").getAsString());

        // Clears earlier toasts so the null check below sees only the second scan of the same
        // code, which produces no toast and no status change.
        ShadowToast.reset();
        Shop.scan(main, () -> Host.tap(main, R.id.ll_scan), 534, id);
        Views.confirm();
        Host.await(() -> false, 1500);
        assertNull(Host.toast());
        assertEquals(2, order.get("statusCode").getAsInt());
    }

    @Test
    public void aScannedMemberUsesAnEquityOfThisMerchantUntilItIsUsedUp() throws Exception {
        String member = "M" + System.nanoTime();
        State s = Host.backend().state;
        JsonObject held;
        synchronized (s) {
            // Gives the member four equities with counts 1, 0, 0 and 2. The list must show 洗车一次
            // with 1次 and an unlimited one, and leave out 鲜花一束 and 衬衫干洗.
            JsonObject row = JsonParser.parseString("{\"memberId\":\"" + member + "\",\"name\":\"孙先生\","
                    + "\"contactDetails\":\"13700000009\",\"equities\":[{\"equityId\":\"701\",\"times\":1},"
                    + "{\"equityId\":\"702\",\"times\":0},{\"equityId\":\"703\",\"times\":0},"
                    + "{\"equityId\":\"801\",\"times\":2}]}").getAsJsonObject();
            s.table("merchant_members").add(row);
            // held is the first equity's object (times 1), kept so its count can be checked after
            // use.
            held = row.getAsJsonArray("equities").get(0).getAsJsonObject();
        }
        Activity list = Shop.open(Shop.login(), R.id.ll_order);
        // Scanning the member code with type 533 from the order list opens that member's equity
        // list.
        Shop.scan(list, () -> Views.tap(list, "扫码"), 533, member);
        Activity equities = Host.next(list);
        assertTrue(equities instanceof BusinessScanListAcitivity);
        assertNotNull(Shop.row(equities, "洗车一次"));
        assertTrue(Host.shows(equities, "1次") && Host.shows(equities, "不限次"));
        assertFalse(Host.shows(equities, "鲜花一束") || Host.shows(equities, "衬衫干洗"));

        // Using 洗车一次 and confirming drops held's times from 1 to 0 and adds a goods_orders row for
        // the member in status 2.
        Shop.row(equities, "洗车一次").performClick();
        Views.confirm();
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(Host.await(equities::isFinishing));
        assertEquals(0, held.get("times").getAsInt());
        synchronized (s) {
            assertTrue(s.table("goods_orders").stream().anyMatch(o -> o.has("memberId") && member.equals(o.get("memberId").getAsString())
                    && o.get("statusCode").getAsInt() == 2));
        }

        // A second scan still lists 家电清洗 but no longer 洗车一次, whose count is now 0.
        Shop.scan(list, () -> Views.tap(list, "扫码"), 533, member);
        Activity again = Host.next(list);
        assertNotNull(Shop.row(again, "家电清洗"));
        assertFalse(Host.shows(again, "洗车一次"));
    }
}
