package com.peldedor.worksheet.app.patrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.shadows.ShadowDialog;

/** Taps the screens as a user does: by the text shown. */
class Screens {
    /** The first visible view under root whose text equals the given text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest parent that takes the tap (a list row). */
    static void tap(Activity activity, String text) throws Exception {
        Host.await(() -> find(activity.getWindow().getDecorView(), text) != null, 5000);
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": "
                    + Host.texts(activity.getWindow().getDecorView()));
        }
        click(view);
    }

    /** Taps the view, or the nearest parent that takes the tap (a list row, a tab). */
    static void click(View view) throws Exception {
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.await(() -> false, 200);
    }

    /** Taps the text shown in the same row (or card) as the row text. */
    static void tapIn(Activity activity, String row, String text) throws Exception {
        Host.await(() -> find(activity.getWindow().getDecorView(), row) != null, 5000);
        View view = find(activity.getWindow().getDecorView(), row);
        while (find(view, text) == null) {
            view = (View) view.getParent();
        }
        click(find(view, text));
    }

    /** Scrolls a list down row by row to its end, so that every row gets shown. */
    static void scrollToEnd(View list) throws Exception {
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Host.await(() -> false, 50);
        }
    }

    /** Confirms the dialog that is showing. */
    static void confirm() throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the patrol tile 巡检 on the services tab, downloading the data first when asked to. */
    static Activity openPatrol(Activity main) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        tap(main, "巡检");
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            confirm();
            Host.await(() -> "同步完成！".equals(String.valueOf(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())))
                    || !ShadowDialog.getLatestDialog().isShowing());
            Host.await(() -> false, 1500);
            tap(main, "巡检");
        }
        return Host.next(main);
    }
}
