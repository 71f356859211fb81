/*
 * Draws a circular progress ring and can animate it from a start value up to max, with the current
 * value shown as centred text and a percent sign. The constructors read XML attributes (or
 * built-in defaults) into colours, stroke width and flags, then build three paints. onSizeChanged
 * derives the arc rectangle, radius and centre that onDraw relies on, so drawing needs a layout
 * pass first. The progress field is the shared state: setProgress stores it and posts a redraw,
 * and animateProgress drives it through a ValueAnimator. The animator's start and end callbacks
 * toggle the animating flag, which gates the background and text, and forward events to an
 * optional ProgressListener.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

public class CircleProgressWithTextView extends View {


    /**
     * Fallback values used by initAttrs, either when an attribute is absent from XML or when the
     * view is built in code without attributes.
     */
    private final int defaultMinProgress = 0;
    private final int defaultMax = 100;
    private final int defaultCircleColor = Color.parseColor("#FFFFFF");
    private final int defaultRemainColor = Color.parseColor("#EFEFF0");
    private final int defaultBgColor = Color.parseColor("#00000000");
    private final int defaultTextColor = Color.parseColor("#FFFFFF");
    private final boolean defaultTextEnabled = true;
    private final boolean defaultNeedInnerCircle = true;

    /**
     * 起始角度
     */
    private float startAngle = -90;

    /**
     * 进度条画笔
     */
    private Paint arcPaint;

    /**
     * 文字画笔
     */
    private Paint textPaint;

    /**
     * 百分号画笔
     */
    private Paint percentPaint;

    /**
     * 圆弧边框所在的矩形
     */
    private RectF arcRect;
    /**
     * 半径
     */
    private float radius;
    /**
     * 控件宽度
     */
    private int viewWidth;
    /**
     * 控件高度
     */
    private int viewHeight;
    /**
     * 控件圆心横坐标
     */
    private int centerX;
    /**
     * 控件圆心纵坐标
     */
    private int centerY;

    /**
     * 进度条画笔的颜色
     */
    private int circleColor;
    /**
     * 剩余进度圆形画笔的颜色
     */
    private int remainCircleColor;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 进度条宽度
     */
    private float borderWidth;

    /**
     * Current value in the same units as max; onDraw turns it into both the sweep angle and the
     * centre text.
     */
    private float progress;

    /**
     * Divisor for the sweep angle and end value of animateProgress; it must be nonzero, or the
     * float sweep becomes infinite or NaN.
     */
    private int max;

    /**
     * When false, onDraw skips drawCenterText entirely.
     */
    private boolean textEnabled;

    /**
     * Selects between a full remaining-colour circle under the progress arc and two complementary
     * arcs in drawProgressArc.
     */
    private boolean needInnerCircle;

    /**
     * Filled across the whole canvas by drawBackground, but only while an animation is running.
     */
    private int bgColor;

    /**
     * No attributes here, so initAttrs takes its default branch.
     */
    public CircleProgressWithTextView(Context context) {
        super(context);
        initPaint(null);
    }

    public CircleProgressWithTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public CircleProgressWithTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    /**
     * 将sp转换为px.
     */
    private int spToPx(Context context, float spValue) {
        // applyDimension scales by the font scale, and the cast truncates rather than rounds: 17sp
        // at a factor of 2.75 gives 46.75, which becomes 46.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * px转dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp: 100px at density 3 gives 33.33 +
        // 0.5, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据MeasureSpec计算尺寸，未指定确切大小时使用默认大小55dp.
     */
    private int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        float defaultSize = 55;
        // 55dp in pixels, rounded by dpToPx; at density 2 this is 110px.
        int defaultSizePx = dpToPx(getContext(), defaultSize);
        int result = defaultSizePx;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                // 指定了确切大小，直接使用specSize
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // 当用户尝试设置为wrap_content时
                result = Math.min(defaultSizePx, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                // 父容器没做约束，使用默认大小
                result = defaultSizePx;
                break;
            default:
                result = defaultSizePx;
                break;
        }
        return result;
    }

    private void initAttrs(AttributeSet attrs) {
        // The default stroke is 5dp, kept as whole pixels.
        int defaultBorderWidth = dpToPx(getContext(), 5);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.CircleProgressWithTextView);
            progress = typedArray.getInt(R.styleable.CircleProgressWithTextView_cpt_progress, defaultMinProgress);
            max = typedArray.getInt(R.styleable.CircleProgressWithTextView_cpt_max, defaultMax);

            int color = typedArray.getColor(R.styleable.CircleProgressWithTextView_cpt_circle_color, defaultCircleColor);
            // getColor returns the default both when the attribute is unset and when it equals the
            // default. In that case the value is resolved again as a colour resource, falling back
            // to the platform white.
            if (color != defaultCircleColor) {
                circleColor = color;
            } else {
                Resources res = this.getContext().getResources();
                int resourceId = typedArray.getResourceId(R.styleable.CircleProgressWithTextView_cpt_circle_color, android.R.color.white);
                color = res.getColor(resourceId);
                circleColor = color;
            }

            int remainColor = typedArray.getColor(R.styleable.CircleProgressWithTextView_cpt_remain_circle_color, defaultRemainColor);
            if (remainColor != defaultRemainColor) {
                remainCircleColor = remainColor;
            } else {
                Resources res = this.getContext().getResources();
                int resourceId = typedArray.getResourceId(R.styleable.CircleProgressWithTextView_cpt_remain_circle_color, android.R.color.white);
                remainColor = res.getColor(resourceId);
                remainCircleColor = remainColor;
            }

            // Text colour is compared against the circle default, which has the same white value
            // as defaultTextColor.
            int textColors = typedArray.getColor(R.styleable.CircleProgressWithTextView_cpt_text_color, defaultCircleColor);
            if (textColors != defaultCircleColor) {
                textColor = textColors;
            } else {
                Resources res = this.getContext().getResources();
                int resourceId = typedArray.getResourceId(R.styleable.CircleProgressWithTextView_cpt_text_color, android.R.color.white);
                textColors = res.getColor(resourceId);
                textColor = textColors;
            }

            // getDimensionPixelSize rounds the dimension to whole pixels.
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressWithTextView_cpt_remain_circle_border_width, defaultBorderWidth);

            textEnabled = typedArray.getBoolean(R.styleable.CircleProgressWithTextView_cpt_text_enable, defaultTextEnabled);
            needInnerCircle = typedArray.getBoolean(R.styleable.CircleProgressWithTextView_cpt_need_inner_circle, defaultNeedInnerCircle);

            int bgColors = typedArray.getColor(R.styleable.CircleProgressWithTextView_cpt_bg_color, defaultBgColor);
            if (bgColors != defaultBgColor) {
                bgColor = bgColors;
            } else {
                Resources res = this.getContext().getResources();
                // The background falls back to the platform transparent colour rather than white.
                int resourceId = typedArray.getResourceId(R.styleable.CircleProgressWithTextView_cpt_bg_color, android.R.color.transparent);
                bgColors = res.getColor(resourceId);
                bgColor = bgColors;
            }

            // Recycling returns the array to the framework, so it must follow the last read from
            // it.
            typedArray.recycle();
        } else {
            // This branch never assigns bgColor, so it keeps the field's initial 0, which as an
            // ARGB int is fully transparent.
            progress = defaultMinProgress;
            max = defaultMax;
            circleColor = defaultCircleColor;
            remainCircleColor = defaultRemainColor;
            textColor = defaultTextColor;
            borderWidth = defaultBorderWidth;
            textEnabled = defaultTextEnabled;
            needInnerCircle = defaultNeedInnerCircle;
        }
    }

    /**
     * 初始化画笔等.
     */
    private void initPaint(AttributeSet attrs) {
        // The attributes must be read first, because the paints below copy circleColor,
        // borderWidth and textColor.
        initAttrs(attrs);
        arcPaint = new Paint();
        arcPaint.setColor(circleColor);
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND); // 将画笔改成圆角
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(dpToPx(getContext(), 1));
        textPaint.setStyle(Paint.Style.FILL);
        // The number is drawn at 17sp and the percent sign at the smaller 13sp by percentPaint.
        textPaint.setTextSize(spToPx(getContext(), 17));
        textPaint.setAntiAlias(true);

        percentPaint = new Paint();
        percentPaint.setColor(textColor);
        percentPaint.setStrokeWidth(dpToPx(getContext(), 1));
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setTextSize(spToPx(getContext(), 13));
        percentPaint.setAntiAlias(true);
    }

    /**
     * 绘制中间文字
     */
    private void drawCenterText(Canvas canvas, String centerText) {
        // Text appears only while animating, so once an animation ends the ring is drawn without
        // its number.
        if (!animating) return;
        /*
         * 文字据中点的高度
         */
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Half of descent plus ascent is the offset of the glyphs' visual middle from the
        // baseline. Negating it centres the text vertically: ascent -40 and descent 10 give -15,
        // so the baseline sits at centerY + 15.
        float cDescent = (fontMetrics.descent + fontMetrics.ascent) / 2f;
        float percentDesc = -cDescent;
        float tDistance = textPaint.measureText(centerText);
        canvas.drawText(centerText, centerX - tDistance / 2, centerY + percentDesc, textPaint);
        float percentX = 0;
        // The percent sign moves right with digit count: 5dp from centre for one digit and 10dp
        // for two. Other lengths leave percentX at 0, the left edge.
        if (centerText.length() == 1) {
            percentX = centerX + dpToPx(getContext(), 5);
        } else if (centerText.length() == 2) {
            percentX = centerX + dpToPx(getContext(), 10);
        }
        canvas.drawText("%", percentX, centerY + percentDesc, percentPaint);
    }

    private void drawProgressArc(Canvas canvas, float currentAngle) {
        // Here the remaining colour is drawn as a full circle first and the progress arc is
        // painted over it. The other branch instead draws two arcs that meet where the progress
        // ends.
        if (needInnerCircle) {
            arcPaint.setColor(remainCircleColor);
            canvas.drawCircle(centerX, centerY, radius, arcPaint);
            arcPaint.setColor(circleColor);
            // Sweep is progress / max * 360: 25 of 100 gives 90 degrees clockwise from -90, which
            // is top to right.
            float arcAngle = (1 * currentAngle) / getMax() * 360;
            canvas.drawArc(arcRect, startAngle, arcAngle, false, arcPaint);
        } else {
            arcPaint.setColor(circleColor);
            float arcAngle = (1 * currentAngle) / getMax() * 360;
            canvas.drawArc(arcRect, startAngle, arcAngle, false, arcPaint);
            arcPaint.setColor(remainCircleColor);
            canvas.drawArc(arcRect, startAngle + arcAngle, 360 - arcAngle, false, arcPaint);
        }

    }

    private void drawBackground(Canvas canvas) {
        // The background is painted only during an animation; otherwise the view leaves the area
        // unpainted.
        if (!animating) return;
        canvas.drawColor(bgColor);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The animator is created once. Later calls reuse it from their own min to the current max,
     * with the last call's listeners dropped, so each callback fires once.
     */
    public void animateProgress(int min, long duration) {
        if (valueAnimator == null) {
            // max is read at call time, so a later setMax does not change an animation already set
            // up.
            valueAnimator = ValueAnimator.ofInt(min, max);
        } else {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.setIntValues(min, max);
        }
        // A linear interpolator makes values rise evenly: 0 to 100 over 2000ms advances about one
        // step per 20ms.
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int text = (int) animation.getAnimatedValue();
                // setProgress posts the redraw, so each animated integer becomes both the sweep
                // and the text.
                CircleProgressWithTextView.this.setProgress(text);
                if (progressListener != null) {
                    progressListener.onProgressUpdate(text);
                }
            }
        });
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When it ends, the flag is cleared and progress is reset to 0, so the ring
                // returns to empty with the text and background hidden.
                animating = false;
                CircleProgressWithTextView.this.setProgress(0);
                if (progressListener != null) {
                    progressListener.onEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The flag is set before onStart is forwarded, so a listener querying isAnimating
                // already sees true.
                animating = true;
                if (progressListener != null) {
                    progressListener.onStart();
                }
            }
        };
        valueAnimator.addListener(listener);
        valueAnimator.start();
    }

    private ValueAnimator valueAnimator;

    /**
     * Written only by the animator callbacks and read by drawBackground and drawCenterText.
     */
    private boolean animating = false;

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Returned as float so that the sweep division in drawProgressArc is not integer division.
     */
    public float getMax() {
        return max;
    }

    /**
     * 获取当前进度
     */
    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shrinks all drawing to 93% around the centre, pulling the stroke, which straddles the
        // edge of arcRect, inward from the view bounds.
        canvas.scale(0.93f, 0.93f, centerX, centerY);
        drawBackground(canvas);
        float angle = getProgress();
        drawProgressArc(canvas, angle); // 绘制圆弧
        if (textEnabled) {
            // The cast truncates the progress for display: 42.7 is shown as "42".
            drawCenterText(canvas, String.valueOf((int) angle)); // 绘制文字
        }
    }


    /**
     * onMeasure在onDraw前执行
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureSize(heightMeasureSpec);
        // Width and height are measured independently, so the view can end up non-square.
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 发生在onMeasure后，onLayout前
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // arcRect spans the full padded area, so a non-square view gets an oval arc, while
        // drawCircle with radius stays round.
        arcRect = new RectF();
        arcRect.left = paddingLeft;
        arcRect.top = paddingTop;
        arcRect.right = viewWidth - paddingRight;
        arcRect.bottom = viewHeight - paddingBottom;
        // The radius uses the smaller side minus horizontal padding only, halved and scaled by
        // 0.98: 200x200 with 10px side padding gives (200 - 20) / 2 * 0.98 = 88.2.
        radius = (float) ((Math.min(viewWidth, viewHeight) - paddingLeft - paddingRight) / 2.0f * 0.98);
        // The centre is the middle of the whole view, ignoring padding.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    /**
     * 重置最大值
     */
    public void setMax(int max) {
        // This affects later draws and the next animateProgress call, but not the end value of a
        // running animation.
        this.max = max;
        postInvalidate();
    }

    private ProgressListener progressListener;

    public void setOnProgressUpdateListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 设置当前进度
     */
    public synchronized void setProgress(float progress) {
        // postInvalidate schedules the redraw on the UI thread, so this can be called from any
        // thread.
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Receives the events raised by animateProgress: each animated value, then start and end.
     */
    public interface ProgressListener {
        void onProgressUpdate(int value);

        void onStart();

        void onEnd();
    }

    /**
     * Empty implementations, so callers override only the callbacks they need.
     */
    public static class ProgressListenerAdapter implements ProgressListener {

        @Override
        public void onProgressUpdate(int value) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onEnd() {

        }
    }
}
