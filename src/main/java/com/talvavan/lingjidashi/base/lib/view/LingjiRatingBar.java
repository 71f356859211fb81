/*
 * Draws a rating as two stacked bitmaps: the empty-star image is drawn in full, then the
 * filled-star image is clipped to rating/5 of the image width. The constructor decodes both
 * bitmaps from styled attributes, falling back to built-in drawables. onMeasure sizes the view to
 * the empty bitmap plus padding unless the parent gives an exact size. setRating and setBitmaps
 * only store the new value and invalidate, so onDraw picks it up on the next frame.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * 以空星图片打底，按评分比例裁剪绘制实心星图片
 */
public class LingjiRatingBar extends View {

    private Bitmap emptyBitmap;
    private Bitmap fillBitmap;

    private Paint paint;
    private float rating;


    /**
     * Unless the mode is EXACTLY, the wanted width is the empty bitmap plus horizontal padding,
     * and AT_MOST then caps it at the spec size. For example, padding 4+4 and a 100px bitmap under
     * AT_MOST 80 gives 80.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        size = MeasureSpec.EXACTLY == mode
                ? size
                : getPaddingLeft() + getPaddingRight() + emptyBitmap.getWidth();
        size = mode == MeasureSpec.AT_MOST
                ? Math.min(size, MeasureSpec.getSize(measureSpec))
                : size;
        return size;

    }

    /**
     * Works the same way as measureWidth, using the bitmap height and the top and bottom padding.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        size = mode == MeasureSpec.EXACTLY
                ? size
                : emptyBitmap.getHeight() + getPaddingBottom() + getPaddingTop();
        size = mode == MeasureSpec.AT_MOST
                ? Math.min(size, MeasureSpec.getSize(measureSpec))
                : size;
        return size;
    }

    public LingjiRatingBar(Context context) {
        this(context, null);
    }

    public LingjiRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LingjiRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LingjiRatingBar);
        // If an attribute is absent, the gray and light star drawables are used as defaults.
        int minEmptyId = ta.getResourceId(R.styleable.LingjiRatingBar_rating_empty, R.drawable.base_rate_star_gray);
        int fillbmpId = ta.getResourceId(R.styleable.LingjiRatingBar_rating_fill, R.drawable.base_rate_star_light);
        ta.recycle();

        emptyBitmap = BitmapFactory.decodeResource(getResources(), minEmptyId);
        fillBitmap = BitmapFactory.decodeResource(getResources(), fillbmpId);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    /**
     * 设置Bitmaps
     */
    public void setBitmaps(Bitmap empty, Bitmap fill) {
        this.emptyBitmap = empty;
        this.fillBitmap = fill;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        // Centres the bitmap vertically in the view's full height and ignores top and bottom
        // padding; the empty bitmap's height is used for both layers.
        int top = getHeight() / 2 - emptyBitmap.getHeight()/ 2;
        int bottom = top + emptyBitmap.getHeight();

        canvas.drawBitmap(emptyBitmap, left, top, paint);

        canvas.save();
        // The right clip edge is left + rating/5 × bitmap width. With padding 10, a 100px bitmap
        // and rating 2.5, the fill is cut at x=60, so half of the filled stars show. save/restore
        // keeps this clip from affecting anything drawn later.
        canvas.clipRect(0, top, left + (int) ((rating / 5)* emptyBitmap.getWidth()), bottom);
        canvas.drawBitmap(fillBitmap, left, top, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    /**
     * Invalidates the view, so the new value shows on the next frame.
     */
    public void setRating(float rating) {
        // Treated as out of 5 in onDraw and not clamped here.
        this.rating = rating;
        invalidate();
    }
}
