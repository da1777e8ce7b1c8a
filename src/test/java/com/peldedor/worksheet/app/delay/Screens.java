package com.peldedor.worksheet.app.delay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** What a user does on these screens: tap, type, pick a time or a drop-down row. */
class Screens {
    /** Starts a screen with the intent its caller builds, as Android would. */
    static <T extends Activity> T open(Class<T> type, String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderNo", orderNo);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.await(() -> false, 300);
        return activity;
    }

    /** Waits until the screen shows the text, then taps the nearest clickable view around it. */
    static void tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        assertTrue("no " + text, Host.await(() -> (found[0] = find(activity, text)) != null));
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

    static void type(Activity activity, int id, String text) {
        all(activity.findViewById(id), EditText.class).get(0).setText(text);
    }

    /** In the open time picker, moves the year on by the given count and confirms. */
    static void pickYearsAhead(int years) throws Exception {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = all(picker, NumberPicker.class).get(0);
        year.setValue(year.getValue() + years);
        all(picker, TextView.class).stream().filter(t -> t.getText().toString().equals("确定")).findFirst().get().performClick();
        Host.await(() -> false, 100);
    }

    /** Opens the drop-down of the spinner and picks the row at the position. */
    static void choose(Activity activity, int spinnerId, int position) throws Exception {
        activity.findViewById(spinnerId).findViewById(R.id.ll_all_spinner).performClick();
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
        Host.await(() -> false, 300);
    }

    static RecyclerView recycler(Activity activity, int id) {
        return all(activity.findViewById(id), RecyclerView.class).get(0);
    }

    /** The first shown text view whose text contains the text, or null. */
    static TextView find(Activity activity, String text) {
        for (TextView t : all(activity.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().contains(text)) {
                return t;
            }
        }
        return null;
    }

    /** The shown views of the type in and under the view, in screen order. */
    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (type.isInstance(v)) {
                out.add(type.cast(v));
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.addAll(all(((ViewGroup) v).getChildAt(i), type));
                }
            }
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view with the id shows the text. */
    static boolean shows(Activity activity, int id, String text) throws Exception {
        return Host.await(() -> text(activity, id).contains(text));
    }
}
