/*
 * Draws a rounded progress bar with a centered percentage. setProgress clamps the value and
 * invalidates; onDraw sizes the border from the view, fills it up to the progress edge by
 * clipping, sweeps a translucent white gradient band across the fill, then draws the text twice so
 * it reads blue over the empty part and white over the fill. While progress lies strictly between
 * 0 and 100 and the view is visible, each draw moves the band and schedules the next frame, which
 * forms the animation loop.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：圆角边框内按进度填充，中间显示百分比；未完成时已填充部分上有一道亮光来回扫过
 */
public class FlikerProgressBar extends View {

    private static final int MAX_PROGRESS = 100;
    private static final int COLOR_PROGRESS = Color.parseColor("#3F8CF5");
    /**
     * Milliseconds between animation frames; with a step of 0.02, one sweep takes about 51 frames,
     * roughly 1.5 s.
     */
    private static final long FLIKER_DELAY = 30;

    private Paint borderPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint flikerPaint;
    private RectF borderRect = new RectF();
    private RectF progressRect = new RectF();

    /**
     * Always within 0 to 100, because setProgress clamps every value.
     */
    private float progress;
    /**
     * 亮光在已填充部分中的位置，0~1
     */
    private float flikerOffset;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(COLOR_PROGRESS);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(COLOR_PROGRESS);

        flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flikerPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // scaledDensity makes the size of 12 follow the user's font scale, as sp units do.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height, for example wrap_content, the bar is 24dp tall; the width
            // always takes the spec size.
            height = (int) (24 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置进度，0~100，超出的按边界算
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centered on the path, so insetting by half the stroke width keeps the 1dp
        // border fully inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        // A radius of half the height makes both ends fully round.
        float radius = borderRect.height() / 2;

        // 进度
        float progressRight = borderRect.left + borderRect.width() * progress / MAX_PROGRESS;
        // With a border width of 200 and progress 30, progressRight is left + 60.
        progressRect.set(borderRect.left, borderRect.top, progressRight, borderRect.bottom);
        canvas.save();
        // Drawing the whole rounded shape through a clip to the progress rectangle keeps the round
        // left end while cutting the right edge straight at the progress point.
        canvas.clipRect(progressRect);
        canvas.drawRoundRect(borderRect, radius, radius, progressPaint);
        if (progress > 0 && progress < MAX_PROGRESS) {
            float bandWidth = borderRect.height() * 2;
            // At offset 0, bandLeft is left − bandWidth, so the band sits fully left of the fill;
            // at offset 1, bandLeft equals progressRight, so it has fully left the right edge, and
            // the clip hides whatever lies outside.
            float bandLeft = progressRect.left - bandWidth + (progressRect.width() + bandWidth) * flikerOffset;
            // A new gradient is built each frame because its ends move with bandLeft; null
            // positions spread the three colors evenly.
            flikerPaint.setShader(new LinearGradient(bandLeft, 0, bandLeft + bandWidth, 0,
                    new int[]{Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT},
                    null, Shader.TileMode.CLAMP));
            canvas.drawRect(bandLeft, progressRect.top, bandLeft + bandWidth, progressRect.bottom, flikerPaint);
        }
        canvas.restore();

        // 边框
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);

        // 文字：进度外为蓝色，进度内为白色
        String text = (int) progress + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent centers the glyphs on
        // the view's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        textPaint.setColor(COLOR_PROGRESS);
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        canvas.save();
        // The white pass is clipped to the fill, so text across the progress edge changes color
        // exactly at that edge.
        canvas.clipRect(progressRect);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        canvas.restore();

        // At 0, at 100, or when hidden, no next frame is scheduled; the sweep resumes on a later
        // draw, such as the one setProgress requests.
        if (progress > 0 && progress < MAX_PROGRESS && getVisibility() == VISIBLE) {
            flikerOffset += 0.02f;
            // Going past 1 restarts the sweep from the left side of the fill.
            if (flikerOffset > 1) {
                flikerOffset = 0;
            }
            postInvalidateDelayed(FLIKER_DELAY);
        }
    }
}
