/*
 * Draws a filled rounded rectangle behind the selected tab's content and slides it toward the next
 * tab while the pager scrolls. The navigator hands over tab geometry through
 * onPositionDataProvide, onPageScrolled turns that geometry into indicatorRect and the corner
 * radius, and onDraw paints the rect in fillColor. Position data must arrive before scrolling, or
 * no rect is computed.
 */
package com.lanvovo.dashi.fm.main.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * tab 指示器
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Starts as 0, a fully transparent colour, until setFillColor is called.
     */
    private int fillColor;
    private boolean radiusSet;
    /**
     * Stays empty until the first onPageScrolled with position data, and is overwritten on each
     * scroll.
     */
    private RectF indicatorRect = new RectF();
    private List<PositionData> positionDataList;
    private float roundRadius;
    private Paint paint;

    public WrapPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // This width is read back in onPageScrolled to pull in the rect's top and bottom, so
        // changing it through getPaint changes the indicator's height.
        paint.setStrokeWidth(10);
        // Defaults are given in dp and converted to pixels, while the setters take pixel values as
        // given.
        verticalPadding = UIUtil.dip2px(context, 6);
        horizontalPadding = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data there is nothing to measure, so the rect is left as it was.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        PositionData current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The neighbour at position + 1 comes from the same helper, which is also asked for it on
        // the last tab.
        PositionData next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        // Left moves from the current tab toward the next by the end interpolator's fraction; with
        // linear, left 100, next 300, padding 10 and offset 0.5 gives 100 - 10 + 200 * 0.5 = 190.
        indicatorRect.left = current.mContentLeft
                - horizontalPadding
                + (next.mContentLeft - current.mContentLeft)
                * endInterpolator.getInterpolation(positionOffset);
        // Top and bottom are moved in by the full stroke width, because FILL_AND_STROKE also
        // paints stroke outside the rect's edge; left and right get no such inset.
        indicatorRect.top = current.mContentTop
                - verticalPadding
                + paint.getStrokeWidth();
        // Right uses the start interpolator, so the two edges can move at different rates and
        // stretch the indicator during a swipe.
        indicatorRect.right = current.mContentRight
                + horizontalPadding
                + (next.mContentRight - current.mContentRight)
                * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.bottom = current.mContentBottom
                + verticalPadding
                - paint.getStrokeWidth();
        // Unless a radius was set, it is half the height, giving a pill shape that follows each
        // new height.
        if (!radiusSet) {
            roundRadius = indicatorRect.height() / 2;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(fillColor);
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
    }

    /**
     * A null interpolator falls back to linear, so onPageScrolled never gets null.
     */
    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
        if (endInterpolator == null) {
            endInterpolator = new LinearInterpolator();
        }
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Nothing is redrawn here; the new padding shows on the next onPageScrolled.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Once set, the radius stays fixed and is no longer derived from the height.
     */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        radiusSet = true;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
        if (startInterpolator == null) {
            startInterpolator = new LinearInterpolator();
        }
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }
}
