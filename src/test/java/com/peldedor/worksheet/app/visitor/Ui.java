package com.peldedor.worksheet.app.visitor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.Views;

/** The visitor and epidemic tests' own steps: the list's first row, the scan entry. */
class Ui {
    /** The text of the first row of the screen's list. */
    static String firstRow(Activity activity) throws Exception {
        Views.layout(activity);
        RecyclerView list = Views.first(activity.getWindow().getDecorView(), RecyclerView.class);
        return list.getChildCount() == 0 ? "" : String.join(" ", Host.texts(list.getChildAt(0)));
    }

    /** Taps the screen's scan entry, lets the scanner read the code and hands the result back. */
    static void scan(Activity screen, String code) throws Exception {
        screen.findViewById(R.id.ll_scan).performClick();
        Views.scan(screen, Host.next(screen), code);
    }
}
