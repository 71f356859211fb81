/*
 * Shows a block of text cut to a set number of lines, with a tappable label and arrow that switch
 * it between that cut view and its full height. The constructor reads the styled attributes and
 * inflates the child layout into this frame. onFinishInflate then looks up the child views, wires
 * the toggle click and applies the styling, so setContent relies on it having run first.
 * setContent lays the text out with no line limit, counts its lines in a posted task, and from
 * that count decides whether the toggle shows and how many lines stay visible.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

public class ExpandTextView extends FrameLayout {

    private View rootView;
    private TextView contentText, showOrHideText;
    private LinearLayout showOrHideLayout;
    private ImageView arrowView;

    /**
     * Kept in pixels: it is read with getDimensionPixelOffset, which truncates, and applied with
     * COMPLEX_UNIT_PX so no second scaling happens.
     */
    private float contentTextSize;
    private int collapsedLines;
    private String showText = "展开", hideText = "收起";
    private int showTextColor, hideTextColor, contentColor, arrowSrc;

    /**
     * Full line count of the current text as measured by setContent; 0 means not measured yet, and
     * the toggle uses it as the expanded line limit.
     */
    private int totalLines;
    private boolean expanded;
    private ShowMoreListener showMoreListener;

    public ExpandTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        collapsedLines = typedArray.getInteger(R.styleable.ExpandTextView_maxLines, 1);
        arrowSrc = typedArray.getResourceId(R.styleable.ExpandTextView_arrowSrc, 0);
        // When the attribute is absent, the field default is kept.
        // updateViews then hides the toggle text unless both texts are set.
        showText = typedArray.hasValue(R.styleable.ExpandTextView_showTxt) ? typedArray.getString(R.styleable.ExpandTextView_showTxt) : showText;
        hideText = typedArray.hasValue(R.styleable.ExpandTextView_hideTxt) ? typedArray.getString(R.styleable.ExpandTextView_hideTxt) : hideText;
        showTextColor = typedArray.getColor(R.styleable.ExpandTextView_showTxtColor, Color.parseColor("#000000"));
        hideTextColor = typedArray.getColor(R.styleable.ExpandTextView_hideTxtColor, Color.parseColor("#000000"));
        contentColor = typedArray.getColor(R.styleable.ExpandTextView_contentColor, Color.parseColor("#000000"));
        // The fallback is 12sp turned into pixels by sp2px, so it follows the user's font scale.
        contentTextSize = typedArray.getDimensionPixelOffset(R.styleable.ExpandTextView_contentTextSize, sp2px(context, 12));
        typedArray.recycle();

        rootView = LayoutInflater.from(context).inflate(R.layout.base_layout_expand_textview, this, true);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 12sp at a
     * scaledDensity of 3.0 gives 36.5, which becomes 36.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void updateViews() {
        contentText.setMaxLines(collapsedLines);
        contentText.setTextColor(contentColor);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);

        showOrHideText.setText(showText);
        showOrHideText.setVisibility(TextUtils.isEmpty(showText) || TextUtils.isEmpty(hideText) ? View.GONE : View.VISIBLE);
        showOrHideText.setTextColor(showTextColor);
        // arrowSrc is 0 when the attribute is absent, and that resource id clears the image.
        arrowView.setImageResource(arrowSrc);
    }

    private void findViews() {
        contentText = rootView.findViewById(R.id.tvContent);
        showOrHideText = rootView.findViewById(R.id.tvShowOrHideMore);
        showOrHideLayout = rootView.findViewById(R.id.llShowOrHideMore);
        arrowView = rootView.findViewById(R.id.ivArrow);
    }

    private void setupClickListener() {

        showOrHideLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the state, then the label text, label colour, arrow rotation and
                // line limit are all set from the new value so they stay in step.
                expanded = !expanded;
                showOrHideText.setText(expanded ? hideText : showText);
                showOrHideText.setTextColor(expanded ? hideTextColor : showTextColor);
                arrowView.setRotation(expanded ? 180 : 0);
                // Expanding uses totalLines from the last setContent measurement instead of an
                // unbounded limit.
                contentText.setMaxLines(expanded ? totalLines : collapsedLines);

                if (showMoreListener != null) {
                    showMoreListener.onExpandChanged(expanded);
                }
            }
        });
    }

    public void setContent(final String content, final boolean isExpanded, final ShowMoreListener onClickShowMoreCallback) {
        // The toggle's label, colour and arrow reflect isExpanded at once, before the text has
        // been measured.
        this.expanded = isExpanded;
        this.showMoreListener = onClickShowMoreCallback;
        showOrHideText.setText(isExpanded ? hideText : showText);
        showOrHideText.setTextColor(isExpanded ? hideTextColor : showTextColor);
        arrowView.setRotation(isExpanded ? 180 : 0);

        // Resetting the count, removing the line limit and clearing the ellipsis let the coming
        // layout pass report every line of the new text.
        totalLines = 0;
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setEllipsize(null);
        contentText.setText(content);
        // getLineCount is only meaningful after layout, so the count is read in a task posted to
        // the view's queue.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // 首次执行时记录内容的总行数
                if (totalLines == 0) {
                    // setContent resets totalLines, so each call counts the lines of its own text.
                    totalLines = contentText.getLineCount();
                }

                // contentText未超出collapsedLines行不显示‘展开’布局
                showOrHideLayout.setVisibility(totalLines > collapsedLines ? View.VISIBLE : View.GONE);

                // The branch uses the isExpanded argument captured by this call. For example, with
                // 5 lines and collapsedLines 2 and isExpanded false, it shows 2 lines ending in an
                // ellipsis.
                if (totalLines > collapsedLines && !isExpanded) {
                    // 超出collapsedLines行不展开的情况，maxLines为collapsedLines
                    contentText.setMaxLines(collapsedLines);
                    contentText.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    // For example, with 5 lines, collapsedLines 2 and isExpanded true, the limit
                    // is 5; with 2 lines and collapsedLines 3, the toggle is hidden and the limit
                    // is 2.
                    contentText.setMaxLines(totalLines);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The views must be found before the listener and styling touch them.
        findViews();
        setupClickListener();
        updateViews();
    }

    public void setOnClickShowMoreListener(ShowMoreListener l) {
        this.showMoreListener = l;
    }

    public interface ShowMoreListener {
        void onExpandChanged(boolean expanded);
    }
}
