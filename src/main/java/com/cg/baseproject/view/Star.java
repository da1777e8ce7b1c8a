/*
 * Draws a read-only row of five stars whose coloured part follows a mark from 0 to 5, including
 * fractions. setMark clamps the mark and asks for a redraw. onMeasure takes the star size from the
 * height. onDraw refills one shared path for each star, paints it grey, then clips it and paints
 * the filled part in the mark colour.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五角星评分，只用于显示：setMark给出的分数点亮对应数量的星（支持半颗）
 */
public class Star extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_MARK = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    private Paint paint;
    /**
     * Shared by all five stars: buildStar resets and refills it before each one is drawn.
     */
    private Path starPath = new Path();
    private float mark;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分数，0~5
     */
    public void setMark(float mark) {
        // Clamped to 0..5, so -1 becomes 0 and 7.2 becomes 5; onDraw's per-star fill relies on
        // this range.
        this.mark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        // An exact height sets the star size; any other height mode gives 16dp stars.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            size = (int) (16 * getResources().getDisplayMetrics().density);
        }
        // Five stars plus four gaps of a quarter size: at size 40 that is 200 + 4 * 10 = 240 px,
        // before resolveSize applies the width spec.
        int width = size * STAR_COUNT + getGap(size) * (STAR_COUNT - 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), size);
    }

    private int getGap(int size) {
        // Integer division, so size 18 gives a gap of 4.
        return size / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The laid-out height is the star size, the same value onMeasure used for the measured
        // height.
        int size = getHeight();
        int gap = getGap(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // Fill fraction of star i, kept in 0..1: with mark 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                // The clip limits the coloured copy to the left fill part of this star's square;
                // save and restore stop the clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(COLOR_MARK);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * 以left为左边、size为边长的正方形内的五角星
     */
    private void buildStar(float left, int size) {
        starPath.reset();
        float cx = left + size / 2f;
        // The centre sits 5% of the size below the middle of the square.
        float cy = size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart that alternate between outer and inner radius, starting
        // straight up at minus 90 degrees.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
