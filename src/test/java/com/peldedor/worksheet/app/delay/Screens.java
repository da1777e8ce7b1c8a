package com.peldedor.worksheet.app.delay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on these screens: open one for an order, pick a time, choose a filter, wait for a field. */
class Screens {
    /** Starts a screen with the intent its caller builds, as Android would. */
    static <T extends Activity> T open(Class<T> type, String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderNo", orderNo);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.await(() -> false, 300);
        return activity;
    }

    /** In the open time picker, moves the year on by the given count and confirms. */
    static void pickYearsAhead(int years) throws Exception {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = Views.all(picker, NumberPicker.class).get(0);
        year.setValue(year.getValue() + years);
        Views.find(picker, "确定").performClick();
        Host.await(() -> false, 100);
    }

    /** Waits until the view with the id shows the text. */
    static boolean shows(Activity activity, int id, String text) throws Exception {
        return Host.await(() -> Views.text(activity, id).contains(text));
    }
}
