package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speaking level of a seat (0..1 of the engine's sound level): a bar whose height follows the
 * last level set; {@link #refresh()} redraws it.
 */
public class SoundLevelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float level;

    public SoundLevelView(Context context) {
        this(context, null);
    }

    public SoundLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB74D"));
    }

    public void setLevel(float level) {
        this.level = Math.max(0f, Math.min(1f, level));
    }

    public float getLevel() {
        return level;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (1f - level);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
