/*
 * Checks how the app reacts to push payloads and notification clicks under Robolectric. Tests log
 * in through Host, hand JSON strings to PushService.deliver, and read the next started activity
 * off the application's shadow to see which screen opened and with what extras. loggedIn drains
 * the activities the login started, so later reads see only what a push started. opens also builds
 * the started screen from its intent and waits for text on it.
 */
package com.peldedor.worksheet.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterialApplyDetailActivity;
import com.peldedor.worksheet.app.material.materilaudit.detail.AuditMaterialDetailActivity;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;
import com.peldedor.worksheet.common.MyApplication;
import com.peldedor.worksheet.common.serice.NotifyClickReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.State;
import push.PushService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Runs once before any test in the class; the tests later read Host.backend().state.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void theMainScreenSendsTheDeviceToken() throws Exception {
        Host.login();
        // The first user in the backend's state is the one whose stored deviceToken must come to
        // match the app's token.
        State.User zhangsan = Host.backend().state.users.get(0);
        assertTrue(MyApplication.umToken.length() > 0);
        // Host.await is used because the token reaches the backend some time after login, not at
        // once.
        assertTrue(Host.await(() -> MyApplication.umToken.equals(zhangsan.deviceToken)));
    }

    @Test
    public void aPushedOrderOpensItsDetailInTheCurrentProjectOnly() throws Exception {
        Application app = loggedIn();
        // A project-1 push with orderType 20 should start OrderDetailActivity, carrying kfOrderNo
        // as the orderNo extra.
        PushService.deliver("{\"event\":\"kfOrder\",\"busProjectId\":1,\"data\":{\"orderType\":20,\"kfOrderNo\":\"KF0001\"}}");
        Intent detail = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("KF0001", detail.getStringExtra("orderNo"));

        // Same event for busProjectId 2 with a diffProjectMsg: the main screen starts instead of
        // the detail, and the message is toasted.
        PushService.deliver("{\"event\":\"kfOrder\",\"busProjectId\":2,\"diffProjectMsg\":\"该工单属于二街区\","
                + "\"data\":{\"orderType\":20,\"kfOrderNo\":\"KF0004\"}}");
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Host.toasted("该工单属于二街区"));
    }

    @Test
    public void pushedMaterialApplicationsOpenTheirDetailForApplicantAndAuditor() throws Exception {
        Application app = loggedIn();
        PushService.deliver("{\"event\":\"materialApply\",\"busProjectId\":1,\"data\":{\"kfMaterialApplyId\":1}}");
        assertTrue(opens(app, MaterialApplyDetailActivity.class, "楼道灯损坏更换"));
        PushService.deliver("{\"event\":\"materialApplyCheck\",\"busProjectId\":1,\"data\":{\"kfMaterialApplyId\":1}}");
        assertTrue(opens(app, AuditMaterialDetailActivity.class, "楼道灯损坏更换"));
    }

    /** Logs in and passes over what the login started; returns the application a push is handed. */
    private static Application loggedIn() throws Exception {
        Host.login();
        Application app = RuntimeEnvironment.getApplication();
        // Each call pops one started intent, so the empty loop consumes them until null. Without
        // it, the next getNextStartedActivity would return a screen the login opened rather than
        // the push's.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // what the login started
        }
        return app;
    }

    /** Whether the application started the screen, which then shows the text. */
    private static boolean opens(Application app, Class<? extends Activity> type, String text) throws Exception {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the push produced, so it loads with the extras
        // the push supplied.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        return Host.await(() -> Host.shows(screen, text));
    }

    @Test
    public void aNotificationClickOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system hands the click's broadcast to the receiver.
        new NotifyClickReceiver().onReceive(app, new Intent(app, NotifyClickReceiver.class).putExtra("type", 104));
        // With the extra type set to 104 and no login in this test, the receiver must start
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
