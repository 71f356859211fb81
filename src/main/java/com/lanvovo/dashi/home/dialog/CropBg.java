package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.util.DensityUtil;

/**
 * ConstraintLayout that punches a transparent rounded hole, inset 2dp, over each child's area
 * after drawing it.
 */
public class CropBg extends ConstraintLayout {
    Paint paint;

    public CropBg(Context context) {
        this(context, null);
    }

    public CropBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        // CLEAR erases destination pixels whatever the paint color, so drawing with this paint
        // makes the area transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean vs = super.drawChild(canvas, child, drawingTime);
        // Moves the origin to the child's position so its drawing rect, in its own coordinates,
        // lines up; the translate is undone after the hole is drawn, so it does not carry over to
        // later children, and it also applies inside save/restore.
        canvas.translate(child.getX(), child.getY());
        canvas.save();
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        int space = DensityUtil.dp2px(getContext(), 2.0f);
        RectF rf = new RectF(rect.left + space, rect.top + space, rect.right - space, rect.bottom - space);
        // Clip is inside save/restore, so it is dropped before the round rect is drawn.
        canvas.clipRect(rf);
        canvas.restore();
        int corners = DensityUtil.dp2px(getContext(), 10.0f);
        // Example: on a 3x density screen the inset is 6px and the corner radius 30px.
        canvas.drawRoundRect(rf, corners, corners, paint);
        canvas.translate(-child.getX(), -child.getY());

        return vs;
    }
}
