/*
 * A TextView that keeps its layout text as a fixed label and shows a count appended to it on
 * request.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 角标文字：布局中 android:text 给出的标签（如"超"）后面跟一个数量（如"+3"）
 */
public class CountView extends TextView {

    private CharSequence label;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label is read once here, so a later setText changes what is shown but not the label.
        label = getText();
    }

    /**
     * 在标签后显示数量，null只显示标签
     */
    public void setCountText(String count) {
        // With label "超" and count "+3", the result is "超+3".
        setText(count == null ? label : label + count);
    }
}
