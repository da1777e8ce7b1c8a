/*
 * Compound LinearLayout that inflates a label and a horizontal ProgressBar, colours them from
 * styled attributes, and shows a position/total ratio as a whole-number percentage. The
 * constructor reads the colours first and then calls init, which needs them to build the views.
 * setHitText and setProgress rely on the views that init created.
 */
package com.peldedor.worksheet.app.bill;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;

/**
 * 自定义控件 - 进度条
 */
public class BillProgressView extends LinearLayout {
    private final int textColor;
    private int backGroundColor;
    private final int progressColor;

    private ProgressBar progressBar;
    private TextView textTV;

    public BillProgressView(Context context) {
        this(context, null);
    }

    public BillProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0, 1 and 2 of this styleable array give the background, progress and text
        // colours; each falls back to R.color.textColor when the attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BillProgressView);
        textColor = typedArray.getColor(2, getResources().getColor(R.color.textColor));
        backGroundColor = typedArray.getColor(0, getResources().getColor(R.color.textColor));
        progressColor = typedArray.getColor(1, getResources().getColor(R.color.textColor));
        // The TypedArray is recycled right after the three reads, since nothing later uses it.
        typedArray.recycle();

        init();
    }

    private void init() {
        //加载自定义布局
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bill_progress, this);
        textTV = (TextView) mRootView.findViewById(R.id.tv_hit);
        progressBar = (ProgressBar) mRootView.findViewById(R.id.preview_view);
        textTV.setTextColor(textColor);

        //构建progress
        ClipDrawable downClip = new ClipDrawable(new ColorDrawable(progressColor), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // A ClipDrawable shows only the part of its colour that matches the level the ProgressBar
        // sets from its progress, clipped from the left, so the bar fills left to right.
        progressBar.setProgressDrawable(downClip);
        progressBar.setBackgroundColor(backGroundColor);
        ButterKnife.bind(this, mRootView);
    }

    public void setHitText(String hitStr) {
        textTV.setText(StringUtils.nullToEmpty(hitStr));
    }

    public void setProgress(double postion, double total) {
        // A zero total would make the division below yield Infinity or NaN, so it is handled
        // first: the label shows a dimmed "暂无" and the bar is emptied.
        if (0 == total) {
            textTV.setText("暂无");
            textTV.setAlpha(0.5f);
            progressBar.setProgress(0);
            return;
        }
        // The percentage is truncated, not rounded: 3 of 8 gives 37.5, shown as 37%. Nothing
        // clamps it, so a position above the total shows more than 100%.
        int progress = new Double((postion / total) * 100).intValue();
        textTV.setText(progress + "%");
        textTV.setAlpha(1f);

        progressBar.setProgress(progress);
    }
}
