/*
 * Gathers TimePickerView options with defaults (all six wheels shown, bottom panel, translucent
 * black backdrop, outside taps close) and passes them to its constructor in build.
 */
package com.cg.baseproject.view.pickerview.builder;

import android.content.Context;

import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;

/**
 * 创建TimePickerView，默认显示年月日时分秒、在底部弹出、点外部可关闭
 */
public class TimePickerBuilder {

    private Context context;
    private OnTimeSelectListener listener;
    /**
     * Order is year, month, day, hour, minute, second; null shows all six.
     */
    private boolean[] type = {true, true, true, true, true, true};
    /**
     * Same value as BasePickerView.DEFAULT_BACKGROUND.
     */
    private int backgroundColor = 0x60000000;
    private boolean isDialog = false;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 年、月、日、时、分、秒各自是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array reference is stored as it is, so changes made to it before build still take
        // effect.
        this.type = type;
        return this;
    }

    /**
     * 选择器外的背景色
     */
    public TimePickerBuilder setBackgroundId(int backgroundColor) {
        // The value is passed on as a colour int to the backdrop's setBackgroundColor.
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * true时居中显示
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, isDialog, outSideCancelable, backgroundColor);
    }
}
