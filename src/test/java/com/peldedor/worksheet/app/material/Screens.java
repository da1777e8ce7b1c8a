package com.peldedor.worksheet.app.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Taps on list rows, tiles and pickers as a user would, for the material tests. */
class Screens {
    /** From the main screen: the services tab, then the tile with the given name; returns the screen it opens. */
    static Activity tile(Activity main, String name) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        tapRow(main.getWindow().getDecorView(), name);
        return Host.next(main);
    }

    /** Taps the list row that shows the text, scrolling the lists down until it shows. */
    static void tapRow(View root, String text) throws Exception {
        View[] row = new View[1];
        Host.await(() -> {
            row[0] = row(root, text);
            if (row[0] == null) {
                scroll(root);
            }
            return row[0] != null;
        });
        if (row[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + Host.texts(root));
        }
        row[0].performClick();
    }

    /** Picks the option at the index in the picker dialog that is showing and confirms it. */
    static void pick(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class)).setValue(index);
        text(root, "确定").performClick();
        Host.await(() -> false, 100);
    }

    /** The next screen the activity has started, passing over permission requests; null if none. */
    static Intent started(Activity activity) {
        Intent intent;
        while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Types into the screen's remark box (a CountEditView, et_remark). */
    static void remark(Activity activity, String text) {
        ((TextView) ((ViewGroup) activity.findViewById(R.id.et_remark)).getChildAt(0)).setText(text);
    }

    static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            View v = view;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && view.canScrollVertically(1)) {
            view.scrollBy(0, 300);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
