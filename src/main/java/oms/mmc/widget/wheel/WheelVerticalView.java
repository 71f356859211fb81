/*
 * Shows visibleItems children top to bottom, the middle one being the current item, and rebuilds
 * them through the adapter whenever the item, the adapter, its data, the cyclic flag or the slot
 * count changes. The wheel takes every touch. A drag past the touch slop shifts the children by an
 * offset, and each whole item height dragged changes the current item. On release the offset is
 * rounded to the nearest item and reset. Index arithmetic wraps modulo the count when cyclic and
 * is clamped to the ends otherwise.
 */
package oms.mmc.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直滚轮：显示当前项及上下各 visibleItems/2 项（循环时首尾相接），拖动换项，松手停在最近的一项。
 * 子类通过 onScrollingStarted/onScrollingFinished（拖动开始、结束）和 onClip/onChanged（当前项变化）得到通知。
 */
public class WheelVerticalView extends LinearLayout {
    private AbstractWheelAdapter adapter;
    /**
     * Index into the adapter; left as it is while the count is 0.
     */
    private int currentItem;
    private boolean cyclic;
    private int visibleItems = 5;
    /**
     * Y of the last touch used for a step; not advanced until the drag passes the slop, so the
     * slop is measured from the down point.
     */
    private float lastY;
    /**
     * Pixel shift applied to every child; scrollBy moves whole item heights out of it into
     * currentItem.
     */
    private float offset;
    /**
     * True from the first move past the slop until the finger lifts; brackets onScrollingStarted
     * and onScrollingFinished.
     */
    private boolean scrolling;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    /**
     * Keeps currentItem inside a shrunk data set, e.g. a count falling from 10 to 4 with item 7
     * selected selects 3 and reports onClip(7, 3) and onChanged(3) before the rebuild; an empty
     * data set leaves the index untouched.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            if (count > 0 && currentItem >= count) {
                setCurrentItem(count - 1);
            }
            rebuild();
        }
    };

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        // Minimum movement before a press becomes a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this wheel;
        // currentItem is not reset for the new one.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        // half is count / 2, so an even count such as 4 puts the current item in slot 2, with two
        // items above and one below.
        visibleItems = count;
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects item index (wrapped when cyclic, else clamped); a change is reported through onClip and onChanged. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps negatives too, e.g. with count 12, -1 gives 11 and 13 gives 1; without cyclic,
            // -3 becomes 0 and 20 becomes 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Children are rebuilt before onClip and onChanged, so the hooks see the new item on
        // screen; an unchanged index still rebuilds but reports nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            onClip(old, index);
            onChanged(index);
        } else {
            rebuild();
        }
    }

    private int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private void rebuild() {
        int half = visibleItems / 2;
        int count = getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            // Slot i shows item current - half + i, e.g. current 0 with 5 slots asks for -2..2;
            // only a cyclic wheel wraps these, and the adapter blanks the rest.
            int index = currentItem - half + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            // The existing child at the slot is offered for reuse; a different view returned
            // replaces it in place.
            View convert = i < getChildCount() ? getChildAt(i) : null;
            // Without an adapter each slot is an empty View, created anew on each rebuild.
            View item = adapter != null ? adapter.getItem(index, convert, this) : new View(getContext());
            item.setTranslationY(offset);
            // Only the middle slot is fully opaque.
            item.setAlpha(i == half ? 1f : 0.5f);
            if (item != convert) {
                if (convert != null) {
                    removeViewAt(i);
                }
                addView(item, i);
            }
        }
        // Drops surplus children after visibleItems shrinks.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        invalidate();
    }

    private int itemHeight() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        // Before the first layout children have height 0, so 48 px is used until then; every item
        // is taken to be as tall as the first.
        return first != null && first.getHeight() > 0 ? first.getHeight() : 48;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every gesture, so item views never receive touches and all of them go to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event leaves a disabled or empty wheel out of the gesture.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // Moves within the slop of the down point are swallowed without scrolling.
                if (!scrolling && Math.abs(dy) < touchSlop) {
                    return true;
                }
                if (!scrolling) {
                    scrolling = true;
                    onScrollingStarted();
                }
                lastY = event.getY();
                // The first step past the slop carries the whole distance from the down point, so
                // the items line up with the finger.
                scrollBy(dy, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settling rounds to the nearest item even after a tap, where the offset is 0 and
                // nothing changes.
                scrollBy(0, true);
                if (scrolling) {
                    scrolling = false;
                    onScrollingFinished();
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the items by dy; whole item heights change the current item (dragging down shows earlier items). */
    private void scrollBy(float dy, boolean settle) {
        int height = itemHeight();
        offset += dy;
        // Dragging truncates and settling rounds, e.g. with 48 px items an offset of 100 moves two
        // items during a drag and leaves 4; on release an offset of 30 moves one item and -20
        // moves none.
        int steps = settle ? Math.round(offset / height) : (int) (offset / height);
        if (steps != 0) {
            // A positive offset (dragging down) lowers the index and shows earlier items.
            int target = currentItem - steps;
            if (!cyclic) {
                target = Math.max(0, Math.min(getItemsCount() - 1, target));
            }
            // The offset is reduced before setCurrentItem so the rebuild it triggers applies the
            // remainder; at a clamped end the index stays put and the check below clears the
            // offset, e.g. item 0 dragged down by 100 px ends at item 0 with offset 0.
            offset -= steps * height;
            setCurrentItem(target);
        }
        // Settling always ends at offset 0, and a non-cyclic wheel cannot be dragged past its
        // first or last item.
        if (settle || !cyclic && (currentItem == 0 && offset > 0 || currentItem == getItemsCount() - 1 && offset < 0)) {
            offset = 0;
        }
        // Applied again because setCurrentItem may have rebuilt with an offset that the lines
        // above then reset.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children so they lie over the middle item's top and bottom
        // edges.
        super.dispatchDraw(canvas);
        int half = visibleItems / 2;
        // No lines until the middle slot exists.
        if (getChildCount() > half) {
            View center = getChildAt(half);
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }

    /**
     * Hook called once when a drag passes the slop.
     */
    protected void onScrollingStarted() {
    }

    /**
     * Hook called once when that drag ends by lift or cancel.
     */
    protected void onScrollingFinished() {
    }

    /**
     * Hook called after onClip with the new index, from setCurrentItem and only when the index
     * changes.
     */
    protected void onChanged(int value) {
    }

    /**
     * Hook given the previous and the new current index, called before onChanged.
     */
    protected void onClip(int oldValue, int newValue) {
    }
}
