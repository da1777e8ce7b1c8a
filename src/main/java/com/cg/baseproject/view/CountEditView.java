/*
 * Compound view that stacks a borderless multi-line EditText above a right-aligned counter. The
 * constructor reads hint and maxLength from the layout, applies maxLength as a length filter so
 * input cannot go past it, and attaches a watcher that rewrites the counter after every change.
 * The counter is also refreshed once at construction, so it shows "0/max" before any typing.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带有字数统计的多行输入框，右下角显示"已输入/最大"字数。
 * 布局中可用 android:hint 和 android:maxLength（默认200）
 */
public class CountEditView extends LinearLayout {

    /**
     * The indexes of this array are the ones read below: 0 for hint and 1 for maxLength.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength};

    private EditText contentET;
    private TextView countTV;
    private int maxCount = 200;

    public CountEditView(Context context) {
        this(context, null);
    }

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        String hint = typedArray.getString(0);
        // Without android:maxLength in the layout, the field keeps 200.
        maxCount = typedArray.getInt(1, maxCount);
        typedArray.recycle();

        setOrientation(VERTICAL);

        contentET = new EditText(context);
        // A null background removes the default underline and padding drawable of the EditText.
        contentET.setBackground(null);
        contentET.setGravity(Gravity.TOP | Gravity.START);
        contentET.setMinLines(4);
        contentET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The filter cuts typed or pasted text at maxCount; pasting 250 characters with a max of
        // 200 keeps 200 and shows "200/200".
        contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        if (hint != null) {
            contentET.setHint(hint);
        }
        addView(contentET, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countTV = new TextView(context);
        countTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countTV.setTextColor(Color.parseColor("#999999"));
        countTV.setGravity(Gravity.END);
        addView(countTV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCount();
            }
        });
        // Initial fill, since the watcher fires only on later changes.
        refreshCount();
    }

    private void refreshCount() {
        // length counts UTF-16 chars, so an emoji stored as a surrogate pair counts as 2.
        countTV.setText(contentET.getText().length() + "/" + maxCount);
    }

    /**
     * 输入的内容
     */
    public String getText() {
        return contentET.getText().toString();
    }

    /**
     * 设置输入框内容，null显示为空
     */
    public void setContentText(String text) {
        contentET.setText(text == null ? "" : text);
        // Puts the cursor after the new text; setText also fires the watcher, which updates the
        // counter.
        contentET.setSelection(contentET.getText().length());
    }

    public void setHintText(String hint) {
        contentET.setHint(hint);
    }
}
