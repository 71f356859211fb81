/*
 * Draws a text of at most two lines followed by an expand label and a small arrow, all by hand on
 * a Canvas with a single TextPaint. onMeasure sizes the view to one line height when the text fits
 * the width and to two line heights otherwise. onDraw reads that height back to choose its
 * one-line or two-line layout, so both must keep using the same line height. The last shown line
 * is cut with an ellipsis to leave room for the label and arrow. setText must run before the first
 * measure, because fullText is dereferenced there.
 */
package com.lanvovo.dashi.topic.topicdetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanvovo.dashi.topic.R;

/**
 * 右侧带展开按钮的文字控件
 *
 */
public class RightExpandTextView extends View {

    private Drawable expandArrow;

    private String expandText;

    private TextPaint textPaint;

    private String fullText;

    /**
     * When true, needsExpand answers true without measuring the text; onDraw never reads this flag
     * and draws the label either way.
     */
    private boolean needExpand = false;

    private int textColor;

    private int expandColor;


    public RightExpandTextView(Context context) {
        this(context, null);
    }

    public RightExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expandArrow = context.getResources().getDrawable(R.drawable.base_btn_bottom_arrow_small);
        expandText = context.getString(R.string.topic_answer_list_expand);
        textColor = context.getResources().getColor(R.color.base_txt_color_normal);
        expandColor = context.getResources().getColor(R.color.base_txt_color_hint);
        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        // 14sp is converted to pixels for the current display density, so every width computed
        // below is in pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * Uses the full view width, not the width left beside the label, so text that fits here gets
     * one line even if onDraw later shortens it with an ellipsis.
     */
    private int measureHeight(int width) {
        float[] measuredWidth = new float[1];
        int count = textPaint.breakText(fullText, 0, fullText.length(), true, width, measuredWidth);
        if (count >= fullText.length()) {
            return getMaxHeight();
        } else {
            return getMaxHeight() * 2;
        }
    }

    private int getMaxHeight() {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // One line's height is the font's top-to-bottom span plus leading, raised to the arrow's
        // height if that is taller, so the arrow is not clipped.
        return (int) Math.max(fontMetrics.bottom - fontMetrics.top + fontMetrics.leading, expandArrow.getIntrinsicHeight());
    }

    private float getDotWidth() {
        return textPaint.measureText(getDotStr());
    }

    private String getDotStr() {
        return "…";
    }

    /**
     * Space for the label and arrow: a 10px gap, the label, another 10px gap, then the arrow;
     * onDraw places them with these same two gaps.
     */
    private float getExpandTipWidth() {
        // 图标离箭头10px
        return textPaint.measureText(expandText) + 10 + 10 + expandArrow.getIntrinsicWidth();
    }

    /**
     * Reports whether the text overflows two full-width lines by breaking once at the width and
     * then trying the remainder; it reads getMeasuredWidth, so the answer only holds after
     * measure.
     */
    public boolean needsExpand() {
        if (needExpand) {
            return true;
        }
        int count = textPaint.breakText(fullText, 0, fullText.length(), true, getMeasuredWidth(), null);
        if (count < fullText.length()) {// 第一行放不下，第二行放不下，则表示需要展开全部
            String nextText = fullText.substring(count);
            int leftCount = textPaint.breakText(nextText, 0, nextText.length(), true, getMeasuredWidth(), null);
            if (leftCount < nextText.length()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width left for text on the line that carries the label; e.g. a 300px view, an 80px tip
        // and a 10px ellipsis leave 210px.
        int expandTipLeft = (int) (getMeasuredWidth() - getExpandTipWidth() - getDotWidth());
        // The height equals getMaxHeight only when measureHeight chose one line, so this branch
        // mirrors that choice.
        if (getMeasuredHeight() == getMaxHeight()) {// 文字只有一行，将文字垂直居中，展开按钮紧随文字之后
            int count = textPaint.breakText(fullText, 0, fullText.length(), true, expandTipLeft, null);
            String showTxt = fullText;
            if (count < fullText.length()) {
                showTxt = fullText.substring(0, count) + getDotStr();
            }
            // ascent is negative, so subtracting half of descent plus ascent from the middle
            // centres the glyphs vertically.
            int baseline = (int) (canvas.getHeight()/2 - (textPaint.descent() + textPaint.ascent()) / 2);

            textPaint.setColor(textColor);
            canvas.drawText(showTxt, 0, baseline, textPaint);
            int startX = 0;
            float showTipLeft = startX + textPaint.measureText(showTxt) + 10;
            textPaint.setColor(expandColor);
            canvas.drawText(expandText, showTipLeft, baseline, textPaint);
            int arrowLeft = (int) (showTipLeft + textPaint.measureText(expandText) + 10);
            int arrowTop = getHeight()/2 - expandArrow.getIntrinsicHeight()/2;
            expandArrow.setBounds(arrowLeft, arrowTop, arrowLeft + expandArrow.getIntrinsicWidth(), arrowTop + expandArrow.getIntrinsicHeight());
            expandArrow.draw(canvas);
        } else {// 文字有两行，将文字上下等分，第二行放在展开按钮之前
            // The first line takes the whole width since it carries no label; whatever is left
            // goes to the second line.
            int count = textPaint.breakText(fullText, 0, fullText.length(), true, getWidth(), null);
            int oneLineBaseline = (int) (canvas.getHeight()/4 - (textPaint.descent() + textPaint.ascent()) / 2);
            textPaint.setColor(textColor);
            canvas.drawText(fullText.substring(0, count), 0, oneLineBaseline, textPaint);
            int startX = 0;
            String nextText = fullText.substring(count);
            int leftCount = textPaint.breakText(nextText, 0, nextText.length(), true, expandTipLeft, null);
            String lastLineText = nextText;
            if (leftCount < nextText.length()) {
                lastLineText = nextText.substring(0, leftCount) + getDotStr();
            }
            // Each line is centred in its own half of the view, at one quarter and three quarters
            // of the height.
            int twoLineBaseline = (int) (3*canvas.getHeight()/4 - (textPaint.descent() + textPaint.ascent()) / 2);
            textPaint.setColor(textColor);
            canvas.drawText(lastLineText, startX, twoLineBaseline, textPaint);
            float showTipLeft = startX + textPaint.measureText(lastLineText) + 10;
            textPaint.setColor(expandColor);
            canvas.drawText(expandText, showTipLeft, twoLineBaseline, textPaint);
            int arrowLeft = (int) (showTipLeft + textPaint.measureText(expandText) + 10);
            int arrowTop = 3*getHeight()/4 - expandArrow.getIntrinsicHeight()/2;
            expandArrow.setBounds(arrowLeft, arrowTop, arrowLeft + expandArrow.getIntrinsicWidth(), arrowTop + expandArrow.getIntrinsicHeight());
            expandArrow.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height comes only from whether the text fits the width; the height spec is not
        // consulted.
        setMeasuredDimension(defaultWidth, measureHeight(defaultWidth));
    }


    public void setNeedExpand(final boolean needExpand) {
        this.needExpand = needExpand;
    }


    public void setText(String text) {
        fullText = text;
        // Layout is requested because the height may change between one and two lines, and a
        // redraw because a text of the same height changes no size and so draws nothing new.
        requestLayout();
        invalidate();
    }
}
