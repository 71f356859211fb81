/*
 * A switch view built around a single on flag. A click calls toggle, which flips the flag, redraws
 * and notifies the listener, while setOn and setOff change the flag and redraw without notifying
 * anyone. onDraw paints a rounded track and a white knob from the flag alone.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a click toggles it and tells the listener the new state.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onToggle(on);
        }
    }

    /**
     * Sets the state without calling the listener, so code can restore a known state without it
     * counting as a user toggle.
     */
    public void setOn() {
        on = true;
        invalidate();
    }

    public void setOff() {
        on = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setColor(on ? Color.parseColor("#4CD964") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height. On a 100x50 view the radius is 23,
        // and the knob is centred at x 25 when off or at x 75 when on.
        float r = h / 2 - 2;
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
