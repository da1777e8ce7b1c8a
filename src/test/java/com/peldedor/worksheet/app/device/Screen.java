package com.peldedor.worksheet.app.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldedor.worksheet.Host;

import org.robolectric.shadows.ShadowAlertDialog;

/** Taps on screens as a user does: lays the window out, finds a text, clicks what holds it. */
class Screen {
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Waits until the text shows, then clicks the nearest clickable view holding it. */
    static void tap(Activity activity, String text) throws Exception {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** The same within a part of the screen (e.g. one tab's page). */
    static void tap(Activity activity, View root, String text) throws Exception {
        View[] found = new View[1];
        Host.await(() -> {
            layout(activity);
            found[0] = find(root, text);
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + text + " on " + activity.getClass().getSimpleName()
                    + ": " + Host.texts(activity.getWindow().getDecorView()));
        }
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until the screen shows the text (after a layout pass). */
    static boolean shows(Activity activity, String text) throws Exception {
        return Host.await(() -> {
            layout(activity);
            return Host.shows(activity, text);
        });
    }

    /** Whether the screen shows the text now, after a short wait for pending work. */
    static boolean showsNow(Activity activity, String text) throws Exception {
        Host.await(() -> false, 300);
        layout(activity);
        return Host.shows(activity, text);
    }

    /** Presses 确定 on the alert dialog that is open. */
    static void confirm() throws Exception {
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first visible view of the type. */
    static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
