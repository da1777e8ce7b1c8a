/*
 * Covers the merchant login. A good login opens the merchant home with the shop's name and order
 * counts, then the detail screen, and an exit that leads back to the staff login. Bad input is
 * refused field by field. The expected counts are recomputed from the backend's goods_orders table
 * at test time, so orders added by other tests are counted too.
 */
package com.peldedor.worksheet.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.businessdetail.BusinessDetailAcitivity;
import com.peldedor.worksheet.app.business.main.BusinessMainAcitivity;
import com.peldedor.worksheet.app.main.MainActivity;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.app.main.businesslogin.BusinessLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantLoginTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aMerchantLogsInSeesTheDetailAndLogsOutForStaff() throws Exception {
        Activity main = Shop.login();
        assertTrue(main instanceof BusinessMainAcitivity);
        assertTrue(Host.await(() -> Host.shows(main, "一街区便利店") && Host.shows(main, "王店长")));
        // counts[s] holds merchant 1's orders in status s for s = 0, 1, 2; other merchants and
        // higher statuses are left out, so an order at 4 is counted nowhere.
        int[] counts = new int[3];
        synchronized (Host.backend().state) {
            for (JsonObject o : Host.backend().state.table("goods_orders")) {
                int status = o.get("statusCode").getAsInt();
                if (o.get("merchantId").getAsInt() == 1 && status < 3) {
                    counts[status]++;
                }
            }
        }
        // The three home-screen figures must match these buckets in this order.
        assertEquals(String.valueOf(counts[0]), ((TextView) main.findViewById(R.id.tv_dqr)).getText().toString());
        assertEquals(String.valueOf(counts[1]), ((TextView) main.findViewById(R.id.tv_dhx)).getText().toString());
        assertEquals(String.valueOf(counts[2]), ((TextView) main.findViewById(R.id.tv_ycl)).getText().toString());

        Activity detail = Shop.open(main, R.id.ll_detail);
        assertTrue(detail instanceof BusinessDetailAcitivity);
        assertTrue(Host.await(() -> Host.shows(detail, "一街区商贸有限公司") && Host.shows(detail, "13900000001")
                && Host.shows(detail, "一街区3号楼底商")));

        // Exiting from the detail returns to the staff LoginActivity, where a staff account opens
        // MainActivity.
        Activity login = Shop.open(detail, R.id.tv_exit);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.tv_qiye)).setText("PD001");
        ((EditText) login.findViewById(R.id.tv_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.tv_pwd)).setText("123456");
        Activity staff = Shop.open(login, R.id.bt_login);
        assertTrue(staff instanceof MainActivity);
        Host.tap(staff, R.id.ll_tongji);
        assertTrue(Host.await(() -> Host.shows(staff, "一街区：未关闭工单")));
    }

    @Test
    public void eachEmptyFieldAndAWrongPasswordAreRefused() throws Exception {
        Activity screen = Shop.loginScreen();
        assertTrue(screen instanceof BusinessLoginActivity);
        // Each of these cases leaves one field empty and expects that field's own toast.
        Shop.fill(screen, "", "shop01", "888888");
        assertTrue(Host.toasted("请输入企业号"));
        Shop.fill(screen, "PD001", "", "888888");
        assertTrue(Host.toasted("请输入用户名"));
        Shop.fill(screen, "PD001", "shop01", "");
        assertTrue(Host.toasted("请输入密码"));
        // The merchant user with the staff account's password fails, and no screen opens.
        Shop.fill(screen, "PD001", "shop01", "123456");
        assertTrue(Host.toasted("登陆失败~"));
        assertNull(Host.next(screen));
    }
}
