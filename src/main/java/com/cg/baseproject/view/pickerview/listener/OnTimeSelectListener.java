/*
 * Callback that receives the confirmed date and time; the time picker passes null for the view.
 */
package com.cg.baseproject.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器点"确定"的回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
