/*
 * Robolectric tests for the device archive, which must be downloaded before it can be browsed. The
 * first test downloads it from the service tile, then walks the list, a device's detail, its
 * photos, its record list and one record. The second downloads it through DeviceMgr directly and
 * checks that the status, type and keyword filters combine. downloaded() polls DeviceMgr's load
 * state, and loginWithArchive is the shared login-plus-download step.
 */
package com.peldedor.worksheet.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.device.devicedetail.DeviceDetailActivity;
import com.peldedor.worksheet.app.device.devicelist.CustomSpinnerGrid;
import com.peldedor.worksheet.app.device.devicelist.DeviceListActivity;
import com.peldedor.worksheet.app.device.devicepic.DeviceImageActvity;
import com.peldedor.worksheet.app.device.devicerecord.DeviceRecordListActivity;
import com.peldedor.worksheet.app.device.recorddetail.DeviceRecordDetailActivity;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;
import com.peldedor.worksheet.wigget.PicGridView;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceArchiveTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /**
     * Reports done once the load state for the device-repair type is anything other than
     * LoadState.DOWN.
     */
    static boolean downloaded() {
        return DeviceMgr.getInstance().getLoadState(DaiBanType.DAIBAN_DEVICE_REPAIR, 0) != LoadState.DOWN;
    }

    /** Logs in and downloads the device archive as the tile's download does. */
    static Activity loginWithArchive() throws Exception {
        Activity main = Host.login();
        // Starts the same download the tile triggers, with no callback; the wait below polls the
        // load state instead.
        DeviceMgr.getInstance().downloadData(DaiBanType.DAIBAN_DEVICE_REPAIR, null);
        assertTrue(Host.await(DeviceArchiveTest::downloaded));
        return main;
    }

    @Test
    public void archiveIsDownloadedFromTheTileThenBrowsed() throws Exception {
        Activity main = Host.login();
        main.findViewById(R.id.ll_service).performClick();
        View services = main.findViewById(R.id.rv_moudle);
        // The first tap on the tile asks to download the archive; only the second tap, after the
        // download, opens the list.
        Views.tapLaidOut(main, services, "设备档案");
        Views.confirm();
        assertTrue(Host.await(DeviceArchiveTest::downloaded));
        Views.tapLaidOut(main, services, "设备档案");
        Activity list = Host.next(main);
        assertTrue(list instanceof DeviceListActivity);
        assertTrue(Views.appears(list, "2号消防水箱"));
        assertTrue(Host.shows(list, "1号客梯"));
        // Devices of another project are left out of the list.
        assertFalse("another project's device", Host.shows(list, "二街区货梯"));

        Views.tapLaidOut(list, "1号生活水泵");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof DeviceDetailActivity);
        for (String text : new String[]{"SB-101", "水泵", "正常", "1栋地下室泵房", "安达机电维保", "东方泵业"}) {
            assertTrue(text, Views.appears(detail, text));
        }

        detail.findViewById(R.id.tv_make_pic).performClick();
        Activity images = Host.next(detail);
        assertTrue(images instanceof DeviceImageActvity);
        String server = Host.backend().url();
        // The detail hands the image screen full addresses built from the backend's URL and each
        // photo's path.
        assertEquals(Arrays.asList(server + "/upload/equipment/sb-101-1.jpg", server + "/upload/equipment/sb-101-2.jpg"),
                images.getIntent().getSerializableExtra("device_image"));
        // Both photos show in the grid, each loaded from its address.
        List<Picture> photos = ((PicGridView) images.findViewById(R.id.grid_img)).getPicList();
        // "2/5" counts the photos shown against the grid's maximum.
        assertTrue(Views.appears(images, "2/5"));
        // Each photo counts as loaded once its Picture has base64 data.
        assertTrue(Host.await(() -> photos.stream().allMatch(p -> p.getBase64() != null)));

        detail.findViewById(R.id.ll_record).performClick();
        Activity records = Host.next(detail);
        assertTrue(records instanceof DeviceRecordListActivity);
        assertTrue(Views.appears(records, "设备维保"));
        // The record row is found by the name of the person on it.
        Views.tapLaidOut(records, "李四");
        Activity record = Host.next(records);
        assertTrue(record instanceof DeviceRecordDetailActivity);
        assertTrue(Views.appears(record, "轴承异响，已停机"));
        assertTrue(Host.shows(record, "有故障"));
        assertTrue(Host.shows(record, "停机"));
    }

    @Test
    public void listIsFilteredByStatusTypeAndKeyword() throws Exception {
        loginWithArchive();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, new Intent()).setup().get();
        assertTrue(Views.appears(list, "1号生活水泵"));

        // status 正常 (the first one)
        CustomListSpinner status = list.findViewById(R.id.spinner_status);
        // The status options load after the screen opens, so the spinner's private list is awaited
        // before choosing.
        Host.await(() -> ReflectionHelpers.getField(status, "list") != null);
        Views.choose(list, "设备状态", 0);
        assertTrue(Views.appears(list, "1号客梯"));
        assertFalse(Views.showsNow(list, "2号消防水箱"));

        // and type 电梯 (a type without sub-types): status and type together
        CustomSpinnerGrid type = list.findViewById(R.id.spinner_type);
        // Opens the type grid, then clicks its row at position 2 with id 2; no row view is needed.
        type.findViewById(R.id.ll_all_spinner).performClick();
        ListView types = ReflectionHelpers.getField(type, "listView");
        types.performItemClick(null, 2, 2);
        assertFalse(Views.showsNow(list, "1号生活水泵"));
        assertTrue(Host.shows(list, "1号客梯"));

        // a keyword that matches no 正常 elevator leaves the list empty: the empty view covers the old rows
        Views.search(list, R.id.et_search, "泵房");
        assertTrue(Views.appears(list, "没有设备档案"));
        View cover = list.findViewById(R.id.view_empty), rows = list.findViewById(R.id.listView);
        int[] at = new int[2], under = new int[2];
        cover.getLocationInWindow(at);
        rows.getLocationInWindow(under);
        // The empty view must span the old rows vertically. For example, rows at y 200 with height
        // 600 need the cover's top at 200 or above and its bottom at 800 or below.
        assertTrue(at[1] <= under[1] && at[1] + cover.getHeight() >= under[1] + rows.getHeight());
        // a keyword that matches again shows the list
        Views.search(list, R.id.et_search, "客梯");
        // A matching keyword hides the empty view again.
        assertTrue(Host.await(() -> cover.getVisibility() == View.GONE));
        assertTrue(Views.appears(list, "1号客梯"));
    }
}
