/*
 * Overlay that fills its area with a centered ProgressBar. show and hide switch between VISIBLE
 * and GONE, and while it is shown, onTouchEvent consumes every touch that reaches it, so views
 * underneath get no clicks.
 */
package com.cg.baseproject.view.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 页面加载层：铺满所在区域，中间转圈；显示时挡住下面的内容的点击
 */
public class ProgressBarLayout extends FrameLayout {

    public ProgressBarLayout(Context context) {
        this(context, null);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole touch stream. A GONE view receives no touches, so hiding
        // the overlay gives input back to the views below.
        return true;
    }
}
