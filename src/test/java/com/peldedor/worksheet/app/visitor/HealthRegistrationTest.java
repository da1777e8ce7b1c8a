/*
 * Checks the employee health registration path: the 员工健康登记 tile opens the user picker, whose
 * search field narrows the list to 王五. The registration screen shows his last temperature;
 * entering 36.6 reads 正常, and 登记 appends a healthChecks row at the table's old size with his user
 * id, the temperature and error flag 0. Reopening 王五 from the picker then shows the new value.
 */
package com.peldedor.worksheet.app.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.selectuser.SelectUserActivity;
import com.peldedor.worksheet.app.virus.employeeshealth.registration.HealthRegistrationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthRegistrationTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /**
     * The backend's live healthChecks list, read before and after registering.
     */
    static List<JsonObject> checks() throws Exception {
        return Host.backend().state.table("healthChecks");
    }

    @Test
    public void aChosenEmployeesTemperatureIsRegisteredFromTheTile() throws Exception {
        Activity staff = Views.tile(Host.login(), "员工健康登记");
        assertTrue(staff instanceof SelectUserActivity);
        assertTrue(Views.appears(staff, "赵六"));
        assertTrue(Host.shows(staff, "安保部"));
        ((EditText) staff.findViewById(R.id.et_search)).setText("王");
        assertTrue(Views.appears(staff, "王五"));
        assertFalse(Host.shows(staff, "赵六"));

        Views.tapLaidOut(staff, "王五");
        Activity health = Host.next(staff);
        assertTrue(health instanceof HealthRegistrationActivity);
        assertTrue(Views.appears(health, "保安、班长"));
        // 37.4℃ is the temperature shown before this registration.
        assertTrue(Host.shows(health, "37.4℃"));
        ((EditText) health.findViewById(R.id.et_wendu)).setText("36.6");
        assertTrue(Host.shows(health, "正常"));
        int before = checks().size();
        Views.tapLaidOut(health, "登记");
        assertTrue(Host.toasted("提交成功~"));
        assertTrue(health.isFinishing());
        JsonObject check = checks().get(before);
        // 王五 is expected to be stored as busUserId 3.
        assertEquals(3, check.get("busUserId").getAsInt());
        assertEquals("36.6", check.get("checkTemperature").getAsString());
        assertEquals(0, check.get("temperatureErrorFlag").getAsInt());

        // The picker stays open under the finished registration screen; opening 王五 again shows
        // 36.6℃.
        Views.tapLaidOut(staff, "王五");
        Activity again = Host.next(staff);
        assertTrue(Views.appears(again, "36.6℃"));
    }
}
