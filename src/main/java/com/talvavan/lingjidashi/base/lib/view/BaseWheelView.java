/*
 * Draws a vertical wheel picker of strings, centring the selected row inside a filled band. A drag
 * changes scrollOffset, and each move re-snaps the selected index by whole rows, keeping only the
 * leftover offset. On release, ScrollHandler eases that leftover offset to zero over five posted
 * steps. onMeasure must run before drawing or touch, since it sets itemHeight and the text sizes,
 * and nothing is drawn or selected until setItems supplies a non-empty list.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 滚轮选择器【竖直】
 */
public class BaseWheelView extends View {

    /**
     * 默认可见item
     */
    private static final int DEFAULT_ITEM_NUMBER = 5;

    /**
     * 滚动间隔
     */
    private static final int SCROLL_DELAY_MS = 50;
    /**
     * Bundle keys for the settle animation: the distance moved per step and how many steps remain.
     */
    private static final String KEY_RESILIENCE_DISTANCE = "resilience_distance_of_once";
    private static final String KEY_LEFT_TIMES = "left_times";

    /**
     * 居中位置字体大小占item高度的比例
     */
    private static final float MAX_TEXT_RATIO = 0.6f;
    /**
     * 边缘位置字体大小占item高度的比例
     */
    private static final float MIN_TEXT_RATIO = 0.6F;

    private static final String TAG = "BaseWheelView";

    /**
     * dividerPaint draws the two lines around the middle row, and selectedBgPaint fills the band
     * between them.
     */
    Paint dividerPaint;
    Paint selectedBgPaint;
    Paint unselectedPaint;
    Paint selectedPaint;

    /**
     * 被选中的index
     */
    private int selectedIndex = 0;
    /**
     * item的总和
     */
    private List<String> items;

    /**
     * 每个item的高度
     */
    private float itemHeight;

    /**
     * 控件的高度
     */
    private int measuredHeight;

    /**
     * 控件的宽度
     */
    private int measuredWidth;

    private float maxTextSize;
    private float minTextSize;

    // Number of items show in screen
    private int visibleCount;

    // Half of visibleCount, the row of the selected item
    private int halfVisibleCount;

    /**
     * 记录点击屏幕时的点击点的y坐标
     */
    private float lastTouchY;

    /**
     * 已经滚动的y坐标，以左上角为原点
     */
    private float scrollOffset;

    private OnWheelViewSelectedListener listener;

    /**
     * Holds the ScrollHandler; ACTION_UP posts settle steps to it and ACTION_DOWN cancels them.
     */
    private Handler handler;

    public interface OnWheelViewSelectedListener {
        /**
         * 回调方法，当滚轮选择器的item被选中时回调
         *
         * @param wheelView     滚轮对象
         * @param items         所有items
         * @param selectedIndex 选择的index
         */
        void onItemSelected(BaseWheelView wheelView, List<String> items, int selectedIndex);
    }


    /**
     * Runs the settle animation as a chain of messages, each posting the next until the step count
     * runs out. It holds the view only weakly, so a pending message does not keep the view alive;
     * if the view is gone, the step is skipped but the chain continues.
     */
    private static class ScrollHandler extends Handler {
        final static int MSG_SCROLL = 1;

        private WeakReference<BaseWheelView> viewRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 1 is MSG_SCROLL.
            if (msg.what == 1) {
                Bundle data = msg.getData();
                float animationDistance = data.getFloat(KEY_RESILIENCE_DISTANCE, 0);
                BaseWheelView view = viewRef.get();
                if (null != view) {
                    view.scrollBy(animationDistance);
                }
                int leftTimes = data.getInt(KEY_LEFT_TIMES, 0);
                // The same Bundle is reused with the count lowered by one. A count of 5 gives five
                // scrolls in all, the last one when the count is 1, spaced SCROLL_DELAY_MS apart.
                if (leftTimes > 1) {
                    data.putInt(KEY_LEFT_TIMES, leftTimes - 1);
                    Message newMsg = new Message();
                    newMsg.what = 1;
                    newMsg.setData(data);
                    sendMessageDelayed(newMsg, SCROLL_DELAY_MS);
                }
            }
        }

        private ScrollHandler(BaseWheelView view) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    public BaseWheelView(Context context) {
        this(context, null);
    }

    public BaseWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public BaseWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
        initHandler();
    }


    /**
     * 调整文字大小
     */
    private void adjustTextSize(Paint paint, float top) {
        // Distance from the view's vertical centre, scaled so 0 means centred and 1 means at the
        // top or bottom edge. With both ratios at 0.6 the size does not vary; for example,
        // itemHeight 100 gives 60 at any y.
        float textTopFactor = Math.abs(measuredHeight / 2 - top);
        float adjuster = textTopFactor / (measuredHeight / 2);
        float size = maxTextSize - (maxTextSize - minTextSize) * adjuster;

        paint.setTextSize(size);
    }

    private void scrollBy(float animationDistance) {
        // A positive offset moves the text up, because onDraw subtracts it from each row's y.
        scrollOffset -= animationDistance;
        invalidate();
    }

    /**
     * 选中item进行监听
     */
    private void notifySelected() {
        if (null != listener) {
            listener.onItemSelected(this, items, selectedIndex);
        }
    }

    /**
     * 初始化handler
     */
    private void initHandler() {

        // Starts on the first row until setItems or setSelectedItemIndex changes it.
        selectedIndex = 0;

        //设置Handler
        handler = new ScrollHandler(this);
    }

    /**
     * 初始化Paint
     */
    private void initPaints() {
        visibleCount = DEFAULT_ITEM_NUMBER;
        // For 5 rows this is 2, the zero-based row that holds the selection.
        halfVisibleCount = visibleCount / 2;

        dividerPaint = new Paint();
        selectedBgPaint = new Paint();
        unselectedPaint = new Paint();
        selectedPaint = new Paint();

        unselectedPaint.setAntiAlias(true);
        selectedPaint.setAntiAlias(true);

        //设置item线条颜色
        //设置选择线条背景颜色
        dividerPaint.setColor(Color.parseColor("#00000000"));
        //设置文字背景
        selectedBgPaint.setColor(Color.rgb(0xff, 0xff, 0xff));
        //设置没有选择到的文字颜色
        unselectedPaint.setColor(Color.parseColor("#909090"));
        //设置选中的文字颜色
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(DensityUtils.dp2px(getContext(), 10));
        unselectedPaint.setTextSize(DensityUtils.dp2px(getContext(), 10));

        dividerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dividerPaint.setStrokeWidth(4);
        selectedBgPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * 计算文字宽度
     */
    private float measureTextWidth(Paint p, String str) {
        return p.measureText(str);
    }

    /**
     * 获取text的高度，用于文字绘制居中
     */
    private float getTextHeight(Paint p) {
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // top is negative, so with top -30 and bottom 8 this gives 11. Adding it to a row's centre
        // y puts the glyph box roughly centred on that y.
        return (-fm.bottom - fm.top) / 2f;
    }

    /**
     * 绘制Divider
     */
    private void drawDividers(Canvas canvas) {
        //线条
        canvas.drawLine(0, itemHeight * halfVisibleCount, measuredWidth, itemHeight * halfVisibleCount, dividerPaint);
        // The lines sit at the top and bottom of the middle row, for example y = 200 and 300 with
        // itemHeight 100 and 5 rows.
        canvas.drawLine(0, itemHeight * (halfVisibleCount + 1), measuredWidth, itemHeight * (halfVisibleCount + 1), dividerPaint);
        //线条包裹的矩形区域
        canvas.drawRect(0, itemHeight * halfVisibleCount, measuredWidth, itemHeight * (halfVisibleCount + 1), selectedBgPaint);
    }

    private void updateSelectedFromOffset() {
        // A drag before non-empty items are set selects nothing.
        if (null == items || items.size() == 0)
            return;
        // Math.round snaps past the half-row mark. With itemHeight 100 and offset 160 this gives
        // 2, so index 3 becomes 5 and the offset drops to -40.
        int offsetItem = Math.round(scrollOffset / itemHeight);
        int o = getSelectedItemIndex();
        selectedIndex = getSelectedItemIndex() + offsetItem;
        if (selectedIndex < 0)
            selectedIndex = 0;
        // When the index is clamped at either end, only the rows actually moved are removed from
        // the offset, so overscroll stays in scrollOffset until the settle on release.
        if (selectedIndex >= items.size())
            selectedIndex = items.size() - 1;
        scrollOffset -= (selectedIndex - o) * itemHeight;
        invalidate();
        // The listener fires only when the drag really changes the row.
        if (o != selectedIndex)
            notifySelected();
    }

    /**
     * 设置文字显示样式。
     * 设置textSize 传入的值会被当成sp进行转换
     */
    public void setTextStyle(int selectedColor, int unselectedColor,
                             int selectedSize, int unselectedSize) {

        selectedPaint.setColor(selectedColor);
        // The sizes are taken as sp and converted to pixels with the current display metrics.
        selectedPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, selectedSize,
                getResources().getDisplayMetrics()));

        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, unselectedSize,
                getResources().getDisplayMetrics()));

    }

    /**
     * 将选中文字设置为粗体
     */
    public void setSelectedTextBold() {
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 设置item选项，并设置初始化选中位置
     */
    public void setItems(List<String> items, int selectedItemIndex) {
        this.items = items;
        // The index is not range-checked here. It also resets scrollOffset and always notifies the
        // listener.
        setSelectedItemIndex(selectedItemIndex);
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped until non-empty items are set.
        if (null == items || items.size() == 0)
            return;

        // 绘制上下两条横线
        drawDividers(canvas);

        // One extra row beyond the visible half is drawn on each side, so rows sliding in during a
        // drag are painted. The range is clamped to the list bounds.
        int start = Math.max(0, selectedIndex - (halfVisibleCount + 1));
        int end = Math.min(items.size() - 1, selectedIndex + (halfVisibleCount + 1));

        for (int i = start; i <= end; i++) {
            String text = items.get(i);
            // This is the centre of row i. For example, itemHeight 100, halfVisibleCount 2,
            // selected 3, i = 1 and offset 0 give 50 + 200 - 200 = 50, the top row's centre.
            float y = itemHeight / 2 + itemHeight * halfVisibleCount - (selectedIndex - i) * itemHeight - scrollOffset;
            Paint paint = i == selectedIndex ? selectedPaint : unselectedPaint;
            // Text size is set per row from its y just before drawing, replacing the size the
            // paint held.
            adjustTextSize(paint, y);
            canvas.drawText(text, (measuredWidth - measureTextWidth(paint, text)) / 2f,
                    y + getTextHeight(paint), paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // The height is split evenly among the visible rows. A later setItemNumber only affects
        // row height after the next measure.
        itemHeight = (float) measuredHeight / visibleCount;
        maxTextSize = itemHeight * MAX_TEXT_RATIO;
        minTextSize = itemHeight * MIN_TEXT_RATIO;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录最新的Y
                handler.removeMessages(ScrollHandler.MSG_SCROLL);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes getY smaller, which raises scrollOffset and scrolls
                // the list upward.
                scrollOffset -= event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 更新selected
                updateSelectedFromOffset();
                return true;
            case MotionEvent.ACTION_UP:
                // 以动画的形式弹出最近的那个选项
                int itemNumber = 5;
                Message msg = handler.obtainMessage();
                msg.what = ScrollHandler.MSG_SCROLL;

                Bundle data = new Bundle();
                data.putFloat(KEY_RESILIENCE_DISTANCE, scrollOffset / itemNumber);
                data.putInt(KEY_LEFT_TIMES, itemNumber);
                msg.setData(data);
                msg.sendToTarget();
                return true;
        }
        // Any other action, such as a cancel, is left unhandled.
        return false;
    }

    /**
     * 设置显示的item个数
     */
    public void setItemNumber(int itemNumber) {
        visibleCount = itemNumber;
        // For example, 5 gives 2 and 4 gives 2, so with an even count the selected row sits just
        // below the middle.
        halfVisibleCount = itemNumber / 2;
    }

    /**
     * 设置选中的item位置
     */
    public void setSelectedItemIndex(int index) {
        selectedIndex = index;
        // Dropping the offset snaps the selected row exactly to the centre band.
        scrollOffset = 0;
        invalidate();
        notifySelected();
    }

    /**
     * 设置选中item的背景颜色
     */
    public void setSlectItemBg(int color) {
        selectedBgPaint.setColor(color);
    }

    public void setWheelViewSelectedListener(OnWheelViewSelectedListener listener) {
        this.listener = listener;
    }
}
