/*
 * Draws a row of circular user avatars that overlap by a set number of pixels, with an optional
 * ring around each one. setUsers stores the bitmaps and the overlap and requests layout. onMeasure
 * takes the height as each avatar's size and forces the width to fit the row. draw then paints
 * each avatar, shifting the canvas right for each one after the first. The geometry worked out in
 * onMeasure is shared by draw, so draw needs a measure pass after setUsers.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiUserView extends View {
    private int viewSize;
    private float centerX;
    private float centerY;
    private float borderRadius;
    private boolean borderEnabled = true;
    private float borderWidth = 4F;
    private int userCount;
    private RectF bounds;
    private int offsetX;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private Paint borderPaint;
    private Paint bitmapPaint = new Paint();
    private int overlap;

    public BaseMultiUserView(Context context) {
        this(context, null);
    }

    public BaseMultiUserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMultiUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * A BitmapShader clamped to the source, drawn as an oval over the full bitmap, keeps only the
     * pixels inside the inscribed ellipse. A square input gives a circle.
     */
    private Bitmap circleCrop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        return finalBitmap;
    }

    public BaseMultiUserView setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
        return this;
    }

    /**
     * Sets both the stroke and the inset used by onMeasure, so it takes effect on the next layout.
     */
    public BaseMultiUserView setBorder(int color, int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(borderWidth);
        return this;
    }

    public void setUsers(List<Bitmap> bitmaps, int overlap) {
        this.bitmaps = bitmaps;
        this.overlap = overlap;
        this.userCount = bitmaps.size();
        requestLayout();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing is drawn with no users; bounds may still be null if no measure pass has run.
        if (userCount == 0) return;
        for (int idx = 0; idx < userCount; ++idx) {
            Bitmap bitmap = bitmaps.get(idx);
            // A null entry is skipped before the shift, so it takes no slot of its own. Its
            // reserved width stays empty at the end of the row.
            if (bitmap == null) continue;
            if (idx != 0) {
                // The canvas is never restored, so each translate adds to the last. The n-th drawn
                // avatar after the first ends up (n) × offsetX from the left.
                canvas.translate(offsetX, 0);
            }
            bitmap = circleCrop(bitmap);
            canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
            if (borderEnabled) {
                canvas.drawCircle(centerX, centerY, borderRadius, borderPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewSize = MeasureSpec.getSize(heightMeasureSpec);
        // With a border, the ring is inset by half its stroke so the stroke stays inside the view.
        // For example, height 40 and width 4 give a radius of 20 − 2 = 18.
        borderRadius = borderEnabled ? viewSize * 1f / 2 - borderWidth / 2 : viewSize * 1f / 2;
        // The bounds are created only once and resized to the current height on every pass.
        if (bounds == null) {
            bounds = new RectF(0, 0, viewSize, viewSize);
        }
        bounds.set(0, 0, viewSize, viewSize);
        // The horizontal step between avatars. For example, height 40 with overlap 10 gives 30, so
        // three users need a width of 40 + 2 × 30 = 100. An empty list gives a width equal to
        // overlap.
        offsetX = viewSize - overlap;
        this.centerX = bounds.centerX();
        this.centerY = bounds.centerY();
        // Only the width is forced to EXACTLY; the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewSize + offsetX * (bitmaps.size() - 1), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewSize = h;
    }
}
