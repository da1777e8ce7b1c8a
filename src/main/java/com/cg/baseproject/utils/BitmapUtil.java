/*
 * Static Bitmap helpers. Each one returns a new bitmap unless there is nothing to change, and then
 * it returns the input itself (rotation) or a copy (watermark).
 */
package com.cg.baseproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 图片处理
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 顺时针旋转 degrees 度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // A multiple of 360, such as 360 or -720, returns the same instance. Callers must not
        // assume they always get a new bitmap.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on so the rotated pixels are smoothed. For 90 or 270 degrees the width and
        // height of the result swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 在图片左下角加上文字水印（白字带黑色阴影），返回新图片
     */
    public static Bitmap createWaterMaskImage(Context context, Bitmap src, String content) {
        if (src == null) {
            return null;
        }
        // The copy is mutable ARGB_8888, so a Canvas can draw on it and the source bitmap is left
        // untouched.
        Bitmap newBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        if (content == null || content.length() == 0) {
            return newBitmap;
        }
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // 字号随图片宽度变化，约占宽度的 1/30，且不小于 12sp
        float minSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        // For example, a width of 600 gives 20px, but at scaledDensity 2 the minimum is 24px, so
        // 24px is used.
        paint.setTextSize(Math.max(minSize, newBitmap.getWidth() / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float padding = paint.getTextSize() / 2;
        // The y value is the text baseline, so the text sits half its size above the bottom edge
        // and the same distance in from the left.
        canvas.drawText(content, padding, newBitmap.getHeight() - padding, paint);
        return newBitmap;
    }
}
