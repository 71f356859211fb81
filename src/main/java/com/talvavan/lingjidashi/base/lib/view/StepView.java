/*
 * Draws a horizontal step-progress bar: a line, one circle per step, a label under each circle
 * and, optionally, a 1-based number inside each circle. The constructors read the XML attributes
 * into fields and build the paints once. setSteps turns a list of labels into StepItem entries
 * holding precomputed circle and text positions. setStep picks the current step, and onDraw
 * colours every circle up to that step, plus its label and the bar up to its circle, with the
 * complete colour. setSteps must run before setStep, which throws while the item list is empty.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.talvavan.lingjidashi.base.R;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    /**
     * applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the dimension defaults
     * below are raw pixels, not dp or sp.
     */
    private final int defaultNormalColor = 0xffeeeeee;
    private final int defaultCompleteColor = 0xffd39c44;
    private final int defaultCircleRadius = 8;
    private final int defaultBarWidth = 2;
    private final int defaultLineMarginTop = 30;
    private final float defaultHorizontalMargin = 0;
    private final float defaultTextSize = 24;
    private final float defaultTextMarginTop = 20;
    private final float defaultPointPadding = 0;
    private final float defaultPointStrokeWidth = 1;

    /**
     * 开始的颜色
     */
    private int normalColor;
    /**
     * 完成的颜色
     */
    private int completeColor;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 点的文字颜色
     */
    private int pointTextColor;
    /**
     * 点的文字大小
     */
    private float pointTextSize;
    /**
     * 圆半径
     */
    private float circleRadius;
    /**
     * 线的宽度
     */
    private float barWidth;
    /**
     * 文本的大小
     */
    private float textSize;
    /**
     * 是否显示点的文字
     */
    private boolean showPointText;
    /**
     * 点的样式
     */
    private int pointStyle;
    /**
     * 外边距
     */
    private float horizontalMargin;
    /**
     * 线的样式
     */
    private int barStyle;
    /**
     * paint描边的宽度
     */
    private float pointStrokeWidth;
    /**
     * 点的padding
     */
    private float pointPadding;
    /**
     * 文本的Margin
     */
    private float textMarginTop;
    /**
     * 线的marginTop
     */
    private float lineMarginTop;


    /**
     * Scratch rectangle overwritten by every getTextBounds call in onDraw while drawing the point
     * numbers.
     */
    private Rect textBounds = new Rect();

    /**
     * Current step, 1-based; the first step is current until setStep is called.
     */
    private int step = 1;
    private TextPaint stepTextPaint;
    private TextPaint textPaint;
    private TextPaint lineCompletePaint;
    private TextPaint circlePaint;
    private TextPaint circleCompletePaint;
    private TextPaint linePaint;
    private TextPaint circlePaddingPaint;

    /**
     * Filled only by setSteps; onDraw returns early while it is empty, and setStep checks its
     * bounds against it.
     */
    List<StepItem> stepItems = new ArrayList<>();

    public StepView(Context context) {
        this(context, null, 0);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Reads every attribute with a fallback default, recycles the TypedArray, then builds the
     * paints from the resolved values, so the paints must be built after the reads.
     */
    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // 从xml中获取布局文件属性配置
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, 0);
        barWidth = typedArray.getDimension(R.styleable.StepView_bar_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultBarWidth, getResources().getDisplayMetrics()));
        lineMarginTop = typedArray.getDimension(R.styleable.StepView_bar_line_marginTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultLineMarginTop, getResources().getDisplayMetrics()));
        circleRadius = typedArray.getDimension(R.styleable.StepView_bar_circle_radius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultCircleRadius, getResources().getDisplayMetrics()));
        horizontalMargin = typedArray.getDimension(R.styleable.StepView_bar_left_right_margin,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultHorizontalMargin, getResources().getDisplayMetrics()));

        normalColor = typedArray.getColor(R.styleable.StepView_bar_normal_color, defaultNormalColor);
        textColor = typedArray.getColor(R.styleable.StepView_bar_text_color, defaultNormalColor);
        completeColor = typedArray.getColor(R.styleable.StepView_bar_complete_color, defaultCompleteColor);
        pointTextColor = typedArray.getColor(R.styleable.StepView_bar_point_text_color, defaultCompleteColor);
        textSize = typedArray.getDimension(R.styleable.StepView_bar_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultTextSize, getResources().getDisplayMetrics()));
        pointTextSize = typedArray.getDimension(R.styleable.StepView_bar_point_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultTextSize, getResources().getDisplayMetrics()));
        textMarginTop = typedArray.getDimension(R.styleable.StepView_bar_text_marginTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultTextMarginTop, getResources().getDisplayMetrics()));
        pointPadding = typedArray.getDimension(R.styleable.StepView_bar_point_padding,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, defaultPointPadding, getResources().getDisplayMetrics()));
        // The fallback is the already resolved bar width, so outlined points default to the same
        // thickness as the line.
        pointStrokeWidth = typedArray.getDimension(R.styleable.StepView_bar_point_stroke_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, barWidth, getResources().getDisplayMetrics()));

        // Bar style 0 draws the line only between the horizontal margins; any other value,
        // including the default 1, draws it across the full width.
        barStyle = typedArray.getInt(R.styleable.StepView_bar_style, 1);
        pointStyle = typedArray.getInt(R.styleable.StepView_bar_point_style, 0);
        showPointText = typedArray.getBoolean(R.styleable.StepView_bar_show_point_text, false);
        typedArray.recycle();

        // 初始化点的文字画笔
        textPaint = new TextPaint();
        // This paint is used only for the numbers drawn inside the circles, not for the step
        // labels.
        textPaint.setColor(pointTextColor);
        textPaint.setTextSize(pointTextSize);
        textPaint.setAntiAlias(true);

        // 初始化线的画笔
        linePaint = new TextPaint();
        linePaint.setColor(normalColor);
        linePaint.setStrokeWidth(barWidth);
        linePaint.setTextSize(textSize);
        linePaint.setAntiAlias(true);

        // 初始化进度线画笔
        lineCompletePaint = new TextPaint();
        lineCompletePaint.setColor(completeColor);
        lineCompletePaint.setStrokeWidth(barWidth);
        lineCompletePaint.setTextSize(textSize);
        lineCompletePaint.setAntiAlias(true);

        // 初始化文字画笔
        stepTextPaint = new TextPaint();
        stepTextPaint.setColor(textColor);
        stepTextPaint.setTextSize(textSize);
        stepTextPaint.setAntiAlias(true);

        // 初始化已完成圆的画笔
        circleCompletePaint = new TextPaint();
        circleCompletePaint.setColor(completeColor);
        // Point style 0 fills the circles; any other value draws only their outline at
        // pointStrokeWidth.
        circleCompletePaint.setStyle(pointStyle == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        circleCompletePaint.setStrokeWidth(pointStrokeWidth);
        circleCompletePaint.setAntiAlias(true);

        // 初始化圆的画笔
        circlePaint = new TextPaint();
        circlePaint.setColor(normalColor);
        circlePaint.setStyle(pointStyle == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        circlePaint.setStrokeWidth(pointStrokeWidth);
        circlePaint.setAntiAlias(true);

        // 初始化圆外环的画笔
        circlePaddingPaint = new TextPaint();
        // Opaque white disc drawn under each circle when pointPadding is non-zero, covering the
        // bar around the point to form a gap.
        circlePaddingPaint.setColor(0xffffffff);
        circlePaddingPaint.setAntiAlias(true);
    }

    /**
     * Builds a new four-label list on each call; nothing applies it, so a caller has to pass it to
     * setSteps.
     */
    public List<String> getDefaultSteps() {
        List<String> steps = new ArrayList<>();
        steps.add("支付成功");
        steps.add("问题提交");
        steps.add("老师精准解答");
        steps.add("解答发布结果");
        return steps;
    }

    /**
     * 设置标题
     *
     * @param stepStrList 标题
     */
    public StepView setSteps(List<String> stepStrList) {
        // Items are rebuilt from scratch, while the current step is kept as it was.
        stepItems.clear();
        int size = stepStrList.size();
        // In edge mode the first and last circles sit on the margins, so n labels give n - 1 gaps;
        // otherwise n + 1 gaps leave space before the first and after the last circle. One label
        // gives max(0, 1) = 1 gap, and an empty list adds no items.
        boolean isNextStep = barStyle == 0 || horizontalMargin != 0;
        int stepCount = size;
        if (isNextStep) {
            stepCount = Math.max(size - 1, 1);
        } else {
            stepCount = size + 1;
        }
        // 计算圆的绘画点
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST);
        // Measures against the screen size before positions are computed. The positions use
        // getWidth(), or the measured width before layout, so they are fixed at this call and are
        // not recomputed when the view is resized.
        measure(widthMeasureSpec, heightMeasureSpec);

        int width = getWidth() != 0 ? getWidth() : getMeasuredWidth();
        // Width 1000, margin 50, style 0 and four labels: gap (1000 - 100) / 3 = 300, circles at
        // 50, 350, 650 and 950. Style 1 with margin 0: gap 1000 / 5 = 200, circles at 200, 400,
        // 600 and 800.
        float gapBetweenPoint = (width - horizontalMargin * 2) / stepCount;
        for (int i = 0; i < size; i++) {
            StepItem stepItem = new StepItem();
            String stepStr = stepStrList.get(i);
            float x = horizontalMargin + (i * gapBetweenPoint);
            float radiusY = lineMarginTop;
            // Without edge mode the margin is not added; circles start one gap in from the left
            // edge.
            if (!isNextStep) {
                x = (i + 1) * gapBetweenPoint;
            }
            stepItem.setCirclePosition(x, radiusY);

            Rect textRect = new Rect();
            linePaint.getTextBounds(stepStr, 0, stepStr.length(), textRect);
            // Shifts the label start left by half its measured width (integer division) so the
            // text centres under the circle. linePaint uses the same textSize as both label
            // paints.
            x -= textRect.width() / 2;
            // This is the text baseline: the bar height, plus the margin, the label height and the
            // circle radius, so the label's top lands below the circle.
            final float textY = radiusY + textMarginTop + textRect.height() + circleRadius;
            stepItem.setTextPosition(stepStr, x, textY);
            stepItems.add(stepItem);
        }
        invalidate();
        return this;
    }

    /**
     * 设置进行到第几步
     */
    public StepView setStep(int step) {
        // Both checks read the list built by setSteps, so valid values run from 1 to the number of
        // labels inclusive.
        if (stepItems.size() == 0) {
            throw new IllegalArgumentException("stepList can't be empty.");
        }
        if (step < 1 || step > stepItems.size()) {
            throw new IllegalArgumentException("step can't less than 1 or greater than mStepList.size().");
        }
        this.step = step;
        invalidate();
        return this;
    }

    public int getStep() {
        return step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepItems.isEmpty()) {
            return;
        }
        // 画线
        if (barStyle == 0) {
            // Grey base line first, so the completed segment drawn next covers it.
            canvas.drawLine(horizontalMargin, lineMarginTop, getWidth() - horizontalMargin, lineMarginTop, linePaint);
        } else {
            canvas.drawLine(0, lineMarginTop, getWidth(), lineMarginTop, linePaint);
        }
        // 画已完成的线
        final float stopX = stepItems.get(step - 1).getCircleX();
        // stopX is the centre of the current circle, so the completed segment ends in the middle
        // of it.
        if (barStyle == 0) {
            // In style 0 with setSteps' spacing the first circle sits on the left margin, so at
            // step 1 the segment would have zero length and is skipped.
            if (step != 1) {
                canvas.drawLine(horizontalMargin, lineMarginTop, stopX, lineMarginTop, lineCompletePaint);
            }
        } else {
            // For the full-width bar style the completed line runs from the bar start to the
            // current circle. With circles at 100, 200, 300, 400 and step 2 it ends at 200.
            canvas.drawLine(0f, lineMarginTop, stopX, lineMarginTop, lineCompletePaint);
        }

        // 循环画点和文字
        for (int i = 0; i < stepItems.size(); i++) {
            StepItem stepItem = stepItems.get(i);
            // 画文字
            if ((step - 1) == i) {
                // Only the current step's label uses the complete colour; earlier and later labels
                // share stepTextPaint.
                canvas.drawText(stepItem.getText(), stepItem.getX(), stepItem.getY(), lineCompletePaint);
            } else {
                canvas.drawText(stepItem.getText(), stepItem.getX(), stepItem.getY(), stepTextPaint);
            }

            // 画点的外环
            if (pointPadding != 0) {
                // The padding ring is drawn before the point so the point lands on top of it.
                canvas.drawCircle(stepItem.getCircleX(), stepItem.getCircleY(), circleRadius + pointPadding, circlePaddingPaint);
            }
            // 画点
            if ((step - 1) >= i) {
                // Every circle up to and including the current one counts as complete: at step 2,
                // indices 0 and 1 use the complete paint.
                canvas.drawCircle(stepItem.getCircleX(), stepItem.getCircleY(), circleRadius, circleCompletePaint);
            } else {
                canvas.drawCircle(stepItem.getCircleX(), stepItem.getCircleY(), circleRadius, circlePaint);
            }
        }
        // 画点的文字
        if (showPointText) {
            // Numbers are drawn last, over the circles.
            int i = 0;
            while (i < stepItems.size()) {
                StepItem stepItem = stepItems.get(i);
                // The index is incremented before it is turned into text, so the labels read 1 to
                // n rather than 0 to n - 1.
                i++;
                String text = String.valueOf(i);
                // Centres the number: half its width to the left of the circle centre, and the
                // baseline half its height below it.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                canvas.drawText(text,
                        stepItem.getCircleX() - textBounds.width() / 2.0F,
                        stepItem.getCircleY() + textBounds.height() / 2.0F, textPaint);
            }
        }
    }

    /**
     * One step's precomputed geometry: the label text with its left x and baseline y, plus the
     * circle centre. onDraw only reads it.
     */
    private class StepItem {
        private String text;
        private float x;
        private float y;

        private float circleX;
        private float circleY;

        /**
         * Both setters return the item so the calls can be chained.
         */
        public StepItem setTextPosition(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
            return this;
        }

        public StepItem setCirclePosition(float circleX, float circleY) {
            this.circleX = circleX;
            this.circleY = circleY;
            return this;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public String getText() {
            return text;
        }

        public float getCircleX() {
            return circleX;
        }

        public float getCircleY() {
            return circleY;
        }
    }
}
