/*
 * Drives the equipment repair-report flow through the app's screens against the backend that
 * Host.backend returns. Each test logs in with DeviceArchiveTest.loginWithArchive, and scan feeds
 * a QR payload to the scanner screen, which opens the add-report screen. The report is first kept
 * on the phone and listed, and only the list's 上传 sends it. Assertions read the backend's
 * "deviceRepairs" and "uploads" tables, so they depend on that shared state and on new rows being
 * added at the end.
 */
package com.peldedor.worksheet.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.adddevicerepair.AddDeviceRepairActivity;
import com.peldedor.worksheet.app.devicerepair.DeviceRepairActivity;
import com.peldedor.worksheet.common.activity.ScanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceRepairTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Called once before any test so the backend exists before the first login; the returned
        // instance is not kept here.
        Host.backend();
    }

    /** Taps the services tile 设备报修 and lets the scanner read the code into the main screen. */
    private static void scan(Activity main, String code) throws Exception {
        // The services tab is selected first so that the tile list rv_moudle is on screen when
        // tapLaidOut looks for the 设备报修 tile.
        main.findViewById(R.id.ll_service).performClick();
        Views.tapLaidOut(main, main.findViewById(R.id.rv_moudle), "设备报修");
        // Host.next(main) gives the screen the main activity started, and it must be the scanner;
        // otherwise the steps below would drive the wrong activity.
        Activity scanner = Host.next(main);
        assertTrue(scanner instanceof ScanActivity);
        // The scanner is laid out before its first EditText is looked up, and the code is typed
        // there instead of being read by the camera.
        Views.layout(scanner);
        ((EditText) Views.first(scanner.getWindow().getDecorView(), EditText.class)).setText(code);
        Views.tapLaidOut(scanner, "确定");
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        // Robolectric does not pass a finished activity's result back on its own. The scanner's
        // result code and intent are therefore handed to the main activity explicitly, with the
        // scanner's start intent as the request; without this the main screen never sees the scan.
        Shadows.shadowOf(main).receiveResult(scanner.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Read fresh on each call, so the table size can be compared before and after an upload.
     */
    private static List<JsonObject> reports() throws Exception {
        return Host.backend().state.table("deviceRepairs");
    }

    @Test
    public void scannedDeviceIsReportedOfflineThenUploadedInABatch() throws Exception {
        Activity main = DeviceArchiveTest.loginWithArchive();
        // Payload for device 102 in project 1. The add screen then shows SB-102 and 2号消防水箱, which
        // it can only take from the downloaded archive.
        scan(main, "{\"equipmentId\":102,\"busProjectId\":1}");
        Activity add = Host.next(main);
        assertTrue(add instanceof AddDeviceRepairActivity);
        assertTrue(Views.appears(add, "SB-102"));
        assertTrue(Host.shows(add, "2号消防水箱"));
        ((EditText) add.findViewById(R.id.et_remark)).setText("水箱浮球阀漏水");
        // a photo, as the doodle screen hands it back after the camera
        File photo = new File(add.getCacheDir(), "sx102.jpg");
        // Three arbitrary bytes are enough, since the test checks only that a file with this name
        // reaches the zip.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Views.doodled(add, photo.getPath());
        // Submitting stores the report on the phone and opens the repair list. The backend tables
        // are not touched until the upload below.
        add.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));

        // kept on the phone and shown in the repair list, which the report opens
        Activity repairs = Host.next(main);
        assertTrue(repairs instanceof DeviceRepairActivity);
        assertTrue(Views.appears(repairs, "水箱浮球阀漏水"));

        // The size is taken before the upload, so the new row is expected at index before.
        int before = reports().size();
        Views.tapLaidOut(repairs, "上传");
        // Once its only report is sent, the list shows its empty-state message.
        assertTrue(Views.appears(repairs, "暂无需要上传的设备报修数据"));
        assertFalse("the uploaded row is gone", Views.showsNow(repairs, "水箱浮球阀漏水"));
        assertEquals(before + 1, reports().size());
        JsonObject stored = reports().get(before);
        assertEquals(102, stored.get("equipmentId").getAsLong());
        assertEquals("水箱浮球阀漏水", stored.get("publicContent").getAsString());
        assertEquals(1, stored.get("busProjectId").getAsLong());
        // image holds only the file name, as a JSON array; toString renders that array's JSON text
        // for comparison.
        assertEquals("[\"sx102.jpg\"]", stored.get("image").toString());
        // the photo went first, zipped, to the resource upload that the report names
        List<JsonObject> uploads = Host.backend().state.table("uploads");
        JsonObject zip = uploads.get(uploads.size() - 1);
        // The report names the filePath of the latest upload, which ties the report to the zip
        // that was sent before it.
        assertEquals(zip.get("filePath").getAsString(), stored.get("resourceFilePath").getAsString());
        // The upload row keeps the zip as Base64. Decoding it and reading the first entry checks
        // that the photo was zipped under its own name.
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(zip.get("bytes").getAsString())));
        assertEquals("sx102.jpg", in.getNextEntry().getName());
    }

    @Test
    public void aReportWithoutContentIsRefusedAndAnEditReplacesTheKeptReport() throws Exception {
        Activity main = DeviceArchiveTest.loginWithArchive();
        // This payload has no busProjectId, so only the device lookup by id 101 is exercised.
        scan(main, "{\"equipmentId\":101}");
        Activity add = Host.next(main);
        assertTrue(Views.appears(add, "SB-101"));
        add.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("报修内容不可为空~"));
        // The refused screen stays open, so the remark can be filled in and submitted again.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_remark)).setText("异响");
        add.findViewById(R.id.tv_sure).performClick();
        Activity repairs = Host.next(main);
        // Tapping the kept row by its remark opens it again in AddDeviceRepairActivity for
        // editing.
        Views.tapLaidOut(repairs, "异响");
        Activity edit = Host.next(repairs);
        assertTrue(edit instanceof AddDeviceRepairActivity);
        assertTrue(Views.appears(edit, "SB-101"));
        ((EditText) edit.findViewById(R.id.et_remark)).setText("轴承异响");
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(Views.appears(repairs, "轴承异响"));
        // The old remark must no longer stand as an entry of its own: the edit overwrote the kept
        // report rather than adding a second one.
        assertFalse("the edit replaced the kept report", Host.texts(repairs.getWindow().getDecorView()).contains("异响"));
    }

    @Test
    public void scansOfUnknownDevicesOrOtherCodesAreRefused() throws Exception {
        Activity main = DeviceArchiveTest.loginWithArchive();
        // Id 201 is valid JSON but is not in the downloaded archive, which gives the not-found
        // toast. The next payload is not JSON at all and gets the wrong-code toast.
        scan(main, "{\"equipmentId\":201}");
        assertTrue(Host.toasted("未发现扫描的设备，请查看设备档案是否已下载/更新"));
        scan(main, "not a device code");
        assertTrue(Host.toasted("请扫描正确的二维码"));
    }
}
