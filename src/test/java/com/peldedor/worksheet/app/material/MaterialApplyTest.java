package com.peldedor.worksheet.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterialApplyDetailActivity;
import com.peldedor.worksheet.app.material.materialapply.applylist.MaterialApplyListActivity;
import com.peldedor.worksheet.app.material.materialapply.editmaterial.EditMaterialActivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyAvtivity;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialApplyTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void anApplicationIsMadeFromTheTileAndShowsInTheListAndDetail() throws Exception {
        Activity list = Screens.tile(Host.login(), "物料申领");
        assertTrue(list instanceof MaterialApplyListActivity);
        assertTrue(Host.await(() -> Host.shows(list, "楼道灯损坏更换")));
        assertTrue(Host.shows(list, "待审核("));

        list.findViewById(R.id.tv_apply).performClick();
        Activity apply = Host.next(list);
        assertTrue(apply instanceof MaterialApplyAvtivity);
        Activity edit = choose(apply, "电工胶布");
        assertTrue(edit instanceof EditMaterialActivity);
        ((EditText) edit.findViewById(R.id.etAmount)).setText("3");
        edit.findViewById(R.id.tv_out_type).performClick();
        Screens.pick(0);
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.await(() -> Host.shows(apply, "电工胶布")));
        assertTrue(Host.shows(apply, "3卷"));

        String remark = "更换配电箱胶布" + System.nanoTime();
        Screens.remark(apply, remark);
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.toasted("提交成功~"));
        JsonObject row = applyWith(remark);
        assertEquals(1097, row.get("statusCode").getAsInt());
        assertEquals("3", row.getAsJsonArray("materials").get(0).getAsJsonObject().get("deliveryCount").getAsString());

        Screens.tapRow(list.getWindow().getDecorView(), remark);
        Activity detail = Host.next(list);
        assertTrue(detail instanceof MaterialApplyDetailActivity);
        assertTrue(Host.await(() -> Host.shows(detail, "电工胶布")));
        assertTrue(Host.shows(detail, "待审核"));
        assertTrue(Host.shows(detail, "一街区主仓"));
    }

    /** Opens the material list from the apply screen and taps the material; returns what opens. */
    static Activity choose(Activity apply, String material) throws Exception {
        Host.await(() -> false, 500);
        apply.findViewById(R.id.ll_add).performClick();
        Activity materials = Host.next(apply);
        assertTrue(materials instanceof MaterialListActivity);
        Screens.tapRow(materials.getWindow().getDecorView(), material);
        return Host.next(materials);
    }

    static JsonObject applyWith(String remark) throws Exception {
        List<JsonObject> rows = Host.backend().state.table("material_applies");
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
