/*
 * Exercises the order list screen against the test backend: receiving an order from the
 * not-yet-received tab, narrowing by status, type and urgency filters, and paging by pulling up
 * and down. Orders are created with Orders.fresh. The screen is reached either through the service
 * tiles or by building KfOrderListActivity directly in openList. The helpers count the adapter's
 * rows and drag the list with synthetic touches, and each list change is waited for with
 * Host.await.
 */
package com.peldedor.worksheet.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.orderlist.KfOrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** From the 工单 tile: the not-yet-received tab, a search, the detail, 确认接单; the list drops the order. */
    @Test
    public void aReceivedOrderLeavesTheNotReceivedTab() throws Exception {
        String no = Orders.fresh(10);
        Activity main = Host.login();
        // ll_service brings up the service tiles, which appear only afterwards, hence the wait.
        main.findViewById(R.id.ll_service).performClick();
        assertTrue(Host.await(() -> Orders.item(main, "工单") != null));
        Orders.item(main, "工单").performClick();
        KfOrderListActivity list = (KfOrderListActivity) Host.next(main);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // The tabs exist only after the activity starts; index 1 is the tab the fresh order is
        // expected under.
        assertTrue(Host.await(() -> tabs.getTabCount() == 3));
        tabs.getTabAt(1).select();
        Views.search(list, R.id.search, no);
        assertTrue(Host.await(() -> Orders.item(list, no) != null));
        Orders.item(list, no).performClick();
        Activity detail = Host.next(list);
        assertTrue(Host.await(() -> Host.shows(detail, "确认接单")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gv_zgh).getVisibility());
        detail.findViewById(R.id.tv_accept_order).performClick();
        assertTrue(Host.toasted("接单成功"));
        assertTrue(Host.await(() -> Host.shows(detail, "汇报进展")));
        // Receiving moves the backend row from status 10 to 20.
        assertEquals(20, Orders.row(no).get("status").getAsInt());
        // Without any further tap, the order leaves tab 1, which then shows the empty view, and
        // reappears under tab 0.
        assertTrue(Host.await(() -> Orders.item(list, no) == null && Host.shows(list, "暂无数据")));
        tabs.getTabAt(0).select();
        assertTrue(Host.await(() -> Orders.item(list, no) != null));
    }

    /** State and type filters narrow the list; a filter nothing meets shows the empty view. */
    @Test
    public void filtersNarrowTheListAndAnEmptyResultShowsTheEmptyView() throws Exception {
        KfOrderListActivity list = openList();
        Views.choose(list, "状态", "已关闭");
        // Each filter is judged by one fixture order that must appear and one that must vanish.
        assertTrue(Host.await(() -> Orders.item(list, "KF0003") != null && Orders.item(list, "KF0001") == null));
        Views.choose(list, "已关闭", "全部");
        // each change sends a request; the next waits for its answer, since a late one would win
        assertTrue(Host.await(() -> Orders.item(list, "KF0003") != null && Orders.item(list, "KF0001") != null));
        Views.choose(list, "类型", "设备巡检");
        assertTrue(Host.await(() -> Orders.item(list, "KF0008") != null && Orders.item(list, "KF0003") == null));
        Views.choose(list, "设备巡检", "综合巡逻");
        assertTrue(Host.await(() -> Host.shows(list, "暂无数据")));
        Views.choose(list, "综合巡逻", "全部");
        assertTrue(Host.await(() -> Orders.item(list, "KF0001") != null));
        assertFalse(Host.shows(list, "暂无数据"));
        Views.choose(list, "紧急度", "紧急");
        assertTrue(Host.await(() -> Orders.item(list, "KF0001") != null && Orders.item(list, "KF0009") == null));
        // Entries that pass the urgency filter carry the 急 mark among their texts.
        assertTrue(Host.texts(Orders.item(list, "KF0001")).contains("急"));
    }

    /** Pulling up loads the next page under the first; pulling down reloads the first alone. */
    @Test
    public void pullingUpAddsTheNextPage() throws Exception {
        for (int i = 0; i < 10; i++) {
            Orders.fresh(20);
        }
        KfOrderListActivity list = openList();
        // The first page holds ten rows even though more orders exist, so ten is the page size
        // this test relies on.
        assertTrue(Host.await(() -> count(list) == 10));
        String last = Orders.fresh(20);
        // Each fresh order counts as older than all before it, so the one added last lists last.
        for (int i = 0; i < 10 && Orders.item(list, last) == null; i++) {
            int shown = count(list);
            drag(list, -1500);
            assertTrue(Host.await(() -> count(list) > shown));
        }
        assertTrue(Orders.item(list, last) != null);
        // Pulling down drops the later pages and leaves the first ten.
        drag(list, 1500);
        assertTrue(Host.await(() -> count(list) == 10));
    }

    static int count(Activity list) {
        // Counts the adapter's items, not the views on screen, so rows scrolled out of view still
        // count.
        return Views.first(list.findViewById(R.id.listview), RecyclerView.class).getAdapter().getItemCount();
    }

    static KfOrderListActivity openList() throws Exception {
        Host.login();
        // Built directly after a login, not reached through the tiles.
        KfOrderListActivity list = Robolectric.buildActivity(KfOrderListActivity.class).setup().get();
        // Ready once the three tabs exist and the fixture KF0001 is listed.
        assertTrue(Host.await(() -> ((TabLayout) list.findViewById(R.id.tablayout)).getTabCount() == 3
                && Orders.item(list, "KF0001") != null));
        return list;
    }

    /** Drags the list by dy pixels (negative: up). */
    static void drag(Activity list, int dy) {
        View view = list.findViewById(R.id.listview);
        long t = SystemClock.uptimeMillis();
        // Upward drags start low and downward ones high, so the finger has room to travel: dy
        // -1500 gives y 1800, 1700 and 300, while dy 1500 gives 100, 200 and 1600.
        float y = dy < 0 ? 1800 : 100;
        float[] ys = {y, y + Math.signum(dy) * 100, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            // All events share down time t, come 10 ms apart and sit at x 500: a short first move,
            // then the long one.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 500, y + dy, 0));
    }
}
