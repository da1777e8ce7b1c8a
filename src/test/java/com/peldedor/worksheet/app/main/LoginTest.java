/*
 * Checks login through the login screen and the user store. A successful login keeps the user
 * name, project id and token in UserMgr, and the password is not written to the "um" or
 * "share_data" preferences. Empty fields and a wrong password are refused without opening another
 * screen. Once the backend drops the user's tokens, the next request sends the app back to
 * LoginActivity.
 */
package com.peldedor.worksheet.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void rightCredentialsOpenTheMainScreenAndKeepTheUser() throws Exception {
        Activity main = Host.login();
        assertTrue(main instanceof MainActivity);
        assertEquals("张三", UserMgr.getInstance().getUserInfo().userName);
        assertEquals(1, UserMgr.getInstance().getProjectId());
        assertTrue(UserMgr.getInstance().getToken().length() > 0);
        // Each preference file's whole contents are rendered as text and searched for "password".
        for (String file : new String[]{"um", "share_data"}) {
            assertFalse(String.valueOf(main.getSharedPreferences(file, 0).getAll()).contains("password"));
        }
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() throws Exception {
        assertRefused(Host.submitLogin("", "zhangsan", "123456"), "请输入企业号");
        assertRefused(Host.submitLogin("PD001", "", "123456"), "请输入用户名");
        assertRefused(Host.submitLogin("PD001", "zhangsan", ""), "请输入密码");
    }

    @Test
    public void aWrongPasswordIsRefusedByTheBackend() throws Exception {
        assertRefused(Host.submitLogin("PD001", "zhangsan", "wrong"), "登陆失败~");
    }

    @Test
    public void aLostLoginReturnsToTheLoginScreen() throws Exception {
        Activity main = Host.login();
        // The first user's tokens are dropped on the backend. The project list's request then
        // fails, and the following screen is the login screen.
        Host.backend().state.dropTokens(Host.backend().state.users.get(0));
        Host.tap(main, R.id.ll_mine);
        Host.tap(main, R.id.r_project);
        Activity projects = Host.next(main);
        assertTrue(Host.next(projects) instanceof LoginActivity);
    }

    private static void assertRefused(Activity login, String message) throws Exception {
        assertTrue(Host.toasted(message));
        // The next started intent must exist, and it names no component, so no screen of the app
        // was opened.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity().getComponent());
    }
}
