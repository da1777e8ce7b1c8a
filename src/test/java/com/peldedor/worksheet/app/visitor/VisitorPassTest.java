package com.peldedor.worksheet.app.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassActivity;
import com.peldedor.worksheet.app.visitorpass.visitordetail.VisitorDetailActivity;
import com.peldedor.worksheet.app.visitorpass.visitorlist.VisitorListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitorPassTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    static JsonObject licence(long id) throws Exception {
        return Host.backend().state.find("visitors", "id", id);
    }

    @Test
    public void aScannedVisitorIsPassedFromTheTileAndTheListShowsIt() throws Exception {
        Activity list = Ui.tile(Host.login(), "访客");
        assertTrue(list instanceof VisitorListActivity);
        Ui.tapRow(list, "赵来访");
        Activity detail = Host.next(list);
        assertTrue(detail instanceof VisitorDetailActivity);
        assertTrue(Ui.shows(detail, "王业主"));
        assertTrue(Host.shows(detail, "一街区-1栋1单元101"));

        int used = licence(2).get("licensesAccessNum").getAsInt();
        Ui.scan(list, "{\"type\":528,\"content\":\"20200609002\"}");
        Activity pass = Host.next(list);
        assertTrue(pass instanceof VisitorPassActivity);
        assertTrue(Ui.shows(pass, "钱来访"));
        assertTrue(Host.shows(pass, used + "/5"));
        pass.findViewById(R.id.tv_pass).performClick();
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(pass.isFinishing());
        assertEquals(used + 1, licence(2).get("licensesAccessNum").getAsInt());
        assertTrue(Host.await(() -> Ui.firstRow(list).contains("钱来访") && Ui.firstRow(list).contains("成功放行")));
    }
}
