// Stand-in for the Doodle library (cn.hzw.doodle), which the registry does not serve: only the members the app calls.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;

/**
 * Shows a picture fitted into the view and draws finger strokes over it. The strokes are kept in
 * picture coordinates, so save() hands the listener the picture at its own size with the strokes
 * drawn on it.
 */
@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {

    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DoodleTouchDetector touchDetector;
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(0xffff0000);
    private float size;
    private Stroke current;
    private float scale = 1;
    private float offsetX;
    private float offsetY;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        this.size = 6 * context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setDefaultTouchDetector(DoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    @Override
    public void setPen(DoodlePen pen) {
        // The pen is stored but never read, so every stroke is drawn as a plain colored path. In
        // the Doodle library, the chosen pen decides how a stroke is drawn.
        this.pen = pen;
    }

    @Override
    public void setShape(DoodleShape shape) {
        // The shape is stored but never read, so each stroke follows the finger. In the Doodle
        // library, the chosen shape decides what figure a stroke makes.
        this.shape = shape;
    }

    @Override
    public void setColor(DoodleColor color) {
        this.color = color;
    }

    /**
     * The stroke width in view pixels.
     */
    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    @Override
    public void save() {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        drawStrokes(canvas);
        listener.onSaved(this, result, new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(bitmap.getWidth(), widthMeasureSpec),
                getDefaultSize(bitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * scale) / 2;
        offsetY = (h - bitmap.getHeight() * scale) / 2;
        if (!ready) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        drawStrokes(canvas);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector == null) {
            return super.onTouchEvent(event);
        }
        return touchDetector.onTouchEvent(event);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            strokePaint.setColor(stroke.color);
            strokePaint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, strokePaint);
        }
    }

    void strokeStart(float x, float y) {
        current = new Stroke(color.getColor(), size / scale);
        current.path.moveTo(toBitmapX(x), toBitmapY(y));
        // A dot where the finger only touches.
        current.path.lineTo(toBitmapX(x) + 0.1f, toBitmapY(y));
        strokes.add(current);
        invalidate();
    }

    void strokeTo(float x, float y) {
        if (current == null) {
            return;
        }
        current.path.lineTo(toBitmapX(x), toBitmapY(y));
        invalidate();
    }

    void strokeEnd() {
        current = null;
    }

    private float toBitmapX(float x) {
        return (x - offsetX) / scale;
    }

    private float toBitmapY(float y) {
        return (y - offsetY) / scale;
    }
}
