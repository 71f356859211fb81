/*
 * A ViewGroup that places children left to right and starts a new line when the next child, with
 * its margins, would exceed the width inside the padding. onMeasure measures each visible child
 * and adds up line widths and heights to size itself, unless a dimension is EXACTLY. In
 * single-line mode it stops counting at the first child that overflows. onLayout repeats the
 * line-breaking pass on the measured sizes and records each line's views, width and height in
 * three index-aligned lists. It then places each line by gravity: left, centered, or right with
 * the line's order reversed.
 */
package com.talvavan.lingjidashi.base.lib.view.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.talvavan.lingjidashi.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Gravity codes held in the gravity field; onLayout compares against the same literal values
     * -1, 0 and 1.
     */
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_LEFT = -1;
    private static final int GRAVITY_RIGHT = 1;
    private static final String TAG = "FlowLayout";
    /**
     * Filled by each onLayout pass, so entry i of lineHeights, lineViews and lineWidths always
     * describes the same line.
     */
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<List<View>> lineViews = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Holds the line being built during the break pass, then serves as the current line while
     * placing children.
     */
    private List<View> currentLineViews = new ArrayList<>();
    private int gravity;
    private boolean singleLine;

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(-2, -2);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // The default of -1 means left-aligned.
        this.gravity = typedArray.getInt(R.styleable.TagFlowLayout_tag_gravity, -1);
        this.singleLine = typedArray.getBoolean(R.styleable.TagFlowLayout_single_line, false);
        // Right-to-left locales: left becomes right, anything else becomes left
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            if (this.gravity == -1) {
                this.gravity = 1;
            } else {
                this.gravity = -1;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lists are cleared so each layout pass rebuilds its lines from scratch instead of
        // appending to old ones.
        this.lineViews.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLineViews.clear();
        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Visibility 8 is View.GONE; gone children take no space and never enter a line.
            if (child.getVisibility() != 8) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // With width 300 and 10 px padding per side, 280 px are available. A line at 250
                // plus a 40-px child gives 290, so the line closes and the child starts the next.
                // A first child wider than 280 closes an empty line of height 0.
                if ((lp.leftMargin + childWidth + lineWidth) + lp.rightMargin > (width - getPaddingLeft()) - getPaddingRight()) {
                    this.lineHeights.add(Integer.valueOf(lineHeight));
                    this.lineViews.add(this.currentLineViews);
                    this.lineWidths.add(Integer.valueOf(lineWidth));
                    lineWidth = 0;
                    // The new line's height starts from the overflowing child, and the max on the
                    // next step leaves it unchanged.
                    lineHeight = lp.topMargin + childHeight + lp.bottomMargin;
                    this.currentLineViews = new ArrayList<>();
                }
                lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
                this.currentLineViews.add(child);
            }
        }
        // The last line is always appended, so with no visible children there is one empty line of
        // width and height 0.
        this.lineHeights.add(Integer.valueOf(lineHeight));
        this.lineWidths.add(Integer.valueOf(lineWidth));
        this.lineViews.add(this.currentLineViews);
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        int lineNums = this.lineViews.size();
        for (int i2 = 0; i2 < lineNums; i2++) {
            this.currentLineViews = this.lineViews.get(i2);
            int lineHeight2 = this.lineHeights.get(i2).intValue();
            int curWidth = this.lineWidths.get(i2).intValue();
            int lineGravity = this.gravity;
            if (lineGravity == -1) {
                curLeft = getPaddingLeft();
            } else if (lineGravity == 0) {
                // Centering uses the full width, not the inner width: width 300, a 200-px line and
                // 10 px left padding give a start of 60.
                curLeft = ((width - curWidth) / 2) + getPaddingLeft();
            } else if (lineGravity == 1) {
                // With width 300, a 200-px line and 10 px padding per side, the start is 300 - 210
                // - 10 = 80.
                curLeft = (width - (curWidth + getPaddingLeft())) - getPaddingRight();
                // The stored line list is reversed in place, so the first child lands rightmost
                // and lineViews holds the reversed order after layout.
                Collections.reverse(this.currentLineViews);
            }
            for (int j = 0; j < this.currentLineViews.size(); j++) {
                View child2 = this.currentLineViews.get(j);
                if (child2.getVisibility() != 8) {
                    ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) child2.getLayoutParams();
                    int leftChild = curLeft + lp2.leftMargin;
                    int topChild = curTop + lp2.topMargin;
                    child2.layout(leftChild, topChild, child2.getMeasuredWidth() + leftChild, child2.getMeasuredHeight() + topChild);
                    curLeft += child2.getMeasuredWidth() + lp2.leftMargin + lp2.rightMargin;
                }
            }
            // Lines stack with no gap beyond the children's own vertical margins.
            curTop += lineHeight2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newLineWidth;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int iWidth = 0;
        int iHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // When a gone child is last, no visible child will close the final line, so its totals
            // are added here.
            if (child.getVisibility() == 8) {
                if (i == cCount - 1) {
                    iWidth = Math.max(lineWidth, iWidth);
                    iHeight += lineHeight;
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                // Same break rule as onLayout, measured against the spec size minus padding,
                // whatever the spec mode.
                if (lineWidth + childWidth > (maxWidth - getPaddingLeft()) - getPaddingRight()) {
                    // In single-line mode, stop at the first child that does not fit
                    if (this.singleLine) {
                        // The line built so far is counted and every later child is skipped, so
                        // the height covers only the lines before the overflow.
                        iWidth = Math.max(lineWidth, iWidth);
                        iHeight += lineHeight;
                        break;
                    }
                    iWidth = Math.max(iWidth, lineWidth);
                    iHeight += lineHeight;
                    newLineWidth = childWidth;
                } else {
                    newLineWidth = lineWidth + childWidth;
                    // childHeight doubles as the running line height once the child joins the
                    // current line.
                    childHeight = Math.max(lineHeight, childHeight);
                }
                // Three 100×40 children with 250 px available: the first two form a 200-px line,
                // and the third breaks the line (iHeight 40). This final step then gives iWidth
                // max(100, 200) = 200 and iHeight 80.
                if (i == cCount - 1) {
                    iWidth = Math.max(newLineWidth, iWidth);
                    iHeight += childHeight;
                }
                lineWidth = newLineWidth;
                lineHeight = childHeight;
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY. Otherwise the content size plus padding is reported,
        // without clamping to an AT_MOST limit.
        setMeasuredDimension(widthMode == 1073741824 ? maxWidth : iWidth + getPaddingLeft() + getPaddingRight(), heightMode == 1073741824 ? maxHeight : iHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * The new value takes effect at the next measure pass; no relayout is requested here.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }
}
