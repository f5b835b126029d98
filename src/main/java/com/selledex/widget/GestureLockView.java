/*
 * Draws a square 3×3 grid of circles and turns a touch drag into a string of the cell digits
 * crossed. onSizeChanged places the centers and sets the radius. onTouchEvent collects cells into
 * selected while drawing is true, and on lift or cancel passes getPattern() to the listener.
 * onDraw paints lines between the collected cells, a trailing line to the finger, and filled dots
 * in the chosen circles. showError recolors the current drawing and schedules clear(), which a new
 * touch also calls first.
 */
package com.selledex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 手势密码盘。手指划过的点依次连起来，抬起时把经过的点（0-8，左上到右下）回调给监听者。
 */
public class GestureLockView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#FFCCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FF3F9AE8");
    private static final int COLOR_ERROR = Color.parseColor("#FFF04848");

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell indices in the order they were crossed, each at most once, so a pattern has between 1
     * and 9 digits when reported.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Filled only in onSizeChanged; before the first layout every center is 0.
     */
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    private float touchX;
    private float touchY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. It decides whether the trailing line
     * is drawn and whether the delayed error clear runs.
     */
    private boolean drawing;
    /**
     * Set by showError and reset by clear; while it is set, selected cells and lines use
     * COLOR_ERROR.
     */
    private boolean error;

    private OnGestureListener listener;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are given in dp and scaled by screen density; for example, 3 dp at density
        // 2 gives 6 px.
        circlePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 正方形
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // If one measured side is 0, the other side is used, so the view does not collapse to a
        // zero-size square.
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 600 px square gives 200 px cells and a 50 px radius, and cell 4 (4 % 3 = 1, 4
        // / 3 = 1) is centered at (300, 300).
        float cell = Math.min(w, h) / 3f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2;
            centerY[i] = cell * (i / 3) + cell / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the previous drawing and any error color, without waiting for
                // the delayed clear from showError.
                clear();
                drawing = true;
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A touch that hits no cell produces no callback, so the listener never receives
                // an empty pattern.
                if (!selected.isEmpty() && listener != null) {
                    listener.onGestureComplete(getPattern());
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so MOVE and UP events keep coming to this view.
        return true;
    }

    private void addCellAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            // The hit area is 1.5 times the radius (2.25 is 1.5 squared): with a 50 px radius, a
            // touch within 75 px of a center selects that cell. Each event adds at most the first
            // unselected hit, and cells passed over between two events are not filled in.
            if (dx * dx + dy * dy <= radius * radius * 2.25f && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    /**
     * 经过的点依次组成的字符串，例如 "01258"
     */
    public String getPattern() {
        StringBuilder builder = new StringBuilder();
        for (Integer i : selected) {
            builder.append(i);
        }
        return builder.toString();
    }

    /**
     * 以错误颜色显示当前手势，一秒后清除
     */
    public void showError() {
        error = true;
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped if a new drawing has started within that second, so it does not wipe the
                // new drawing.
                if (!drawing) {
                    clear();
                }
            }
        }, 1000);
    }

    public void clear() {
        selected.clear();
        error = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        linePaint.setColor(activeColor);
        for (int n = 1; n < selected.size(); n++) {
            int from = selected.get(n - 1);
            int to = selected.get(n);
            canvas.drawLine(centerX[from], centerY[from], centerX[to], centerY[to], linePaint);
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], touchX, touchY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            circlePaint.setColor(on ? activeColor : COLOR_NORMAL);
            // The style is reset on each pass because drawing the previous selected cell's inner
            // dot left the paint in FILL.
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX[i], centerY[i], radius, circlePaint);
            if (on) {
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3, circlePaint);
            }
        }
    }

    public interface OnGestureListener {
        /**
         * @param pattern 经过的点，例如 "01258"
         */
        void onGestureComplete(String pattern);
    }
}
