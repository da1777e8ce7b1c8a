package com.peldedor.worksheet.app.quality;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.peldedor.worksheet.Views;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The quality tests' own step: the score picker. */
class Ui {
    /** Picks a score in the open score picker and confirms it. */
    static void pickScore(int whole, int tenth) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Views.all(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(whole);
        wheels.get(1).setValue(tenth);
        Views.tap(picker.getWindow().getDecorView(), "确定");
    }
}
