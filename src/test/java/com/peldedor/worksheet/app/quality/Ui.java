package com.peldedor.worksheet.app.quality;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps for the offline-module tests: texts, tiles, dialogs and the score picker, as a user does. */
public class Ui {
    /** Taps the first visible text view whose text equals the given one (or its clickable parent). */
    public static boolean tap(View root, String text) throws Exception {
        for (int i = 0; i < 50; i++) {
            View v = find(root, text);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                Host.await(() -> false, 100);
                return true;
            }
            Host.await(() -> false, 100);
        }
        return false;
    }

    /** Scrolls every list under root, row by row, until a text shows; then taps it. */
    public static boolean tapInLists(View root, String text) throws Exception {
        View list = listed(root, text);
        return list != null && tap(list, text);
    }

    /** The list under root that shows the text once scrolled to it, or null. */
    public static View listed(View root, String text) throws Exception {
        List<View> lists = new ArrayList<>();
        lists(root, lists);
        for (View v : lists) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                Host.await(() -> false, 50);
                if (find(rv, text) != null) {
                    return rv;
                }
            }
        }
        return null;
    }

    private static void lists(View view, List<View> out) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views under root with the given id, in screen order. */
    public static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** From the main screen: the services tab, then the tile; a download prompt is confirmed. */
    public static void openTile(Activity main, String tile) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        tap(main.getWindow().getDecorView(), tile);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Picks a score in the open score picker and confirms it. */
    public static void pickScore(int whole, int tenth) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(whole);
        wheels.get(1).setValue(tenth);
        tap(picker.getWindow().getDecorView(), "确定");
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
