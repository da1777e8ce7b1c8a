package com.peldedor.worksheet.app.delay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What a user does on these screens: tap a text, type into a field, pick a time or a drop-down row. */
class Screens {
    /** Starts a screen with the intent its caller builds, as Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.await(() -> false, 300);
        return activity;
    }

    /** Waits until the screen shows the text, then taps the nearest clickable view around it. */
    static void tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        assertTrue("no " + text, Host.await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null));
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.await(() -> false, 200);
    }

    static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Host.await(() -> false, 200);
    }

    /** Types into the edit field inside the view with the id. */
    static void type(Activity activity, int id, String text) {
        View v = activity.findViewById(id);
        edit(v).setText(text);
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** In the open time picker, moves the year on by the given count and confirms. */
    static void pickYearsAhead(int years) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(pickers.get(0).getValue() + years);
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        Host.await(() -> false, 100);
    }

    /** Opens the drop-down inside the spinner view and picks the row with the position. */
    static void choose(Activity activity, int spinnerId, int position) throws Exception {
        activity.findViewById(spinnerId).findViewById(R.id.ll_all_spinner).performClick();
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) pop.getContentView();
        list.performItemClick(null, position, position);
        Host.await(() -> false, 300);
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view whose text contains the given text. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view with the id shows the text. */
    static boolean shows(Activity activity, int id, String text) throws Exception {
        return Host.await(() -> text(activity, id).contains(text));
    }
}
