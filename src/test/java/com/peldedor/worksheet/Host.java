package com.peldedor.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import com.peldedor.worksheet.app.main.activity.LoginActivity;

/**
 * Does the host's part for the start and the tests: runs the backend stand-in in-process on a
 * free port, points the app's setting at it, and drives the main looper while requests run.
 */
public class Host {
    private static Backend backend;

    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            backend = new Backend(new File("stubs/backend/data")).start(0);
        }
        System.setProperty("worksheet.backend", backend.url());
        return backend;
    }

    /**
     * Logs in from the launcher as a user drives it: fills the login screen, taps 登录 and returns
     * the screen that opens (MainActivity on success).
     */
    public static Activity login(String enterprise, String user, String password) throws Exception {
        return next(submitLogin(enterprise, user, password));
    }

    /** Fills the login screen and taps 登录; returns the login screen. */
    public static LoginActivity submitLogin(String enterprise, String user, String password) throws Exception {
        backend();
        // A new process starts with ButterKnife taking taps; a tap whose re-enabling was queued on
        // an earlier test's looper would otherwise leave it shut.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tv_qiye)).setText(enterprise);
        ((EditText) login.findViewById(R.id.tv_username)).setText(user);
        ((EditText) login.findViewById(R.id.tv_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Logs in as the seeded user who is granted every module. */
    public static Activity login() throws Exception {
        return login("PD001", "zhangsan", "123456");
    }

    /**
     * Waits for the activity to start another one, then creates, starts and resumes that one
     * with its intent, as Android would. Returns null if none starts in time.
     */
    public static Activity next(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // Permission requests also start an activity (without a component): the host answers
        // those itself, so they are passed over.
        await(() -> (started[0] = started(from)) != null);
        if (started[0] == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, started[0]).setup().get();
        await(() -> false, 300);
        return activity;
    }

    /** The next screen the activity has started, passing over permission requests; null if none. */
    public static Intent started(Activity activity) {
        Intent intent;
        while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return await(condition, 15000);
    }

    public static boolean await(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The clock moves on with the wall clock, so delayed messages and frames run too.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Waits until no progress dialog shows, so that every request sent so far is answered. A screen
     * shows the last answer to come in; a filter change waits for this, or a late answer would win.
     */
    public static void settled() throws Exception {
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** The latest toast's text, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the text; true if it came. */
    public static boolean toasted(String text) throws Exception {
        return await(() -> text.equals(toast()));
    }

    /** Whether some visible text on the screen contains the given text. */
    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view with the id, after the looper has run (ButterKnife lets one tap through a frame). */
    public static void tap(Activity activity, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The texts and hints of the visible text views, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the activity's window. */
    public static void shot(Activity activity, String path) throws IOException {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
