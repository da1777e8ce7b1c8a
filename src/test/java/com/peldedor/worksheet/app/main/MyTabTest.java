/*
 * Exercises the 我的 (mine) tab. It shows the user, opens the about screen, switches the current
 * project and offers an app update that a service downloads. It also logs out, and changes a
 * password that is then checked by logging in again. myTab logs in and selects the tab first for
 * most tests. The password test changes the second backend user and puts the password back in
 * finally, so later logins still work.
 */
package com.peldedor.worksheet.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.AboutActivity;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.app.main.activity.SettingActivity;
import com.peldedor.worksheet.app.main.changepassword.ChangePassWordActivity;
import com.peldedor.worksheet.app.myproject.MyProjectActivity;
import com.peldedor.worksheet.updata.MyIntentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    private static Activity myTab() throws Exception {
        Activity main = Host.login();
        Host.tap(main, R.id.ll_mine);
        // The tab shows the logged-in user's name once it is selected.
        assertTrue(Host.shows(main, "张三"));
        return main;
    }

    @Test
    public void aboutOpens() throws Exception {
        Activity main = myTab();
        Host.tap(main, R.id.r_about);
        Activity about = Host.next(main);
        assertTrue(about instanceof AboutActivity);
        assertTrue(Host.shows(about, "工单"));
        ImageView logo = Views.first(about.findViewById(R.id.fraLayoutContent), ImageView.class);
        // The logo is identified by the resource its drawable was created from.
        assertEquals(R.mipmap.app_logo, Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchingProjectMakesTheChosenOneCurrent() throws Exception {
        Activity main = myTab();
        Host.tap(main, R.id.r_project);
        Activity projects = Host.next(main);
        assertTrue(projects instanceof MyProjectActivity);
        assertTrue(Host.await(() -> Host.shows(projects, "二街区")));
        Views.tap(projects, "二街区");
        // Tapping the project makes it current in UserMgr, both id and name.
        assertEquals(2, UserMgr.getInstance().getProjectId());
        assertEquals("二街区", UserMgr.getInstance().getProjectName());
    }

    @Test
    public void theVersionCheckOffersTheUpdateAndDownloadsIt() throws Exception {
        Activity main = myTab();
        // The fixed pause gives the version check time to answer before 检查更新 is tapped.
        Host.await(() -> false, 500);
        Host.tap(main, R.id.r_update);
        Views.confirm();
        assertTrue(Host.toasted("开始下载~"));
        // The download service is started on the application, so the shadow of the application
        // records it.
        Intent service = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is built and given
        // the same intent with startId 1.
        Robolectric.buildIntentService(MyIntentService.class, service).create().get().onStartCommand(service, 0, 1);
        File apk = new File(service.getStringExtra("apk_path"));
        // The file named by the "apk_path" extra is awaited until it has content.
        assertTrue(Host.await(() -> apk.length() > 0));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        Activity main = myTab();
        Host.tap(main, R.id.r_head);
        Activity settings = Host.next(main);
        assertTrue(settings instanceof SettingActivity);
        Host.tap(settings, R.id.btn_exit);
        Views.confirm();
        assertTrue(Host.next(settings) instanceof LoginActivity);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndTheNewOneLogsIn() throws Exception {
        // The second backend user, whose password this test changes on the backend and resets in
        // finally.
        State.User lisi = Host.backend().state.users.get(1);
        try {
            Activity main = Host.login("PD001", "lisi", "654321");
            Host.tap(main, R.id.ll_mine);
            Host.tap(main, R.id.r_head);
            Activity settings = Host.next(main);
            Host.tap(settings, R.id.tv_change);
            Activity change = Host.next(settings);
            assertTrue(change instanceof ChangePassWordActivity);

            // An empty old password and a mismatched repetition are refused on the screen.
            fill(change, "", "abc", "abc");
            assertTrue(Host.toasted("原密码不能为空~"));
            fill(change, "654321", "abc", "abd");
            assertTrue(Host.toasted("新密码两次输入不一致~"));
            fill(change, "wrong", "abc", "abc");
            // A wrong old password gets no asserted toast. After a pause, the stored password must
            // be unchanged.
            Host.await(() -> false, 500);
            assertEquals("654321", lisi.password);

            fill(change, "654321", "abc123", "abc123");
            assertTrue(Host.toasted("修改成功，请重新登录~"));
            // After a successful change the app returns to login, and the new password works.
            assertTrue(Host.next(change) instanceof LoginActivity);
            assertNotNull(Host.login("PD001", "lisi", "abc123"));
        } finally {
            lisi.password = "654321";
        }
    }

    private static void fill(Activity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.et_old)).setText(old);
        ((EditText) change.findViewById(R.id.et_new)).setText(fresh);
        ((EditText) change.findViewById(R.id.et_new_two)).setText(again);
        // tv_finsh submits the form with the three fields just filled.
        Host.tap(change, R.id.tv_finsh);
    }
}
