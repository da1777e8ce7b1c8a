package com.peldedor.worksheet.app.decorate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;


/** Backend rows and list texts for the decoration tests. */
class Decor {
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
}
