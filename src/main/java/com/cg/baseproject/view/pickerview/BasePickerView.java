/*
 * Builds the frame that the pickers share: a full-screen translucent Dialog holding a coloured
 * backdrop and a white panel, with a cancel / title / confirm bar above a content view supplied by
 * the subclass. A subclass must call initDialog in its constructor before setTitleText, show or
 * dismiss, because those use the dialog and title view it creates. Cancel and confirm both dismiss
 * first and then call onCancel or onSubmit, so subclasses read their wheels after the dialog has
 * closed. Helpers create number wheels and fill them with text labels.
 */
package com.cg.baseproject.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 选择器的外框：铺满屏幕的半透明背景上一块白色面板（底部或居中），
 * 面板顶部"取消 / 标题 / 确定"，下面是子类给的内容
 */
public abstract class BasePickerView {

    protected static final int DEFAULT_BACKGROUND = 0x60000000;
    private static final int COLOR_BUTTON = Color.parseColor("#3F8CF5");

    protected Context context;
    private Dialog dialog;
    private TextView titleTV;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * 建好弹框，子类在构造方法里调用一次
     *
     * @param isCenter          true时面板居中，否则在底部
     * @param outSideCancelable 点面板外是否关闭
     * @param backgroundColor   面板外的背景色
     */
    protected void initDialog(View contentView, boolean isCenter, final boolean outSideCancelable, int backgroundColor) {
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout rootView = new FrameLayout(context);
        rootView.setBackgroundColor(backgroundColor);
        // Tapping the backdrop closes the dialog only when outSideCancelable is true.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout panelLL = new LinearLayout(context);
        panelLL.setOrientation(LinearLayout.VERTICAL);
        panelLL.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the panel are consumed here and never reach the backdrop's close
        // listener.
        panelLL.setClickable(true);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancelTV = createButton("取消");
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog closes before the hook runs; the default onCancel does nothing.
                onCancel(v);
            }
        });
        titleTV = new TextView(context);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTV.setTextColor(Color.parseColor("#333333"));
        TextView submitTV = createButton("确定");
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit(v);
            }
        });
        topBar.addView(cancelTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        // Zero width with weight 1 lets the title take all the space left between the two buttons.
        topBar.addView(titleTV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        panelLL.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panelLL.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isCenter ? Gravity.CENTER : Gravity.BOTTOM);
        // A centred panel gets 30dp side margins; a bottom panel spans the full width.
        if (isCenter) {
            int margin = (int) (30 * density);
            panelParams.setMargins(margin, 0, margin, 0);
        }
        rootView.addView(panelLL, panelParams);

        // The translucent theme lets the backdrop colour show over the screen behind it.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView createButton(String text) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(COLOR_BUTTON);
        return button;
    }

    /**
     * 数字滚轮：不弹键盘、不循环滚动
     */
    protected NumberPicker createNumberPicker() {
        NumberPicker picker = new NumberPicker(context);
        // Blocking focus for the wheel's children keeps its text field from taking focus and
        // raising the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * 用文字列表设置滚轮的可选项，保留在范围内的当前位置
     */
    protected void setPickerValues(NumberPicker picker, String[] values) {
        // The current position is saved here so it can be restored after the range changes.
        int value = picker.getValue();
        // The old labels are cleared first, so they are never paired with the new range while it
        // changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty array still gives range 0..0 with one blank label, so the wheel always has at
        // least one row.
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        // The old position is clamped to the new maximum: position 30 in a 28-entry list becomes
        // 27.
        picker.setValue(Math.min(value, picker.getMaxValue()));
        // Set again after the range change so the wheel keeps its non-wrapping behaviour.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * 点"确定"
     */
    protected abstract void onSubmit(View v);

    /**
     * 点"取消"
     */
    protected void onCancel(View v) {
    }

    /**
     * Works only after initDialog has created the title view.
     */
    public void setTitleText(String title) {
        titleTV.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
