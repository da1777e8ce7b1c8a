/*
 * Drives the material application screens against the test backend. It covers creating an
 * application from the home tile, the validation toasts of the apply and edit screens, editing and
 * removing a chosen material, searching the store list, and how the detail screen renders each
 * state. Screens are followed with Host.next from the activity that launched them. Results are
 * checked both on screen and in the backend's material_applies table via applyWith. The helpers
 * start, choose and applyWith are package-level, and MaterialAuditTest reuses them.
 */
package com.peldedor.worksheet.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterialApplyDetailActivity;
import com.peldedor.worksheet.app.material.materialapply.applylist.MaterialApplyListActivity;
import com.peldedor.worksheet.app.material.materialapply.editmaterial.EditMaterialActivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyAvtivity;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialApplyTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anApplicationIsMadeFromTheTileAndShowsInTheListAndDetail() throws Exception {
        Activity list = Views.tile(Host.login(), "物料申领");
        assertTrue(list instanceof MaterialApplyListActivity);
        // The list opened from the tile must already show a seeded application and a pending-count
        // label before anything is added.
        assertTrue(Host.await(() -> Host.shows(list, "楼道灯损坏更换")));
        assertTrue(Host.shows(list, "待审核("));

        list.findViewById(R.id.tv_apply).performClick();
        Activity apply = Host.next(list);
        assertTrue(apply instanceof MaterialApplyAvtivity);
        Activity edit = choose(apply, "电工胶布");
        assertTrue(edit instanceof EditMaterialActivity);
        ((EditText) edit.findViewById(R.id.etAmount)).setText("3");
        Views.tap(edit, "请选择出库类型");
        Views.pick(0);
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.await(() -> Host.shows(apply, "电工胶布")));
        // The chosen material returns to the apply screen with its amount and unit, here 3
        // followed by 卷.
        assertTrue(Host.shows(apply, "3卷"));

        // System.nanoTime makes the remark unique, so applyWith finds this run's row among rows
        // that other tests added to the same backend.
        String remark = "更换配电箱胶布" + System.nanoTime();
        Views.type(apply, R.id.et_remark, remark);
        Views.doodled(apply, Views.photo(apply, "apply.jpg"));
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.toasted("提交成功~"));
        JsonObject row = applyWith(remark);
        // A new application is stored with statusCode 1097, the same value MaterialAuditTest.fresh
        // gives its pending rows. The amount is stored as the string "3".
        assertEquals(1097, row.get("statusCode").getAsInt());
        assertEquals("3", row.getAsJsonArray("materials").get(0).getAsJsonObject().get("deliveryCount").getAsString());

        // The list must show the new row without being reopened.
        Views.tapRow(list, remark);
        Activity detail = Host.next(list);
        assertTrue(detail instanceof MaterialApplyDetailActivity);
        assertTrue(Host.await(() -> Host.shows(detail, "电工胶布")));
        assertTrue(Host.shows(detail, "待审核"));
        assertTrue(Host.shows(detail, "一街区主仓"));
        // The first photo in the gv_sq grid must be fetchable from its URL and decode as a bitmap,
        // so the uploaded image is served back.
        try (InputStream in = new URL(Views.photoUrl(detail, R.id.gv_sq, 0)).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void materialsAreRefusedBeforeTheyAreChosenOrSent() throws Exception {
        Host.login();
        Activity apply = start(MaterialApplyAvtivity.class, new Intent().putExtra("orderNo", ""));
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.toasted("申请的物料不能为空~"));

        // A condition that never holds makes Host.await simply run out its 500 timeout, giving the
        // screen time to load before the add click.
        Host.await(() -> false, 500);
        apply.findViewById(R.id.ll_add).performClick();
        Activity materials = Host.next(apply);
        // 空气开关 has no stock left in the seeded store, so tapping it only toasts, and no screen
        // starts.
        Views.tapRow(materials, "空气开关");
        assertTrue(Host.toasted("该物料剩余为0，不可以选择"));
        assertNull(Host.started(materials));

        Views.tapRow(materials, "LED灯泡");
        Activity edit = Host.next(materials);
        // A material chosen for the first time opens with delete hidden and the return-time row
        // hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_time).getVisibility());
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("申请数量不能为0~"));
        ((EditText) edit.findViewById(R.id.etAmount)).setText("2");
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("出库类型不能为空~"));
        Views.tap(edit, "请选择出库类型");
        // Picking the second outbound type shows the return-time row, and that makes a return time
        // required before saving.
        Views.pick(1);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_time).getVisibility());
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("预期归回时间不能为空~"));
        Views.tap(edit, "请选择预期归回时间");
        Views.pick(0);
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.await(() -> Host.shows(apply, "归还时间：")));

        // Picking the already-chosen LED灯泡 again is refused, and again no edit screen starts.
        apply.findViewById(R.id.ll_add).performClick();
        Activity again = Host.next(apply);
        Views.tapRow(again, "LED灯泡");
        assertTrue(Host.toasted("已经选择过该物料，请勿重复选择"));
        assertNull(Host.started(again));

        // Now that a material is chosen, the check left on submit is the empty remark.
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.toasted("申请说明不能为空~"));
    }

    @Test
    public void aChosenMaterialIsEditedAndRemovedAndTheStoreIsSearched() throws Exception {
        Host.login();
        Activity apply = start(MaterialApplyAvtivity.class, new Intent().putExtra("orderNo", ""));
        Host.await(() -> false, 500);
        apply.findViewById(R.id.ll_add).performClick();
        Activity materials = Host.next(apply);
        assertTrue(Host.await(() -> Host.shows(materials, "LED灯泡")));
        // Searching with 水 filters the store list, so LED灯泡 goes away while 水龙头 stays.
        Views.search(materials, R.id.et_search, "水");
        assertTrue(Host.await(() -> !Host.shows(materials, "LED灯泡")));
        assertTrue(Host.shows(materials, "水龙头"));
        Views.tapRow(materials, "水龙头");
        Activity edit = Host.next(materials);
        ((EditText) edit.findViewById(R.id.etAmount)).setText("2");
        Views.tap(edit, "请选择出库类型");
        Views.pick(0);
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.await(() -> Host.shows(apply, "2个")));

        // Tapping a chosen row reopens the edit screen in change mode: delete is visible and the
        // amount is prefilled with 2.
        Views.tapRow(apply, "水龙头");
        Activity change = Host.next(apply);
        assertEquals(View.VISIBLE, change.findViewById(R.id.tv_delete).getVisibility());
        assertEquals("2", ((EditText) change.findViewById(R.id.etAmount)).getText().toString());
        ((EditText) change.findViewById(R.id.etAmount)).setText("5");
        change.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.await(() -> Host.shows(apply, "5个")));

        Views.tapRow(apply, "水龙头");
        // Delete on the change screen removes the row from the apply screen.
        Host.next(apply).findViewById(R.id.tv_delete).performClick();
        assertTrue(Host.await(() -> !Host.shows(apply, "水龙头")));
    }

    @Test
    public void theDetailShowsTheCheckAndTheOutboundResultByState() throws Exception {
        Host.login();
        // Seeded application 3 is approved but not yet delivered, so its outbound block stays
        // hidden. Application 5 is delivered, so it shows the storekeeper and its outbound
        // materials.
        Activity waiting = start(MaterialApplyDetailActivity.class, new Intent().putExtra("applyId", 3));
        assertTrue(Host.await(() -> Host.shows(waiting, "梯子")));
        assertTrue(Host.shows(waiting, "待出库"));
        assertTrue(Host.shows(waiting, "审核通过"));
        assertTrue(Host.shows(waiting, "预期归还："));
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_out).getVisibility());

        Activity delivered = start(MaterialApplyDetailActivity.class, new Intent().putExtra("applyId", 5));
        assertTrue(Host.await(() -> Host.shows(delivered, "库管王五")));
        assertTrue(Host.shows(delivered, "出库成功"));
        assertEquals(View.VISIBLE, delivered.findViewById(R.id.ll_out_material).getVisibility());
    }

    /**
     * setup() creates, starts and resumes the activity. The intent's component is set to the given
     * class, so callers pass only extras. The 300 wait then lets the screen's first loads arrive.
     */
    static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        Host.await(() -> false, 300);
        return activity;
    }

    /** Opens the material list from the apply screen and taps the material; returns what opens. */
    static Activity choose(Activity apply, String material) throws Exception {
        Host.await(() -> false, 500);
        apply.findViewById(R.id.ll_add).performClick();
        Activity materials = Host.next(apply);
        assertTrue(materials instanceof MaterialListActivity);
        Views.tapRow(materials, material);
        return Host.next(materials);
    }

    /**
     * Finds the row by exact applyRemark and returns null when no row matches.
     */
    static JsonObject applyWith(String remark) throws Exception {
        List<JsonObject> rows = Host.backend().state.table("material_applies");
        // Holds the state's lock while iterating, the same lock MaterialAuditTest.fresh holds
        // while adding rows.
        synchronized (Host.backend().state) {
            for (JsonObject row : rows) {
                if (remark.equals(row.get("applyRemark").getAsString())) {
                    return row;
                }
            }
        }
        return null;
    }
}
