package com.peldedor.worksheet.app.decorate;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.quality.Ui;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;


/** Taps, pickers and backend rows for the decoration tests. */
class Decor {
    /** Picks the option at the index in the showing picker dialog and confirms it. */
    static void pick(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) Decor.first(root, NumberPicker.class)).setValue(index);
        Ui.tap(root, "确定");
    }

    /** Opens the spinner and chooses its entry at the position. */
    static void choose(Activity activity, int spinnerId, int position) throws Exception {
        activity.findViewById(spinnerId).findViewById(R.id.ll_all_spinner).performClick();
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
        Host.await(() -> false, 300);
    }

    /** A small JPEG in the app's pictures folder; returns its path. */
    static String photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /** The row of a backend table whose field has the value. */
    static JsonObject row(String table, String field, String value) throws Exception {
        for (JsonObject r : Host.backend().state.table(table)) {
            if (value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no " + table + " row " + value);
    }

    /** The texts of every row of the screen's lists, each list scrolled through. */
    static String rows(Activity activity) throws Exception {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) throws Exception {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                Host.await(() -> false, 30);
                out.append(Host.texts(rv)).append('\n');
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view under root of the type, or null. */
    static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
