/*
 * Tests the electronic permit screens. One test opens the list from the 电子通行证 tile, scans a permit
 * code and lets a resident in; the other opens a permit by scan_id and lets a resident out before
 * the permit's time. Both note the size of epassRecords before acting, so a new record is read at
 * that index, and they check the codes, temperature, reason and remark it stored. Refused attempts
 * must add no record.
 */
package com.peldedor.worksheet.app.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.epass.epasslist.EPassListActivity;
import com.peldedor.worksheet.app.virus.epass.pass.EPassActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EPassTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /**
     * The backend's live epassRecords list, read before and after an action.
     */
    static List<JsonObject> records() throws Exception {
        return Host.backend().state.table("epassRecords");
    }

    @Test
    public void aScannedPermitIsLetInFromTheTileAndTheListShowsIt() throws Exception {
        Activity list = Views.tile(Host.login(), "电子通行证");
        assertTrue(list instanceof EPassListActivity);
        assertTrue(Views.appears(list, "2栋1单元202 陈住户"));

        // The scanned code is JSON with type 530 and the permit number P1001; the list hands it to
        // the pass screen.
        Ui.scan(list, "{\"type\":530,\"content\":\"P1001\"}");
        Activity pass = Host.next(list);
        assertTrue(pass instanceof EPassActivity);
        assertTrue(Views.appears(pass, "姓名：王业主"));
        assertTrue(Host.shows(pass, "每户每天可出门1次"));
        Views.tapLaidOut(pass, "上班");
        ((EditText) pass.findViewById(R.id.et_wendu)).setText("36.8");
        // The new record lands at this index once 进门放行 succeeds.
        int before = records().size();
        Views.tapLaidOut(pass, "进门放行");
        assertTrue(Host.toasted("放行成功~"));
        assertTrue(pass.isFinishing());
        JsonObject record = records().get(before);
        assertEquals(671, record.get("accessDirectionCode").getAsInt());
        assertEquals(676, record.get("accessTypeCode").getAsInt());
        assertEquals("36.8", record.get("accessTemperature").getAsString());
        assertEquals(0, record.get("temperatureErrorFlag").getAsInt());
        // The list refreshes after the pass, so its first row shows the new 上班 entry.
        assertTrue(Host.await(() -> Ui.firstRow(list).contains("上班") && Ui.firstRow(list).contains("进门")));
    }

    @Test
    public void anExitBeforeItsTimeNeedsAReasonAndARemark() throws Exception {
        Host.login();
        Activity pass = Robolectric.buildActivity(EPassActivity.class, new Intent().putExtra("scan_id", "P1002")).setup().get();
        // Permit P1002 is not yet usable, so letting it out needs a reason and a remark.
        assertTrue(Views.appears(pass, "后可以使用"));
        int before = records().size();
        Views.tapLaidOut(pass, "出门放行");
        assertTrue(Host.toasted("通行事由不能为空~"));
        Views.tapLaidOut(pass, "就医");
        Views.tapLaidOut(pass, "出门放行");
        assertTrue(Host.toasted("备注说明不能为空~"));
        // Both refusals leave the record count unchanged.
        assertEquals(before, records().size());

        // Choosing 低烧 marks the temperature 异常, and the record stores temperatureErrorFlag 1.
        Views.tapLaidOut(pass, "低烧");
        assertTrue(Host.shows(pass, "异常"));
        Views.type(pass, R.id.et_remark, "复诊");
        Views.tapLaidOut(pass, "出门放行");
        assertTrue(Host.toasted("放行成功~"));
        JsonObject record = records().get(before);
        assertEquals(672, record.get("accessDirectionCode").getAsInt());
        assertEquals(677, record.get("accessTypeCode").getAsInt());
        assertEquals("就医", record.get("accessReason").getAsString());
        assertEquals(1, record.get("temperatureErrorFlag").getAsInt());
        assertEquals("复诊", record.get("accessRemark").getAsString());
    }
}
