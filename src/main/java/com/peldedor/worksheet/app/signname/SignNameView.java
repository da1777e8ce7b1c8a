/*
 * Records finger strokes into one Path and draws it with an anti-aliased, round-capped black
 * stroke 8 pixels wide. A down event starts a new subpath and each move extends it, so separate
 * strokes stay unconnected. clear() empties the path and the signed flag, and getBitmap renders
 * the same path onto white at the view's current size.
 */
package com.peldedor.worksheet.app.signname;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的轨迹画成黑色线条
 */
public class SignNameView extends View {

    /**
     * Holds every stroke since the last clear; it is not reset between strokes.
     */
    private Path path = new Path();
    private Paint paint = new Paint();
    private boolean isSigned;

    public SignNameView(Context context) {
        this(context, null);
    }

    public SignNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Set only on move, so a tap without dragging leaves the pad unsigned and draws
                // nothing visible.
                isSigned = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the move events that follow the down keep arriving
        // here.
        return true;
    }

    /**
     * 是否已签名
     */
    public boolean isSigned() {
        return isSigned;
    }

    /**
     * 清除签名
     */
    public void clear() {
        path.reset();
        isSigned = false;
        invalidate();
    }

    /**
     * 白底的签名图片
     */
    public Bitmap getBitmap() {
        // Sized from getWidth() and getHeight(), so it must be called after layout while both are
        // above zero, since createBitmap rejects zero; each call allocates a new bitmap.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bitmap starts transparent, so without this fill the saved PNG would have a
        // transparent background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
