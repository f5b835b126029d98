// Stand-in for android-wheel (kankan, never published as an artifact): a vertical wheel that shows the items of
// its adapter around the current one; dragging it changes the current item.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final View[] itemViews = new View[VISIBLE_ITEMS];
    private final Paint linePaint = new Paint();

    private float lastTouchY;
    /** Pixels the wheel is dragged by: positive moves items down (towards earlier ones). */
    private float scrollingOffset;
    private boolean scrolling;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        clampCurrentItem();
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to index at once; animated is accepted for the callers but the move is not animated. */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // An index outside the items is clamped to the nearest end here, whereas android-wheel's
        // WheelView ignores it unless the wheel is cyclic, in which case it wraps round.
        currentItem = Math.max(0, Math.min(count - 1, index));
        scrollingOffset = 0;
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void clampCurrentItem() {
        int count = itemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
    }

    private int itemHeight() {
        View first = viewAdapter == null ? null : viewAdapter.getItem(0, null, null);
        if (first == null) {
            return getHeight() > 0 ? getHeight() / VISIBLE_ITEMS : 1;
        }
        first.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return Math.max(first.getMeasuredHeight(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = 0;
        View first = viewAdapter == null ? null : viewAdapter.getItem(0, null, null);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            wanted = first.getMeasuredHeight() * VISIBLE_ITEMS;
        }
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        float centerTop = (getHeight() - itemHeight) / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int slot = 0; slot < VISIBLE_ITEMS; slot++) {
            int index = currentItem + slot - half;
            if (index < 0 || index >= count) {
                continue;
            }
            View item = viewAdapter.getItem(index, itemViews[slot], null);
            itemViews[slot] = item;
            if (item == null) {
                continue;
            }
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + (slot - half) * itemHeight + scrollingOffset);
            item.setAlpha(slot == half ? 1f : 0.4f);
            item.draw(canvas);
            canvas.restore();
        }
        // Two plain lines mark the current row here, where android-wheel's WheelView draws a
        // centre drawable and top and bottom shadows.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Whole items dragged past become the current item; the rest stays as offset.
                int itemHeight = itemHeight();
                int steps = (int) (scrollingOffset / itemHeight);
                if (steps != 0) {
                    int target = Math.max(0, Math.min(itemsCount() - 1, currentItem - steps));
                    scrollingOffset -= (currentItem - target) * itemHeight;
                    currentItem = target;
                    if (currentItem == 0 && scrollingOffset > 0
                            || currentItem == itemsCount() - 1 && scrollingOffset < 0) {
                        scrollingOffset = 0;
                    }
                }
                invalidate();
                return true;
            // Release settles at once on the nearer item and reports scrolling finished straight
            // away, while android-wheel's WheelView flings on, then justifies with an animated
            // scroll and reports the finish only when that ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int h = itemHeight();
                if (Math.abs(scrollingOffset) > h / 2f) {
                    int target = currentItem - (int) Math.signum(scrollingOffset);
                    currentItem = Math.max(0, Math.min(itemsCount() - 1, target));
                }
                scrollingOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
