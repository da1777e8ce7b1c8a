package com.peldedor.worksheet.app.neworder;

import android.app.Activity;

import com.peldedor.worksheet.Host;

/** The new-order tests' own step: handing a picker screen's result back. */
class Ui {
    /** Hands the result the child set back to the activity that started it for a result, as Android does. */
    static void result(Activity parent, Activity child) throws Exception {
        Host.await(child::isFinishing);
        org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(),
                org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        Host.await(() -> false, 100);
    }
}
