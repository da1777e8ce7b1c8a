package com.peldedor.worksheet.app.building;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldedor.worksheet.Host;

/** Taps on the building and bill screens as a user would. */
class Taps {
    /** Lays the window out as a phone screen would, so the lists bind their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Waits for a list row that shows the text and taps it. */
    static void row(View root, String text) throws Exception {
        View[] row = new View[1];
        Host.await(() -> {
            row[0] = row(root, text, false);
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

    private static View row(View view, String text, boolean unused) {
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
                View found = row(((ViewGroup) view).getChildAt(i), text, false);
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
