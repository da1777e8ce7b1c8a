/*
 * Checks the main screen's four bottom tabs against the backend's data. Tapping a tab selects its
 * ViewPager page and swaps the tab icons. The to-do counts are recomputed from the backend's
 * "orders" table, the services tab refuses a tile that has no grant, and the statistics tab opens
 * a report page. That page gets the login token only when it comes from the expected host.
 */
package com.peldedor.worksheet.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;

import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.activity.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void theTabsSwitchPages() throws Exception {
        Activity main = Host.login();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Host.tap(main, R.id.ll_service);
        // Each bottom tab maps to a fixed page: ll_daiban 0, ll_service 1, ll_tongji 2, ll_mine 3.
        assertEquals(1, pager.getCurrentItem());
        // The selected tab shows its _hit icon while the to-do tab falls back to its plain one,
        // checked through the resource each drawable was created from.
        assertEquals(R.mipmap.app_service_hit, Shadows.shadowOf(main.findViewById(R.id.iv_service).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.app_daiban, Shadows.shadowOf(main.findViewById(R.id.iv_daiban).getBackground()).getCreatedFromResId());
        Host.tap(main, R.id.ll_tongji);
        assertEquals(2, pager.getCurrentItem());
        Host.tap(main, R.id.ll_mine);
        assertEquals(3, pager.getCurrentItem());
        Host.tap(main, R.id.ll_daiban);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theToDoTabShowsTheOrderCounts() throws Exception {
        Activity main = Host.login();
        int open = 0, mine = 0, late = 0;
        for (JsonObject order : Host.backend().state.table("orders")) {
            // Orders in project 1 that are not closed are counted as open. Of these, orders with
            // operateUserId 1 count as mine and those whose deadline has passed count as late.
            if (order.get("busProjectId").getAsInt() == 1 && !order.get("closed").getAsBoolean()) {
                open++;
                mine += order.get("operateUserId").getAsInt() == 1 ? 1 : 0;
                late += order.get("deadline").getAsLong() < System.currentTimeMillis() ? 1 : 0;
            }
        }
        // The expected text is built from the same counts, so it tracks any change to the
        // backend's seed data.
        String counts = "未关闭工单" + open + "，我的待办" + mine + "，已超时" + late;
        assertTrue(Host.await(() -> Host.shows(main, counts)));
    }

    @Test
    public void theServicesTabShowsTheGrantedTiles() throws Exception {
        Activity main = Host.login();
        Host.tap(main, R.id.ll_service);
        assertTrue(Host.await(() -> Host.shows(main, "巡更")));
        Views.tap(main, "巡更");
        // The tile is listed, but tapping it without a grant shows only the refusal toast.
        assertTrue(Host.toasted("抱歉，暂无授权，请联系管理员~"));
    }

    @Test
    public void theStatisticsTabShowsTheReports() throws Exception {
        Activity main = Host.login();
        Host.tap(main, R.id.ll_tongji);
        assertTrue(Host.await(() -> Host.shows(main, "工单统计")));
        assertTrue(Host.shows(main, "一街区：未关闭工单"));
        Views.tapRow(main, "工单统计");
        Activity report = Host.next(main);
        // The report page is given the same token that UserMgr holds after login.
        assertEquals(UserMgr.getInstance().getToken(), token(report));

        // A page from another host gets no token.
        Intent elsewhere = new Intent().putExtra("webview_url", "http://elsewhere.example/report.html");
        // A page from another host, opened directly, gets an empty string in place of the token.
        assertEquals("", token(Robolectric.buildActivity(WebViewActivity.class, elsewhere).setup().get()));
    }

    /** What the web page's getToken call answers. */
    private static String token(Activity web) {
        WebView view = web.findViewById(R.id.webview);
        // The WebView's shadow gives back the object registered under "androidJs", and its
        // getToken is called as the page would call it.
        return ((WebViewActivity.AndroidtoJs) Shadows.shadowOf(view).getJavascriptInterface("androidJs")).getToken();
    }
}
