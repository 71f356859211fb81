/*
 * Holds the four side icons and their pixel sizes, indexed by LEFT, TOP, RIGHT and BOTTOM, and
 * does the layout math for a centered text view. The constructor loads icons and sizes from the
 * DrawableTextView styleable. translateCanvas then shifts the canvas so text and icons are
 * centered as one block, and drawDrawables places each non-null icon beside the measured text. A
 * null icon on a side means nothing is drawn and no space is reserved there. Callers translate
 * before the host draws its text and draw the icons afterwards, on the same canvas.
 */
package com.talvavan.lingjidashi.base.lib.view.tv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.IntDef;

import com.talvavan.lingjidashi.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableHelper {

    /**
     * The direction values double as array indices; the annotation checks them only at compile
     * time.
     */
    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawableDirection {

    }

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * Stays at least four long, because both the constructor and updateDrawables guarantee it.
     */
    private Drawable[] drawables;
    private int[] widths;
    private int[] heights;

    public DrawableHelper(Context context, AttributeSet attrs) {
        drawables = new Drawable[4];
        widths = new int[4];
        heights = new int[4];

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        drawables[LEFT] = ta.getDrawable(R.styleable.DrawableTextView_dtv_leftDrawable);
        drawables[TOP] = ta.getDrawable(R.styleable.DrawableTextView_dtv_topDrawable);
        drawables[RIGHT] = ta.getDrawable(R.styleable.DrawableTextView_dtv_rightDrawable);
        drawables[BOTTOM] = ta.getDrawable(R.styleable.DrawableTextView_dtv_bottomDrawable);

        // Intrinsic size is only the fallback: explicit dtv_ width and height attributes win, and
        // a missing icon defaults to 0.
        int defaultLeftWidth = drawables[LEFT] == null ? 0 : drawables[LEFT].getIntrinsicWidth();
        int defaultTopWidth = drawables[TOP] == null ? 0 : drawables[TOP].getIntrinsicWidth();
        int defaultRightWidth = drawables[RIGHT] == null ? 0 : drawables[RIGHT].getIntrinsicWidth();
        int defaultBottomWidth = drawables[BOTTOM] == null ? 0 : drawables[BOTTOM].getIntrinsicWidth();

        widths[LEFT] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_leftDrawableWidth, defaultLeftWidth);
        widths[TOP] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_topDrawableWidth, defaultTopWidth);
        widths[RIGHT] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_rightDrawableWidth, defaultRightWidth);
        widths[BOTTOM] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_bottomDrawableWidth, defaultBottomWidth);

        int defaultLeftHeight = drawables[LEFT] == null ? 0 : drawables[LEFT].getIntrinsicHeight();
        int defaultTopHeight = drawables[TOP] == null ? 0 : drawables[TOP].getIntrinsicHeight();
        int defaultRightHeight = drawables[RIGHT] == null ? 0 : drawables[RIGHT].getIntrinsicHeight();
        int defaultBottomHeight = drawables[BOTTOM] == null ? 0 : drawables[BOTTOM].getIntrinsicHeight();

        heights[LEFT] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_leftDrawableHeight, defaultLeftHeight);
        heights[TOP] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_topDrawableHeight, defaultTopHeight);
        heights[RIGHT] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_rightDrawableHeight, defaultRightHeight);
        heights[BOTTOM] = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_bottomDrawableHeight, defaultBottomHeight);

        ta.recycle();
    }

    public void translateCanvas(Canvas canvas, int drawablePadding) {
        int translateX = 0;
        int translateY = 0;

        // With both side icons present, only their width difference moves the center; for example,
        // left 40 and right 20 gives translateX 10.
        if (drawables[LEFT] != null && drawables[RIGHT] != null) {
            // 左右占有宽度不一样 导致的 中心偏移
            translateX = (widths[LEFT] - widths[RIGHT]) / 2; // 相差的一半，就是中心偏移
        } else if (drawables[LEFT] != null) {
            // A lone left icon shifts everything right by half of icon plus padding; for example,
            // width 30 and padding 10 gives 20, which centers the icon, gap and text together.
            translateX = (widths[LEFT] + drawablePadding) / 2;
        } else if (drawables[RIGHT] != null) {
            // The lone right icon is the mirror case and shifts left by the same half amount.
            translateX = -(widths[RIGHT] + drawablePadding) / 2;
        }

        // Vertical logic mirrors the horizontal one using heights; for example, a lone top icon of
        // 24 with padding 8 shifts down by 16.
        if (drawables[TOP] != null && drawables[BOTTOM] != null) {
            translateY = (heights[TOP] - heights[BOTTOM]) / 2; // 相差的一半，就是中心偏移
        } else if (drawables[TOP] != null) {
            translateY = (heights[TOP] + drawablePadding) / 2;
        } else if (drawables[BOTTOM] != null) {
            translateY = -(heights[BOTTOM] + drawablePadding) / 2;
        }

        // 文字+图标 看做1个整体，平移使其居中
        canvas.translate(translateX, translateY);
    }

    /**
     * Stores the caller's arrays as given, so later edits to them appear on the next draw; invalid
     * input leaves the current state unchanged.
     */
    public void updateDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        if (drawables == null || drawables.length < 4) return;
        if (widths == null || widths.length < 4) return;
        if (heights == null || heights.length < 4) return;

        this.drawables = drawables;
        this.widths = widths;
        this.heights = heights;
    }

    public void setDrawableAt(@DrawableDirection int direction, Drawable drawable, int width, int height) {
        // A direction outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        drawables[direction] = drawable;
        widths[direction] = width;
        heights[direction] = height;
    }


    public void drawDrawables(Canvas canvas, float centerX, float centerY, int drawablePadding, TextPaint paint, CharSequence text) {
        float textWidth = 0;
        if (text == null) { // 为了准备一个已知的 宽高
            textWidth = 0;
        } else {
            // textWidth and textHeight hold half sizes, meaning the distance from the center to
            // each text edge.
            textWidth = paint.measureText(text.toString()) / 2.0f;
        }

        // 文字高度的一半
        Paint.FontMetrics fontMetrics = paint.getFontMetrics(); // 文字属性
        // Ascent is negative, so for example ascent -30 and descent 8 give (8 + 30) / 2 = 19.
        float textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2.0f;

        if (drawables[LEFT] != null) {
            // The left icon ends padding-width before the text's left edge; for example, centerX
            // 100, padding 10, half text 40 and width 20 give left 30 and right 50.
            int left = (int) (centerX - drawablePadding - textWidth - widths[LEFT]);// left
            int top = (int) (centerY - heights[LEFT] / 2);// top
            // right = left + width
            // bottom = top + height
            drawables[LEFT].setBounds(left, top, left + widths[LEFT], top + heights[LEFT]); // 真正该放在到控件那个位置
            // The save and restore pair around each draw keeps the canvas state the same for every
            // side.
            canvas.save();
            drawables[LEFT].draw(canvas);
            canvas.restore();
        }

        if (drawables[RIGHT] != null) {
            int left = (int) (centerX + textWidth + drawablePadding); // left
            int top = (int) (centerY - heights[RIGHT] / 2);// top
            drawables[RIGHT].setBounds(left, top, left + widths[RIGHT], top + heights[RIGHT]); // 真正该放在到控件那个位置
            canvas.save();
            drawables[RIGHT].draw(canvas);
            canvas.restore();
        }

        if (drawables[TOP] != null) {
            int left = (int) (centerX - widths[TOP] / 2); // left
            // Here top is the text's upper edge minus the padding, and the bounds run from top
            // minus height up to it, so the icon sits above the text.
            int top = (int) (centerY - textHeight - drawablePadding); // top
            drawables[TOP].setBounds(left, top - heights[TOP], left + widths[TOP], top); // 真正该放在到控件那个位置
            canvas.save();
            drawables[TOP].draw(canvas);
            canvas.restore();
        }

        if (drawables[BOTTOM] != null) {
            int left = (int) (centerX - widths[BOTTOM] / 2); // left
            int top = (int) (centerY + textHeight + drawablePadding); // top
            drawables[BOTTOM].setBounds(left, top, left + widths[BOTTOM], top + heights[BOTTOM]); // 真正该放在到控件那个位置
            canvas.save();
            drawables[BOTTOM].draw(canvas);
            canvas.restore();
        }
    }
}
