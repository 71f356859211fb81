/*
 * Text view that centers its text and draws up to four icons around it, with the geometry handled
 * by a DrawableHelper built from the same layout attributes. onDraw first shifts the canvas so
 * text and icons form one centered block, then draws the text through the base class, then places
 * the icons from the measured text size around the padded center. Each setter passes arrays or one
 * side to the helper and then schedules a redraw with postInvalidate.
 */
package com.talvavan.lingjidashi.base.lib.view.tv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    private DrawableHelper drawableHelper;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // The helper reads the dtv_ attributes once here; later setters overwrite its arrays.
        drawableHelper = new DrawableHelper(context, attrs);
    }

    /**
     * 来源于计算<br>
     * <p>
     * length = 4;(必须4个图标)
     *
     * @param drawables
     * @param widths
     * @param heights
     */
    public void updateDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        // These checks match the helper's, so arrays shorter than four are dropped and no redraw
        // is scheduled.
        if (drawables == null || drawables.length < 4) return;
        if (widths == null || widths.length < 4) return;
        if (heights == null || heights.length < 4) return;

        drawableHelper.updateDrawables(drawables, widths, heights);

        postInvalidate();
    }

    /**
     * 4个图标设置一个，指定宽高
     *
     * @param direction
     * @param drawable
     * @param width
     * @param height
     */
    public void setDrawableAt(@DrawableHelper.DrawableDirection int direction, Drawable drawable, int width, int height) {
        drawableHelper.setDrawableAt(direction, drawable, width, height);
        postInvalidate();
    }

    /**
     * 4个图标设置一个，简化
     *
     * @param direction
     * @param drawable
     */
    public void setDrawable(@DrawableHelper.DrawableDirection int direction, Drawable drawable) {
        // The drawable must be non-null, because its intrinsic width and height are read first.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawableHelper.setDrawableAt(direction, drawable, width, height);
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int drawablePadding = getCompoundDrawablePadding(); // 获取控件上设置的padding的值 px

        /*******
         * 绘制整体平移处理
         * *******************/
        drawableHelper.translateCanvas(canvas, drawablePadding);

        super.onDraw(canvas);

        /*********************************
         * 绘制4个图标
         ************************************/
        // 图标要随着文本 左右，上下 居中
        // 要居中，必须知道文字的 宽 和 高 + padding
        // 画笔 负责量 文字（字符串） 的 宽和高
        // 以控件的中心点为基准

        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

        // When the text is empty, the hint is measured instead, so the icons follow the hint while
        // it is visible.
        CharSequence text = TextUtils.isEmpty(getText()) ? getHint() : getText();

        drawableHelper.drawDrawables(canvas, centerX, centerY, drawablePadding, getPaint(), text);
    }

    /******************
     * 以下为兼容
     *******************************/

    public void setDrawables(Drawable[] drawables) {
        // Sizes come from each drawable's intrinsic dimensions; longer arrays are accepted, but
        // only indices 0 to 3 are drawn.
        if (drawables == null || drawables.length < 4) return;

        // Null elements keep a zero size, because the helper treats null as a hidden side.
        int[] widths = new int[drawables.length];
        int[] heights = new int[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] == null) continue;
            widths[i] = drawables[i].getIntrinsicWidth();
            heights[i] = drawables[i].getIntrinsicHeight();
        }

        drawableHelper.updateDrawables(drawables, widths, heights);
        postInvalidate();
    }
}
