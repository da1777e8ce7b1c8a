package com.peldedor.worksheet.app.neworder;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import org.robolectric.shadows.ShadowDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

/** Taps for the new-order tests: a services tile, a list row or any view by its text. */
class Ui {
    /** Opens the services tab of the main screen, taps the tile with the name and returns the screen it opens. */
    static Activity tile(Activity main, String name) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        tap(main, name);
        return Host.next(main);
    }

    /** Waits for a visible text view with exactly the text and taps it, or the list row it sits in. */
    static void tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        Host.await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        if (found[0] == null) {
            throw new AssertionError("no view shows " + text + ": " + Host.texts(activity.getWindow().getDecorView()));
        }
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.await(() -> false, 100);
    }

    /** Taps the view with the id and lets the main looper run (ButterKnife takes one tap a frame). */
    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Host.await(() -> false, 100);
    }

    /** Hands the result the child set back to the activity that started it for a result, as Android does. */
    static void result(Activity parent, Activity child) throws Exception {
        Host.await(child::isFinishing);
        org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(),
                org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        Host.await(() -> false, 100);
    }

    /** Turns the wheel of the open option picker to the index and taps 确定. */
    static void pick(int index) throws Exception {
        NumberPicker[] wheel = new NumberPicker[1];
        View[] root = new View[1];
        Host.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && wheel(dialog.getWindow().getDecorView()) != null) {
                    root[0] = dialog.getWindow().getDecorView();
                    wheel[0] = wheel(root[0]);
                }
            }
            return wheel[0] != null;
        });
        if (wheel[0] == null) {
            throw new AssertionError("no picker is open");
        }
        wheel[0].setValue(index);
        find(root[0], "确定").performClick();
        Host.await(() -> false, 100);
    }

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker hit = wheel(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
