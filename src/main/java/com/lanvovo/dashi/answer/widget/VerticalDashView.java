/*
 * Draws a light grey dashed vertical line through the horizontal centre of the view, using 1dp
 * strokes with 3dp dashes and 3dp gaps. onLayout records the view's edges, and onDraw uses only
 * their differences (width and height) to place the line.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * desc:竖形虚线
 */

public class VerticalDashView extends View {

    private Paint dashPaint;
    private Rect bounds;


    /**
     * This is the only constructor, so the view can be created only with an AttributeSet, as
     * happens when inflating from XML.
     */
    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        // The dashes are drawn on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                displayMetrics);
        float dashGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
                displayMetrics);
        float dashLength = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics);

        dashPaint = new Paint();
        dashPaint.setColor(0xFFCCCCCC);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dashWidth);
        dashPaint.setAntiAlias(true);
        // The intervals array alternates on and off lengths, so each dash is 3dp long and followed
        // by a 3dp gap.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{ dashLength, dashGap}, 0));
        bounds = new Rect();
    }

    /**
     * Before the first layout the rect is all zero, so the line has zero length at x = 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Draws a vertical line down the horizontal centre of the view, from its top to its
        // height offset.
        canvas.drawLine((bounds.right - bounds.left) / 2f, 0 + 0, (bounds.right - bounds.left) / 2f,
                bounds.bottom + 0 - bounds.top, dashPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These are positions in the parent, but onDraw only subtracts them. For example, left 10
        // and right 14 put the line at x = 2 in the view's own coordinates.
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }

}
