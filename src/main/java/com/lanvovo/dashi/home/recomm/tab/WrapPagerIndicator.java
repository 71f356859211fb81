/*
 * Draws a filled rounded rectangle behind the current tab and slides it toward the next tab as the
 * pager scrolls. The navigator must first pass tab positions through setPositionDataList.
 * onPageScrolled then turns the current and next tab bounds plus the scroll offset into
 * indicatorRect, and onDraw paints that rectangle in fillColor. Selection and scroll-state events
 * are ignored, so the rectangle moves only through scroll callbacks.
 */
package com.lanvovo.dashi.home.recomm.tab;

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

public class WrapPagerIndicator extends View implements IPagerIndicator {

    /**
     * In onPageScrolled this interpolator drives the right edge, while endInterpolator drives the
     * left edge.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int verticalPadding;
    private int horizontalPadding;
    /**
     * Starts at 0, a fully transparent colour, so nothing is visible until setFillColor is called.
     */
    private int fillColor;
    /**
     * Becomes true once setRoundRadius is called; until then the radius follows half the
     * rectangle's height on every scroll.
     */
    private boolean roundRadiusSet;
    private float roundRadius;
    private Paint paint;
    private List<PositionData> positionDataList;
    /**
     * All zeros until the first onPageScrolled, so onDraw paints nothing before then.
     */
    private RectF indicatorRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Width 10 is in raw pixels. onPageScrolled moves the top and bottom inward by this width,
        // and the stroke then draws half of it back outside the outline.
        paint.setStrokeWidth(10);
        verticalPadding = UIUtil.dip2px(context, 6.0);
        horizontalPadding = UIUtil.dip2px(context, 10.0);

    }

    @Override
    public void setPositionDataList(List<PositionData> positionDataList) {
        this.positionDataList = positionDataList;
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no positions there are no tab bounds to read, so the rectangle keeps its previous
        // value.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // On the final tab, position + 1 is past the last index; the helper, not list.get, is
        // asked for that position.
        PositionData next = net.lucode.hackware.magicindicator.FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        // Example: current content left 100, next 300, padding 20 px, offset 0.5 with the default
        // linear interpolator gives 100 - 20 + 200 * 0.5 = 180.
        indicatorRect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * endInterpolator.getInterpolation(positionOffset);
        // Top and bottom come from the current tab only, so between tabs of different heights the
        // rectangle jumps vertically rather than sliding.
        indicatorRect.top = current.mContentTop - verticalPadding + paint.getStrokeWidth();

        indicatorRect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.bottom = current.mContentBottom + verticalPadding - paint.getStrokeWidth();

        if (!roundRadiusSet) {
            // Example: a rectangle 40 px tall gets a radius of 20, which gives fully round ends.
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

    /**
     * A null value falls back to a new linear interpolator, so onPageScrolled never reads a null
     * one; setStartInterpolator does the same.
     */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * The padding setters take pixels, not dp, and take effect from the next scroll callback.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }


    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        roundRadiusSet = true;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }
}
