/*
 * Lets the user choose a date and time on up to six wheels (year, month, day, hour, minute,
 * second) and reports it on confirm. Each wheel value is an index: year counts from 1900, month is
 * the 0-based Calendar month, day is the day of the month minus one, and hour, minute and second
 * are used as they are. Changing the year or month rebuilds the day wheel for that month's length.
 * Hidden wheels still exist and keep the values taken from the stored date, so onSubmit builds a
 * full Calendar from all six.
 */
package com.cg.baseproject.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器：年、月、日、时、分、秒滚轮，type决定显示哪几个；
 * 不显示的项取当前选中日期（默认现在）的值。由TimePickerBuilder创建。
 */
public class TimePickerView extends BasePickerView {

    /**
     * Year index 0 is 1900 and index 200 is 2100, which gives 201 labels.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private OnTimeSelectListener timeSelectListener;
    private Calendar date = Calendar.getInstance();

    private NumberPicker yearNP;
    private NumberPicker monthNP;
    private NumberPicker dayNP;
    private NumberPicker hourNP;
    private NumberPicker minuteNP;
    private NumberPicker secondNP;

    /**
     * @param type            年、月、日、时、分、秒是否显示
     * @param isDialog        true时居中显示，否则在底部
     * @param backgroundColor 选择器外的背景色
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog,
                          boolean outSideCancelable, int backgroundColor) {
        super(context);
        this.timeSelectListener = listener;

        yearNP = createNumberPicker();
        monthNP = createNumberPicker();
        dayNP = createNumberPicker();
        hourNP = createNumberPicker();
        minuteNP = createNumberPicker();
        secondNP = createNumberPicker();
        // Fixed ranges get their labels once here; the day wheel is filled later by refreshDays.
        setPickerValues(yearNP, labels(START_YEAR, END_YEAR, "年"));
        setPickerValues(monthNP, labels(1, 12, "月"));
        setPickerValues(hourNP, labels(0, 23, "时"));
        setPickerValues(minuteNP, labels(0, 59, "分"));
        setPickerValues(secondNP, labels(0, 59, "秒"));

        NumberPicker.OnValueChangeListener dayRefresher = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        };
        // The year matters too, because February's length depends on leap years.
        yearNP.setOnValueChangedListener(dayRefresher);
        monthNP.setOnValueChangedListener(dayRefresher);

        LinearLayout pickerLL = new LinearLayout(context);
        pickerLL.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker[] pickers = {yearNP, monthNP, dayNP, hourNP, minuteNP, secondNP};
        for (int i = 0; i < pickers.length; i++) {
            // With a null type all six wheels show; otherwise wheel i shows only if type has a
            // true entry at i, so a shorter array hides the rest.
            if (type == null || (i < type.length && type[i])) {
                pickerLL.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        initDialog(pickerLL, isDialog, outSideCancelable, backgroundColor);
        refreshPickers();
    }

    private String[] labels(int from, int to, String unit) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            // Numbers below 10 get a leading zero: 5 with "月" gives "05月".
            values[i - from] = (i < 10 ? "0" + i : String.valueOf(i)) + unit;
        }
        return values;
    }

    /**
     * 按选中的年月更新日的范围
     */
    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        // Cleared so that leftover fields from the current time don't affect the month's maximum.
        calendar.clear();
        // Day 1 of the chosen month: year index 4 (1904, a leap year) and month 1 give February,
        // whose maximum is 29, so the day wheel gets 29 labels.
        calendar.set(START_YEAR + yearNP.getValue(), monthNP.getValue(), 1);
        setPickerValues(dayNP, labels(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    private void refreshPickers() {
        // Year and month are set before refreshDays so the day range fits the month before the day
        // is set.
        yearNP.setValue(date.get(Calendar.YEAR) - START_YEAR);
        monthNP.setValue(date.get(Calendar.MONTH));
        refreshDays();
        // Day of month 31 maps to index 30.
        dayNP.setValue(date.get(Calendar.DAY_OF_MONTH) - 1);
        hourNP.setValue(date.get(Calendar.HOUR_OF_DAY));
        minuteNP.setValue(date.get(Calendar.MINUTE));
        secondNP.setValue(date.get(Calendar.SECOND));
    }

    /**
     * 设置选中的日期
     */
    public void setDate(Calendar date) {
        // Cloned so later changes to the caller's Calendar don't move the wheels.
        this.date = (Calendar) date.clone();
        refreshPickers();
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Converts wheel indexes back to Calendar fields: year index 0 and day index 0 become year
        // 1900, day 1.
        calendar.set(START_YEAR + yearNP.getValue(), monthNP.getValue(), dayNP.getValue() + 1,
                hourNP.getValue(), minuteNP.getValue(), secondNP.getValue());
        date = calendar;
        if (timeSelectListener != null) {
            // This class always passes null as the view argument.
            timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
