/*
 * Draws a filled rounded rectangle behind the current tab title and slides it toward the next
 * title as the pager scrolls. The strip passes title bounds in through onPositionDataProvide. Each
 * onPageScrolled call then rebuilds the rectangle from those bounds, the paddings and the
 * interpolators, and invalidates so that onDraw paints it in fillColor. Setters only store values,
 * which take effect at the next scroll callback.
 */
package com.lanvovo.dashi.answer.main.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Starts at 0, which is a fully transparent ARGB color, so nothing shows until setFillColor is
     * called.
     */
    private int fillColor;
    private float roundRadius;
    /**
     * Once setRoundRadius has been called this stays true, and the automatic half-height radius is
     * no longer applied.
     */
    private boolean roundRadiusSet;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private Paint paint;
    private RectF roundRect = new RectF();
    private List<PositionData> positionDataList;

    public WrapPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);// 画笔样式 描边
        // With FILL_AND_STROKE the 10px stroke adds 5px on every side of the rectangle.
        // onPageScrolled pulls the top and bottom in by the full stroke width to offset this.
        paint.setStrokeWidth(10);//描边宽度
        verticalPadding = UIUtil.dip2px(context, 6);
        horizontalPadding = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Until the strip supplies position data there is nothing to measure, so the rectangle
        // keeps its previous bounds.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        // The left edge follows endInterpolator and the right edge follows startInterpolator. For
        // example, with linear interpolators, a current left of 100, a next left of 200, a
        // horizontal padding of 20 and an offset of 0.5 give 100 - 20 + 100 * 0.5 = 130.
        roundRect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * endInterpolator.getInterpolation(positionOffset);
        // The vertical edges come only from the current title and are not interpolated.
        roundRect.top = current.mContentTop - verticalPadding +  paint.getStrokeWidth();
        roundRect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * startInterpolator.getInterpolation(positionOffset);
        roundRect.bottom = current.mContentBottom + verticalPadding -  paint.getStrokeWidth();

        if (!roundRadiusSet) {
            // Half the height makes the ends fully round. It is recomputed on every scroll, so it
            // follows height changes.
            roundRadius = roundRect.height() / 2;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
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
        canvas.drawRoundRect(roundRect, roundRadius, roundRadius, paint);
    }


    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }


    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        roundRadiusSet = true;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }


    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }


}
