/*
 * Tests visitor licence passes, scanned from the 访客 tile's list or opened directly through
 * scanned(). A valid licence that is passed has its licensesAccessNum raised by one. An expired
 * licence is passed only with a remark; one whose invitation has not started is refused with a
 * remark and keeps its count; an unknown code only asks for a reload. Access records are read from
 * visitorAccess at the index equal to its size before the action.
 */
package com.peldedor.worksheet.app.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.passornot.VisitorPassOrNotActivity;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassActivity;
import com.peldedor.worksheet.app.visitorpass.visitordetail.VisitorDetailActivity;
import com.peldedor.worksheet.app.visitorpass.visitorlist.VisitorListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorPassTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /**
     * Backend visitor row by id; read before and after a scan to compare licensesAccessNum.
     */
    static JsonObject licence(long id) throws Exception {
        return Host.backend().state.find("visitors", "id", id);
    }

    @Test
    public void aScannedVisitorIsPassedFromTheTileAndTheListShowsIt() throws Exception {
        Activity list = Views.tile(Host.login(), "访客");
        assertTrue(list instanceof VisitorListActivity);
        Views.tapRow(list, "赵来访");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof VisitorDetailActivity);
        assertTrue(Views.appears(detail, "王业主"));
        assertTrue(Host.shows(detail, "一街区-1栋1单元101"));

        // Count before the scan: the pass screen shows it over 5, and passing must raise it by
        // one.
        int used = licence(2).get("licensesAccessNum").getAsInt();
        // The code is expected to belong to licence 2, whose count is read just above.
        Ui.scan(list, "{\"type\":528,\"content\":\"20200609002\"}");
        Activity pass = Host.next(list);
        assertTrue(pass instanceof VisitorPassActivity);
        assertTrue(Views.appears(pass, "钱来访"));
        assertTrue(Host.shows(pass, used + "/5"));
        pass.findViewById(R.id.tv_pass).performClick();
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(pass.isFinishing());
        assertEquals(used + 1, licence(2).get("licensesAccessNum").getAsInt());
        assertTrue(Host.await(() -> Ui.firstRow(list).contains("钱来访") && Ui.firstRow(list).contains("成功放行")));
    }

    static List<JsonObject> records() throws Exception {
        return Host.backend().state.table("visitorAccess");
    }

    /** The scan result screen for a scanned licence code, as the list opens it. */
    static Activity scanned(String code) throws Exception {
        Activity pass = Robolectric.buildActivity(VisitorPassActivity.class,
                new Intent().putExtra("scan_id", code)).setup().get();
        // The 300 pause lets the screen load its licence before the tests assert on it.
        Host.await(() -> false, 300);
        return pass;
    }

    @Test
    public void anExpiredPassIsLetThroughOnlyWithAnExplanation() throws Exception {
        Host.login();
        Activity pass = scanned("20200609003");
        assertTrue(Views.appears(pass, "二维码已失效"));
        assertTrue(Host.shows(pass, "通行证已过期"));
        pass.findViewById(R.id.tv_failurePass).performClick();
        Activity why = Host.next(pass);
        assertTrue(why instanceof VisitorPassOrNotActivity);
        assertTrue(Host.shows(why, "放行说明"));
        int before = records().size();
        // An empty explanation is refused and adds no record.
        why.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("说明不能为空~"));
        assertEquals(before, records().size());

        Views.type(why, R.id.edit_remark, "业主电话确认");
        why.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));
        // A successful explanation closes both the explanation screen and the pass screen.
        assertTrue(why.isFinishing() && pass.isFinishing());
        JsonObject record = records().get(before);
        // Result code 10 is stored for this expired pass let through; the refusal below stores 20.
        assertEquals(10, record.get("guestAccessResultCode").getAsInt());
        assertEquals("业主电话确认", record.get("accessRemark").getAsString());
        assertEquals(3, record.get("guestLicensesId").getAsInt());
    }

    @Test
    public void aVisitBeforeItsTimeIsRefusedAndUnknownCodesAreNotFound() throws Exception {
        Host.login();
        Activity pass = scanned("20200609004");
        assertTrue(Views.appears(pass, "邀请时间未开始"));
        int used = licence(4).get("licensesAccessNum").getAsInt();
        pass.findViewById(R.id.tv_nopass).performClick();
        Activity why = Host.next(pass);
        assertTrue(Host.shows(why, "拒绝放行"));
        Views.type(why, R.id.edit_remark, "未到邀约时间");
        int before = records().size();
        why.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));
        assertEquals(20, records().get(before).get("guestAccessResultCode").getAsInt());
        // A refusal leaves the licence's access count unchanged.
        assertEquals(used, licence(4).get("licensesAccessNum").getAsInt());

        Activity unknown = scanned("20209999999");
        assertTrue(Views.appears(unknown, "无效的访客二维码"));
        // For an unknown code, 不放行 only shows a toast and opens no screen.
        unknown.findViewById(R.id.tv_nopass).performClick();
        assertTrue(Host.toasted("请返回重新加载~"));
    }

    @Test
    public void aLicenceWithAnEighteenDigitIdIsRefusedUnderThatId() throws Exception {
        Host.login();
        // Licence 2 is copied under an 18-digit id, too large for an int and past the 2^53 a
        // double holds exactly; the record's guestLicensesId must still equal the full long.
        JsonObject copy = licence(2).deepCopy();
        copy.addProperty("id", 202006090444145125L);
        copy.addProperty("licensesIdentity", "20200609098");
        Host.backend().state.table("visitors").add(copy);
        Activity pass = scanned("20200609098");
        pass.findViewById(R.id.tv_nopass).performClick();
        Activity why = Host.next(pass);
        Views.type(why, R.id.edit_remark, "业主不在家");
        int before = records().size();
        why.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.toasted("提交成功~"));
        assertEquals(202006090444145125L, records().get(before).get("guestLicensesId").getAsLong());
    }
}
