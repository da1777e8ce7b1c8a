/*
 * Tests meter reading. Meter data is downloaded from the home tile into local LitePal tables; a
 * water meter is read by hand with a photo and the reading is uploaded. The tests also cover the
 * rules for master and part electric meters, the checks on a reading, and scanned codes.
 * openReadList wipes the four local tables, logs in, lets the tile's download fill them, then
 * opens the reading list, and every test starts from it. Results are checked on screen, in the
 * local tables through LitePal queries, and in the backend's meters and meter_readings tables.
 */
package com.peldedor.worksheet.app.meterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.cg.baseproject.litepay.LitePal;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.list.MeterReadListActivity;
import com.peldedor.worksheet.app.meterreading.oprate.ManualRecordActivity;
import com.peldedor.worksheet.app.meterreading.oprate.list.MeterListActivity;
import com.peldedor.worksheet.app.meterreading.oprate.partlist.PartMeterListActivity;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MeterReadTest {
    /**
     * Kept from the class setup, so tests can read the backend's tables after an upload.
     */
    private static Backend backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = Host.backend();
    }

    /** Log in, download from the tile, read a water meter by hand with a photo and upload it. */
    @Test
    public void downloadReadAndUpload() throws Exception {
        Activity list = openReadList();
        assertTrue(Host.shows(list, "表号：SB-001"));
        list.findViewById(R.id.tvHand).performClick();
        Activity meters = Host.next(list);
        assertTrue(meters instanceof MeterListActivity);
        assertTrue(Host.shows(meters, "2号楼水表(SB-002)"));
        Views.tap(meters.getWindow().getDecorView(), "1号楼水表(SB-001)");
        meters.findViewById(R.id.tvOperate).performClick();
        Activity record = Host.next(meters);
        assertTrue(record instanceof ManualRecordActivity);
        // The record screen shows the meter's last reading, 120.5.
        assertTrue(Host.shows(record, "120.5"));
        ((EditText) record.findViewById(R.id.etCurrentAmount)).setText("130");
        // Usage is derived from the typed reading: 130 − 120.5 = 9.5.
        assertEquals("9.5", ((EditText) record.findViewById(R.id.etCurrentUsed)).getText().toString());
        // The photo is an empty file in the activity's external Pictures directory; only its name
        // is checked after the upload.
        File photo = new File(record.getExternalFilesDir("Pictures"), "w001.jpg");
        photo.getParentFile().mkdirs();
        new FileOutputStream(photo).close();
        Views.doodled(record, photo.getPath());
        record.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("保存成功，请尽快上传"));

        // After the local save, the list offers to upload the changed data.
        assertTrue(Host.await(() -> Host.shows(list, "您有新的本地数据更新，点击上传")));
        // The row count before the upload is the index where the uploaded reading lands.
        int before = backend.state.table("meter_readings").size();
        list.findViewById(R.id.tvFlag).performClick();
        JsonObject meter = backend.state.table("meters").get(0);
        // The upload is awaited through the backend meter's lastDegree becoming 130.
        assertTrue(Host.await(() -> "130".equals(meter.get("lastDegree").getAsString())));
        JsonObject reading = backend.state.table("meter_readings").get(before);
        assertEquals("9.5", reading.get("currentUse").getAsString());
        assertTrue(reading.getAsJsonArray("attachments").get(0).getAsString().endsWith("w001.jpg"));
        // the download after the upload brings the reading back as the meter's last one
        assertTrue(Host.await(() -> LitePal.where("waterMeterId = ? and meterLastDegree = ? and isChange = ?", "W001", "130", "0").count(WaterMeterInfoTab.class) == 1));
        // Once the upload is done, no local water record is still flagged isChange 1.
        assertTrue(Host.await(() -> LitePal.where("isChange = ?", "1").count(WaterMeterRecordTab.class) == 0));
    }

    /** Master meters list their part meters and are never read; a reading must rise above the last one. */
    @Test
    public void masterAndPartMetersAndReadingChecks() throws Exception {
        Activity list = openReadList();
        ((TabLayout) list.findViewById(R.id.tablayout_material)).getTabAt(1).select();
        list.findViewById(R.id.tvHand).performClick();
        Activity meters = Host.next(list);
        assertTrue(Host.shows(meters, "车库局表(DB-200)"));
        // Part meters are not listed at the top level, only under their master meter.
        assertFalse(Host.shows(meters, "1号楼分表(DB-101)"));
        Views.tap(meters.getWindow().getDecorView(), "车库局表(DB-200)");
        assertTrue(Host.toasted("该局表下无分表"));
        Views.tap(meters.getWindow().getDecorView(), "总配电室局表(DB-100)");
        // A master meter with part meters opens their list instead of a record screen.
        Activity parts = Host.next(meters);
        assertTrue(parts instanceof PartMeterListActivity);
        assertTrue(Host.shows(parts, "2号楼分表(DB-102)"));
        parts.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("请选择电表"));
        Views.tap(parts.getWindow().getDecorView(), "1号楼分表(DB-101)");
        parts.findViewById(R.id.tvOperate).performClick();
        Activity record = Host.next(parts);
        // Opening a record from the part list also finishes the meter list behind it.
        assertTrue(meters.isFinishing());

        record.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("请输入本期读数"));
        EditText amount = record.findViewById(R.id.etCurrentAmount);
        // The last reading is 300, stored as meterPreviousDegree below, so 290 is refused and 310
        // gives 310 − 300 = 20.00 used.
        amount.setText("290");
        record.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("本期读数不能低于上期读数"));
        amount.setText("310");
        EditText used = record.findViewById(R.id.etCurrentUsed);
        assertEquals("20.00", used.getText().toString());
        // An empty usage is refused with the same toast even when the reading itself is valid.
        used.setText("");
        record.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("本期读数不能低于上期读数"));
        used.setText("20.00");
        record.findViewById(R.id.tvOperate).performClick();
        assertTrue(Host.toasted("保存成功，请尽快上传"));
        // The reading is kept locally with isChange 1 until upload, and the meter's info row now
        // carries 310 as its last degree.
        ElectricMeterRecordTab saved = LitePal.where("electricMeterId = ? and isChange = ?", "E101", "1").find(ElectricMeterRecordTab.class).get(0);
        assertEquals("300", saved.meterPreviousDegree);
        assertEquals(1, LitePal.where("electricMeterId = ? and meterLastDegree = ?", "E101", "310").count(ElectricMeterInfoTab.class));
    }

    /** A scanned master meter is refused, a code naming no local meter is refused, a part meter opens. */
    @Test
    public void scannedCodes() throws Exception {
        Activity list = openReadList();
        scan(list, "{\"type\":531,\"content\":\"E100\"}");
        assertTrue(Host.toasted("局表不可抄表"));
        scan(list, "{\"type\":532,\"content\":\"W999\"}");
        assertTrue(Host.toasted("本地无数据，请同步数据后重试"));
        // An empty scan result counts as a wrong code.
        scan(list, "");
        assertTrue(Host.toasted("请扫描正确的二维码"));
        // A part meter's code opens its record screen directly from the list.
        scan(list, "{\"type\":531,\"content\":\"E102\"}");
        Activity record = Host.next(list);
        assertTrue(record instanceof ManualRecordActivity);
        assertTrue(Host.shows(record, "2号楼分表"));
    }

    /**
     * Clicks scan, takes the intent the list started for a result, and returns RESULT_OK with
     * codedContent as the scanner's answer. It then waits 200 so the list can react.
     */
    private static void scan(Activity list, String content) throws Exception {
        list.findViewById(R.id.tvScan).performClick();
        Intent scanner = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(list).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
        Host.await(() -> false, 200);
    }

    /** Logs in and downloads from the tile onto a device with no meter data, then opens the reading list. */
    private static Activity openReadList() throws Exception {
        // The local tables are emptied so the download's counts below start from zero.
        for (Class<?> table : new Class<?>[]{WaterMeterInfoTab.class, WaterMeterRecordTab.class, ElectricMeterInfoTab.class, ElectricMeterRecordTab.class}) {
            LitePal.deleteAll(table);
        }
        Activity main = Host.login();
        Views.openTile(main, "抄表");
        // the electric readings are stored last
        assertTrue(Host.await(() -> LitePal.count(ElectricMeterRecordTab.class) >= 2));
        // The download is expected to store exactly four electric meter info rows.
        assertEquals(4, LitePal.count(ElectricMeterInfoTab.class));
        Host.await(() -> false, 1500);
        // After the download, the tile is tapped again, now with data present, to open the reading
        // list.
        Views.tap(main.getWindow().getDecorView(), "抄表");
        Activity list = Host.next(main);
        assertTrue(list instanceof MeterReadListActivity);
        return list;
    }
}
