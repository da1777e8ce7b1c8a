/*
 * Lets the user pick a score with one decimal place, using one wheel for the whole number and one
 * for tenths. setData sets the whole-number range up to the floor of the maximum. refreshDouble
 * runs on every whole-number change: it caps tenths at the maximum's fraction when the whole
 * number is at its top, and allows 0-9 otherwise. Confirm sends both wheel values as strings to
 * the OnScoreListener, and cancel sends just the view, only if a listener is set.
 */
package com.cg.baseproject.view.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 打分选择器：整数位和一位小数两个滚轮，最高不超过setData给的满分。由ScorePickerBuilder创建。
 */
public class ScoreSpinner extends BasePickerView {

    private NumberPicker intNP;
    private NumberPicker doubleNP;
    private double maxScore;
    private OnScoreListener scoreListener;

    public ScoreSpinner(Context context) {
        super(context);
        intNP = createNumberPicker();
        doubleNP = createNumberPicker();
        intNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDouble();
            }
        });

        LinearLayout pickerLL = new LinearLayout(context);
        pickerLL.setOrientation(LinearLayout.HORIZONTAL);
        pickerLL.setGravity(Gravity.CENTER);
        pickerLL.addView(intNP, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView pointTV = new TextView(context);
        pointTV.setText(".");
        pointTV.setTextSize(20);
        pickerLL.addView(pointTV);
        pickerLL.addView(doubleNP, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        initDialog(pickerLL, false, true, DEFAULT_BACKGROUND);
        setTitleText("请打分");
        // Starts with a maximum of 0, so until setData is called both wheels offer only 0.
        setData(0);
    }

    /**
     * 设置满分，如8.5分时整数位0~8，整数位为8时小数位只能是0~5
     */
    public void setData(double maxScore) {
        this.maxScore = maxScore;
        intNP.setMinValue(0);
        // Floor of the maximum: 8.5 gives a range of 0..8.
        intNP.setMaxValue((int) Math.floor(maxScore));
        refreshDouble();
    }

    private void refreshDouble() {
        int maxDouble = 9;
        // At the top whole number the tenths are capped: a maximum of 8.5 gives round(0.5 * 10) =
        // 5, so 8.0 to 8.5; a maximum of 8.0 gives 0, so only 8.0.
        if (intNP.getValue() >= (int) Math.floor(maxScore)) {
            // round absorbs floating error: 8.3 - 8 is about 0.3000000000000007, which times 10
            // rounds to 3.
            maxDouble = (int) Math.round((maxScore - Math.floor(maxScore)) * 10);
        }
        doubleNP.setMinValue(0);
        doubleNP.setMaxValue(maxDouble);
    }

    public void setScoreListener(OnScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    @Override
    protected void onSubmit(View v) {
        if (scoreListener != null) {
            // The two digits go separately as strings, for example "8" and "5" for 8.5; the caller
            // joins them.
            scoreListener.sure(v, intNP.getValue() + "", doubleNP.getValue() + "");
        }
    }

    @Override
    protected void onCancel(View v) {
        if (scoreListener != null) {
            scoreListener.cancel(v);
        }
    }

    public interface OnScoreListener {
        /**
         * @param intNum    整数位
         * @param doubleNum 小数位
         */
        void sure(View v, String intNum, String doubleNum);

        void cancel(View v);
    }
}
