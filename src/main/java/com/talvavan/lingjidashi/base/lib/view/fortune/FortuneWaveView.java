/*
 * Draws a circular gauge: a disc filled with a band colour, two moving wave paths clipped to a
 * circle, and, when text is shown, an outer ring, a progress arc and the score followed by 分.
 * Attributes are read first, then paints and animators are built. onLayout records the size,
 * builds the circular mask, sizes the animator ranges and sets laidOut so onDraw can run.
 * setProgress picks colours and gradients for the value and starts the animator set, whose update
 * listeners move the waves and repaint. A lifecycle owner, or window attach and detach, stops and
 * restarts the animators.
 */
package com.talvavan.lingjidashi.base.lib.view.fortune;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvavan.lingjidashi.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面汤球
 *
 * 汤球动画自定义属性
 * <ul>
 *     <li>me_wave_load_stroke_width 汤球边框宽度</li>
 *     <li>me_wave_load_color 汤球颜色</li>
 * </ul>
 **/
public class FortuneWaveView extends View implements LifecycleObserver {


    /**
     * 圆弧绘制区域
     */
    private RectF arcRect;

    /**
     * 自动加载
     */
    private boolean autoLoad;
    /**
     * 是否展示内部文
     */
    private boolean showText;

    /**
     * 圆点
     */
    private Paint fillPaint;

    /**
     * Score from 0 to 100; onDraw draws nothing while it is 0 or below, and with auto load the
     * progress animator rewrites it from waveY.
     */
    private int progress;

    /**
     * 数字样式
     */
    private int numTextSize;

    /**
     * 分值样式
     */
    private int scoreTextSize;
    /**
     * 动画移动时间
     */
    private int duration;

    /**
     * Read from attributes but used only as the ring paint's first colour, since onDraw sets the
     * ring colour from ringColor.
     */
    private int waveColor;

    /**
     * 汤球边框宽度
     */
    private float strokeWidth;

    /**
     * Plays the animators list together; its started and running state gates startAnimation and
     * onDetachedFromWindow.
     */
    private AnimatorSet animatorSet;

    /**
     * 动画集合
     */
    private List<Animator> animators;

    /**
     * Moves waveShiftX from 0 to waveLength every 2 s and is the only listener that calls
     * invalidate, so its repaints also redraw the secondary wave.
     */
    private ValueAnimator primaryWaveAnimator;

    /**
     * Same range and period as the primary but starts 1 s later, so the front wave trails the back
     * one by about half a cycle.
     */
    private ValueAnimator secondaryWaveAnimator;

    /**
     * 加载进度动画
     */
    private ValueAnimator progressAnimator;

    /**
     * 波纹振幅动画
     */
    private ValueAnimator amplitudeAnimator;

    private Paint textPaint;

    /**
     * Band colours chosen in setProgress: ringColor for the full ring, arcColor for the progress
     * arc, fillColor for the disc.
     */
    private int ringColor, arcColor, fillColor;

    /**
     * 外环
     */
    private Paint ringPaint;

    private Paint wavePaint;

    private Paint bitmapPaint;

    /**
     * Opaque circle the size of the view; drawn with DST_IN it keeps the waves only inside the
     * disc.
     */
    private Bitmap maskBitmap;
    private Path backWavePath;
    private Path frontWavePath;
    private PorterDuffXfermode dstInXfermode;

    /**
     * Length of one wave cycle in pixels; 120 until onLayout resets it to the view width.
     */
    private int waveLength = 120;
    /**
     * Control-point offset of each quadratic segment, so each crest or trough reaches half this
     * value from waveY.
     */
    private int waveAmplitude;
    /** 波纹X轴的平移位置，相对于第一个波纹来说 */
    private int waveOffsetX;
    /** 波纹X轴的平移位置，相对于第一个波纹来说 */
    private int waveShiftX;
    /** 波纹的Y轴位置，相对View来说 */
    private int waveY;

    private float viewWidth;
    private float viewHeight;
    /**
     * Set by onLayout; onDraw returns early until the size and mask bitmap exist.
     */
    private boolean laidOut;
    /**
     * Both are rebuilt in setProgress from the current size, so they depend on layout having run.
     */
    private SweepGradient sweepGradient;
    private LinearGradient waveGradient;
    /**
     * 是否绑定
     */
    private boolean lifecycleBound = false;

    /**
     * Set on detach when the set was started with no lifecycle owner, so the next attach restarts
     * it.
     */
    private boolean restartOnAttach;

    public FortuneWaveView(Context context) {
        this(context, null);
    }

    public FortuneWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initPaints, which uses the stroke width, colour and text size
     * and, through initAnimators, the duration and autoLoad flag.
     */
    public FortuneWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Builds four animators; only the two wave animators, plus the progress animator when autoLoad
     * is set, go into the list the set plays. Ranges here use the default waveLength until
     * onLayout resets them.
     */
    private void initAnimators() {
        animatorSet = new AnimatorSet();
        animators = new ArrayList<>();

        // Primary wave
        primaryWaveAnimator = ValueAnimator.ofInt(0, waveLength);
        primaryWaveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveShiftX = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        primaryWaveAnimator.setInterpolator(new LinearInterpolator());
        primaryWaveAnimator.setDuration(2000);
        primaryWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Secondary wave
        secondaryWaveAnimator = ValueAnimator.ofInt(0, waveLength);
        secondaryWaveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveOffsetX = (int) animation.getAnimatedValue();
            }
        });
        secondaryWaveAnimator.setInterpolator(new LinearInterpolator());
        secondaryWaveAnimator.setStartDelay(1000);
        secondaryWaveAnimator.setDuration(2000);
        secondaryWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Progress
        progressAnimator = ValueAnimator.ofInt();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveY = (int) animation.getAnimatedValue();
                // Maps the water line to a percentage: with height 200 and waveY 100, (-100 / 200
                // + 1) * 100 = 50.
                float percent = (-waveY / viewHeight + 1f) * 100;
                progress = (int) percent;
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(duration);

        amplitudeAnimator = ValueAnimator.ofInt();
        amplitudeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs from 0 to half the height, so dividing by 4 gives 0 to
                // an eighth of the height.
                waveAmplitude = (int) animation.getAnimatedValue() / 4;
            }
        });
        amplitudeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        amplitudeAnimator.setDuration(duration);

        animators.add(primaryWaveAnimator);
        animators.add(secondaryWaveAnimator);

        // Without autoLoad, waveY comes from setProgress instead of this animator.
        if (autoLoad) {
            animators.add(progressAnimator);
        }

    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setDither(true);

        // 初始化圆点
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(waveColor);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setTextSize(numTextSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        backWavePath = new Path();
        frontWavePath = new Path();

        arcRect = new RectF();

        initAnimators();

        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    /**
     * Defaults: auto load off, text shown, 40 px text sizes, 5000 ms duration, 8 px stroke,
     * progress 0. An exception is only printed, leaving unread fields at their Java defaults, and
     * the array is recycled either way.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MeWaveLoadView, defStyleAttr, 0);
        try {
            autoLoad = array.getBoolean(R.styleable.MeWaveLoadView_me_wave_load_auto_load, false);
            showText = array.getBoolean(R.styleable.MeWaveLoadView_me_wave_load_show_text, true);
            numTextSize = array.getDimensionPixelSize(R.styleable.MeWaveLoadView_me_wave_load_num_text_size, 40);
            scoreTextSize = array.getDimensionPixelSize(R.styleable.MeWaveLoadView_me_wave_load_score_text_size, 40);
            duration = array.getInteger(R.styleable.MeWaveLoadView_me_wave_load_duration, 5000);
            waveColor = array.getColor(R.styleable.MeWaveLoadView_me_wave_load_color, Color.parseColor("#FFDF59"));
            strokeWidth = array.getDimensionPixelSize(R.styleable.MeWaveLoadView_me_wave_load_stroke_width, 8);
            progress = array.getInteger(R.styleable.MeWaveLoadView_me_wave_load_progress, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle();
        }
    }


    /**
     * The disc radius is half the width minus 1.5 strokes, e.g. width 200 and stroke 8 give 88,
     * leaving a gap inside the ring drawn at radius 96. Only the alpha of what is drawn here
     * matters for the mask.
     */
    private void createMaskBitmap() {
        maskBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeWidth * 3 / 2f, bitmapPaint);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        animatorSet.cancel();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Nothing is played if the animator list was never built or is empty.
        if (null == animators || animators.size() <= 0) {
            return;
        }

        // Keeps a set that is already playing from being restarted, since setProgress calls this
        // on every update.
        if (!animatorSet.isRunning() && !animatorSet.isStarted()) {
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }

    /**
     * 监听生命周期
     */
    public void observeLifecycle(LifecycleOwner owner) {
        // Binds at most once; once bound, detach no longer stops the animators and only ON_DESTROY
        // does.
        if (null != owner && !lifecycleBound) {
            lifecycleBound = true;
            owner.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroyView() {
        stopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only views with no lifecycle owner pause on detach; bound views rely on ON_DESTROY
        // instead.
        if (!lifecycleBound && animatorSet.isStarted()) {
            restartOnAttach = true;
            stopAnimation();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipped until there is a positive score and a laid-out size, since the mask bitmap and
        // wave ranges depend on the size.
        if (progress <= 0 || !laidOut) {
            return;
        }

        // 绘制圆点
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeWidth * 3 / 2f, fillPaint);


        // Draw wave
        backWavePath.reset();
        // Each loop pass adds one cycle of two quadratic halves, rising then falling, each
        // halfWaveLength wide. With waveLength equal to a width of 200, the loop runs for i =
        // -200, 0 and 200, three cycles from the start point, so a start shifted anywhere between
        // -200 and 0 still covers the view.
        int halfWaveLength = waveLength / 2;
        backWavePath.moveTo(0, 0);
        backWavePath.lineTo(-waveLength + waveShiftX, waveY);
        for (int i = -waveLength; i < waveLength + viewWidth; i += waveLength) {
            backWavePath.rQuadTo(halfWaveLength / 2, -waveAmplitude, halfWaveLength, 0);
            backWavePath.rQuadTo(halfWaveLength / 2, waveAmplitude, halfWaveLength, 0);
        }
        // Closes the shape down to the bottom corners so everything below the wave line is filled.
        backWavePath.lineTo(viewWidth, viewHeight);
        backWavePath.lineTo(0, viewHeight);
        backWavePath.lineTo(-waveLength + waveShiftX, waveY);
        backWavePath.close();


        frontWavePath.reset();
        halfWaveLength = waveLength / 2;
        frontWavePath.moveTo(0, 0);
        // Same shape as the back wave but shifted by waveOffsetX, so the two crests move out of
        // phase.
        frontWavePath.lineTo(-waveLength + waveOffsetX, waveY);
        for (int i = -waveLength; i < waveLength + viewWidth; i += waveLength) {
            frontWavePath.rQuadTo(halfWaveLength / 2, -waveAmplitude, halfWaveLength, 0);
            frontWavePath.rQuadTo(halfWaveLength / 2, waveAmplitude, halfWaveLength, 0);
        }
        frontWavePath.lineTo(viewWidth, viewHeight);
        frontWavePath.lineTo(0, viewHeight);
        frontWavePath.lineTo(-waveLength + waveOffsetX, waveY);
        frontWavePath.close();

        // Drawing into a separate layer lets the DST_IN mask cut only the waves and not the disc
        // already on the canvas.
        int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        // 汤球的渐变色
        if (waveGradient != null) {
            wavePaint.setShader(waveGradient);
        }

        canvas.drawPath(backWavePath, wavePaint);
        canvas.drawPath(frontWavePath, wavePaint);

        // 设置混合模式
        bitmapPaint.setXfermode(dstInXfermode);
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        bitmapPaint.setXfermode(null);

        // 重置画笔着色器
        if (waveGradient != null) {
            wavePaint.setShader(null);
        }

        // Composites the clipped waves back over the disc.
        canvas.restoreToCount(sc);


        if (showText) {
            ringPaint.setShader(null);
            // The full ring is drawn in a flat colour at radius half width minus half stroke,
            // keeping the stroke inside the bounds; the arc then reuses the paint with the sweep
            // gradient.
            ringPaint.setColor(ringColor);
            // Custom ring
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeWidth / 2, ringPaint);

            ringPaint.setShader(sweepGradient);

            ringPaint.setColor(arcColor);
            ringPaint.setStrokeCap(Paint.Cap.ROUND);
            arcRect.left = (strokeWidth / 2);
            arcRect.top = (strokeWidth / 2);
            arcRect.right = (viewWidth - strokeWidth / 2);
            arcRect.bottom = (viewHeight - strokeWidth / 2);

            // Starts at 12 o'clock and sweeps clockwise; integer maths gives e.g. 45 * 360 / 100 =
            // 162 degrees.
            canvas.drawArc(arcRect, -90, progress * 360 / 100, false, ringPaint);

            textPaint.setTextSize(numTextSize);
            // The number and 分 are measured at their own sizes so the pair can be centred together
            // at x = (width - numberWidth - signWidth) / 2.
            float numberRightLength = textPaint.measureText(progress + "");

            textPaint.setTextSize(scoreTextSize);
            float scoreLength = textPaint.measureText("分");
            // Draw number
            textPaint.setTextSize(numTextSize);
            // The baseline puts the text's vertical centre at 65% of the height; subtracting the
            // mean of ascent, which is negative, and descent moves from that centre to the
            // baseline.
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // 基线
            float baseLine = viewHeight * 0.65f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
            canvas.drawText(progress + "", (viewWidth - numberRightLength - scoreLength) / 2f, baseLine, textPaint);

            // Draw sign
            textPaint.setTextSize(scoreTextSize);
            // The sign starts right after the number's measured width, on the same baseline.
            canvas.drawText("分", (viewWidth - numberRightLength - scoreLength) / 2f + numberRightLength, baseLine, textPaint);
        }

    }

    /**
     * Every layout recreates the mask bitmap and resets the wave length to the width, the progress
     * range to the height down to half the height, and the wave animators to 0 to width. With
     * height 200 and progress 40, waveY = (1 - 0.4) * 200 = 120.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        createMaskBitmap();
        waveLength = (int) viewWidth;
        progressAnimator.setIntValues((int) viewHeight, (int) viewHeight / 2);
        amplitudeAnimator.setIntValues(0, (int) viewHeight / 2);
        primaryWaveAnimator.setIntValues(0, waveLength);
        secondaryWaveAnimator.setIntValues(0, waveLength);

        waveAmplitude = (int) viewHeight / 6;
        waveY = (int) ((1 - progress / 100f) * viewHeight);
        if (!autoLoad) {
            waveY = (int) ((1 - progress / 100f) * viewHeight);
        }
        laidOut = true;
        // A non-null sweepGradient means setProgress already ran, possibly with an older size;
        // running it again rebuilds the gradients for the new size.
        if (changed && sweepGradient != null) {
            setProgress(progress);
        }
    }

    /**
     * Bands: 0–30 yellow, 31–60 orange, 61–100 red, each setting fill, ring and arc colours and a
     * wave gradient. Values outside 0–100 match no band, keep the previous fill and wave gradient,
     * and build the sweep gradient from zero, fully transparent colours. With autoLoad, waveY is
     * left to the progress animator.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        int startColor = 0;
        int endColor = 0;
        if (!autoLoad) {
            waveY = (int) ((1 - progress / 100f) * viewHeight);
        }
        if (progress >= 0 && progress <= 30) {
            // 黄色
            startColor = Color.parseColor("#B8FFCC33");
            endColor = Color.parseColor("#B8FFCC33");
            fillColor = Color.parseColor("#FFF6E5");
            ringColor = Color.parseColor("#FFF6E5");
            arcColor = Color.parseColor("#FFE28E");
            waveGradient = new LinearGradient(0, viewHeight,
                    viewWidth, viewHeight,
                    new int[]{endColor, startColor},
                    new float[]{0, 1.0f},
                    Shader.TileMode.CLAMP);

            wavePaint.setShader(waveGradient);

        } else if (progress > 30 && progress <= 60) {
            // 橙色
            startColor = Color.parseColor("#B8F7B733");
            endColor = Color.parseColor("#B8FC4A1A");

            fillColor = Color.parseColor("#FFB46C");
            ringColor = Color.parseColor("#FFDBA8");
            arcColor = Color.parseColor("#FD814F");
            waveGradient = new LinearGradient(0, viewHeight / 2f,
                    viewWidth, viewHeight / 2f,
                    new int[]{endColor, startColor},
                    new float[]{0, 1.0f},
                    Shader.TileMode.CLAMP);

            wavePaint.setShader(waveGradient);
        } else if (progress > 60 && progress <= 100) {
            // 红色
            startColor = Color.parseColor("#B8FF3F30");
            endColor = Color.parseColor("#B8CE5C68");

            fillColor = Color.parseColor("#B8FFD4D1");
            ringColor = Color.parseColor("#FFD4D1");
            arcColor = Color.parseColor("#FE4133");
            waveGradient = new LinearGradient(0, viewHeight,
                    viewWidth, 0,
                    new int[]{endColor, startColor},
                    new float[]{0, 1.0f},
                    Shader.TileMode.CLAMP);

            wavePaint.setShader(waveGradient);
        }


        // Repeating the start colour at both ends leaves no visible seam in the sweep; rotating by
        // -91 degrees moves the gradient's start from 3 o'clock to just before 12 o'clock, where
        // the arc begins.
        int[] colors = new int[]{startColor, endColor, startColor};
        sweepGradient = new SweepGradient(viewWidth / 2f, viewHeight / 2f, colors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(-91, viewWidth / 2f, viewHeight / 2f);

        sweepGradient.setLocalMatrix(matrix);

        fillPaint.setColor(fillColor);
        invalidate();
        // Ends by starting the animators, which does nothing if the set is already running.
        startAnimation();

    }
}
