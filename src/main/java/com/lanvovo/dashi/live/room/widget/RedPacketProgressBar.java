/*
 * Draws a bar from a progress of 0..100. The whole view is painted as a rounded track, then the
 * same rounded shape is painted again in the fill colour up to the progress share of the width.
 * setProgress clamps the value and requests a redraw.
 */
package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The anniversary ticket's progress (0..100): a rounded track filled up to the progress.
 */
public class RedPacketProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();
    private int progress;

    public RedPacketProgressBar(Context context) {
        this(context, null);
    }

    public RedPacketProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE0B2"));
        fillPaint.setColor(Color.parseColor("#E53935"));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Example: a width of 300 and a progress of 40 give a right edge of 300 * 40 / 100 = 120;
        // dividing by a float keeps the fraction.
        rect.right = getWidth() * progress / (float) MAX;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
