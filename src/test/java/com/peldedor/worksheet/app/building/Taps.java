package com.peldedor.worksheet.app.building;

import android.app.Activity;
import android.view.View;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Taps on the building and bill screens as a user would. */
class Taps {
    /** Taps the date drop-down that shows the word, picks the range with the name and confirms it. */
    static void range(Activity activity, String shown, String name) throws Exception {
        Host.settled();
        Views.tap(activity, shown);
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Views.find(pop, name).performClick();
        pop.findViewById(R.id.spinner_date_sure).performClick();
    }
}
