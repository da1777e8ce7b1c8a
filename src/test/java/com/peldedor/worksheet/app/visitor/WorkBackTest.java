/*
 * Robolectric tests that drive the registration list, detail and audit screens reached from the
 * 复工登记 tile, and check their effect on the backend's in-memory workbacks table. Each test moves
 * through the screens with the Views and Host helpers. It then checks the toasts, the screen text
 * and the stored registerStatusCode. That code is 1211 for a new row, 1212 after a pass and 1213
 * after a return. Both tests share one backend state, so the second test adds its own rows under
 * names unique to the run.
 */
package com.peldedor.worksheet.app.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.workback.detail.WorkBackDetailActivity;
import com.peldedor.worksheet.app.virus.workback.list.WorkBackListActivity;
import com.peldedor.worksheet.app.virus.workback.passorback.WorkBackAuditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class WorkBackTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Called only so the backend exists before the first test runs; the returned value is not
        // used.
        Host.backend();
    }

    static JsonObject registration(long id) throws Exception {
        return Host.backend().state.find("workbacks", "id", id);
    }

    /** A new pending registration of project 1 under the name. */
    static JsonObject fresh(String name) throws Exception {
        // The row is added straight to the table and returned, so callers hold the very object the
        // backend serves.
        State s = Host.backend().state;
        JsonObject w = new JsonObject();
        w.addProperty("id", s.nextId("workbacks"));
        w.addProperty("busProjectId", 1);
        w.addProperty("busBuildingRoomFullName", "5栋1单元501");
        w.addProperty("registerName", name);
        w.addProperty("registerMobile", "13600000099");
        w.addProperty("registerCreateTime", System.currentTimeMillis());
        w.addProperty("registerOtherCityFlag", 0);
        w.addProperty("registerReturnDate", "");
        w.add("registerPerson", new JsonArray());
        w.addProperty("registerStatusCode", 1211);
        s.table("workbacks").add(w);
        return w;
    }

    static void select(Activity list, int tab) throws Exception {
        // Host.await with a condition that is never true can only end at its limit of 300, giving
        // the newly selected tab time to load.
        Host.settled();
        ((TabLayout) list.findViewById(R.id.tablayoutView)).getTabAt(tab).select();
        Host.await(() -> false, 300);
    }

    @Test
    public void aRegistrationIsPassedFromItsDetailOpenedFromTheTile() throws Exception {
        Activity list = Views.tile(Host.login(), "复工登记");
        assertTrue(list instanceof WorkBackListActivity);
        assertTrue(Views.appears(list, "待审核("));
        Views.tapRow(list, "王返程");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof WorkBackDetailActivity);
        assertTrue(Views.appears(detail, "湖北省武汉市"));
        assertTrue(Host.shows(detail, "420100200001010011"));
        // The audit bar must show for a pending registration before a pass is possible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_audit).getVisibility());

        Views.tapLaidOut(detail, "通过");
        Activity audit = Host.next(detail);
        assertTrue(audit instanceof WorkBackAuditActivity);
        Views.tapLaidOut(audit, "确定");
        assertTrue(Host.toasted("提交成功~"));
        // The tapped row is expected to be registration 1; after the pass its stored code reads
        // 1212.
        assertEquals(1212, registration(1).get("registerStatusCode").getAsInt());
        // The bar hides only after the detail reloads, so the test polls instead of checking at
        // once.
        assertTrue(Host.await(() -> detail.findViewById(R.id.ll_audit).getVisibility() == View.GONE));
        assertTrue(Views.appears(detail, "张三"));
        select(list, 1);
        // A passed registration leaves tab 1 and appears under tab 2.
        assertTrue(Host.await(() -> !Host.shows(list, "王返程")));
        select(list, 2);
        assertTrue(Views.appears(list, "王返程"));
    }

    @Test
    public void chosenRegistrationsAreReturnedTogetherOnlyWithARemark() throws Exception {
        // A clock-based number makes the names unlikely to match rows already in the table, so the
        // search picks out exactly the two rows made here.
        String tag = "批" + System.nanoTime() % 100000;
        JsonObject first = fresh(tag + "甲");
        JsonObject second = fresh(tag + "乙");
        String other = "别" + System.nanoTime() % 100000;
        // A third row without the tag shows that the search filters; it must not appear.
        fresh(other);
        Host.login();
        // The list is built directly after logging in, skipping the tile.
        Activity list = Robolectric.buildActivity(WorkBackListActivity.class, new Intent()).setup().get();
        Views.search(list, R.id.search, tag);
        assertTrue(Views.appears(list, "全部(2)"));
        assertTrue(Host.shows(list, tag + "乙"));
        assertFalse(Host.shows(list, other));
        select(list, 1);

        list.findViewById(R.id.tv_menu).performClick();
        Views.tapLaidOut(list, "不通过");
        // Returning with nothing checked is refused with a toast and opens no audit screen.
        assertTrue(Host.toasted("请先选择您要操作的记录~"));
        assertTrue(Views.appears(list, tag + "甲"));
        RecyclerView rows = Views.first(list.findViewById(R.id.refreshList), RecyclerView.class);
        // Exactly two rows, so the loop checks both rows and no others.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewById(R.id.cb_item).performClick();
        }
        Views.tapLaidOut(list, "不通过");
        Activity audit = Host.next(list);
        assertTrue(Host.shows(audit, "审核驳回"));
        Views.tapLaidOut(audit, "确定");
        assertTrue(Host.toasted("备注说明不能为空~"));
        // An empty remark is refused and leaves the status at 1211.
        assertEquals(1211, first.get("registerStatusCode").getAsInt());
        Views.type(audit, R.id.et_content, "行程信息不全");
        Views.tapLaidOut(audit, "确定");
        assertTrue(Host.toasted("提交成功~"));
        // These assertions read the objects added by fresh, so they see the change only if the
        // backend edits those objects in place.
        assertEquals(1213, first.get("registerStatusCode").getAsInt());
        assertEquals(1213, second.get("registerStatusCode").getAsInt());
        assertEquals("行程信息不全", second.get("registerCheckRemark").getAsString());
        assertTrue(Views.appears(list, "审核驳回(2)"));
        assertFalse(Host.shows(list, tag + "甲"));
    }
}
