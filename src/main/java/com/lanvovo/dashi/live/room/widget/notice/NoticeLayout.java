/*
 * Expands and collapses a single-child notice bar by animating its layout height together with its
 * scale and alpha. bindNotice decides whether a notice exists and sets visibility. After the next
 * pre-draw, it also schedules hide() after autoHideTime seconds. The first onSizeChanged records
 * the laid-out height as maxHeight, picks the starting state from defaultShow, and sets the pivot.
 * show() and hide() need that height, so calling show() before the first layout only sets
 * defaultShow. isShown changes only when an animation ends, and the listener gets start and end
 * callbacks for both directions.
 */
package com.lanvovo.dashi.live.room.widget.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;

public class NoticeLayout extends FrameLayout {
    /**
     * In seconds; bindNotice multiplies it by 1000 for postDelayed.
     */
    private static final int DEFAULT_AUTO_HIDE_TIME = 5;
    private View contentView;
    private NoticeToggleListener toggleListener;
    private AnimatorSet hideAnimatorSet;
    private ValueAnimator showAnimator;
    private boolean isShown;
    /**
     * true表示还没计算过公告栏高度
     */
    private boolean needsMeasure = true;
    /**
     * Full height captured on the first onSizeChanged; both animations run between 0 and this
     * value.
     */
    private int maxHeight;
    private int autoHideTime;
    /**
     * 是否默认显示
     */
    private boolean defaultShow;
    /**
     * true表示有公告，需要显示公告，false则不需要显示
     */
    private boolean hasNotice;


    public NoticeLayout(@NonNull Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public NoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public NoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the attributes are absent, the hide time defaults to 5 seconds and the bar starts
        // collapsed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoticeLayout, defStyleAttr, 0);
        autoHideTime = a.getInt(R.styleable.NoticeLayout_nl_auto_hide_time, DEFAULT_AUTO_HIDE_TIME);
        defaultShow = a.getBoolean(R.styleable.NoticeLayout_nl_default_show, false);
        a.recycle();
    }

    /**
     * 显示公告栏，只有{@link #hasNotice}为true时才能显示
     */
    public void show() {
        // hasNotice is set only by bindNotice, so show() does nothing until a non-empty notice has
        // been bound.
        if (!hasNotice) {
            return;
        }
        if (isShown) {
            return;
        }
        // A show already in progress is left to finish rather than restarted; isShown is still
        // false while it runs.
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        // Height animates from 0 to maxHeight, which is only known after the first onSizeChanged;
        // called before layout, the notice is shown at its full height once it is laid out.
        if (needsMeasure) {
            defaultShow = true;
            return;
        }
        // Each frame drives height, scale and alpha from one value. For example, with maxHeight
        // 120, a value of 60 gives height 60, scale 0.5 and alpha 0.5.
        showAnimator = ValueAnimator.ofFloat(0, maxHeight);
        showAnimator.setDuration(250);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                // intValue truncates, so the height only reaches maxHeight exactly on the final
                // frame.
                params.height = f.intValue();
                setLayoutParams(params);
                float scale = f / maxHeight * 1.0f;
                setScaleX(scale);
                setScaleY(scale);
                float alpha = f / maxHeight;
                setAlpha(alpha);
            }
        });
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isShown flips only here, so hide() refuses to run until the expand has fully
                // finished.
                isShown = true;
                if (toggleListener != null) {
                    toggleListener.onShowEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (toggleListener != null) {
                    toggleListener.onShowStart();
                }
            }
        });
        showAnimator.start();
    }

    /**
     * 返回是否正在显示
     */
    public boolean isShowing() {
        return isShown;
    }

    /**
     * 隐藏公告栏
     */
    public void hide() {
        if (!hasNotice) {
            return;
        }
        if (!isShown) {
            return;
        }
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            return;
        }
        // A fresh set is built on each call, with listeners bound to this run only.
        hideAnimatorSet = new AnimatorSet();
        // Reverses the show animation: height, scale and alpha all fall from maxHeight (1.0) to 0.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(maxHeight, 0);
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = f.intValue();
                setLayoutParams(params);
                float scale = f / maxHeight * 1.0f;
                setScaleX(scale);
                setScaleY(scale);
                float alpha = f / maxHeight;
                setAlpha(alpha);
            }
        });
        widthAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShown = false;
                if (toggleListener != null) {
                    toggleListener.onHideEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (toggleListener != null) {
                    toggleListener.onHideStart();
                }
            }
        });
        hideAnimatorSet.playTogether(widthAnimator);
        // The set's duration is applied to its child, so collapsing takes 300 ms against 250 ms
        // for expanding.
        hideAnimatorSet.setDuration(300);
        hideAnimatorSet.start();
    }

    /**
     * 设置是否有公告
     */
    public void bindNotice(RoomNoticeModel noticeModel) {
        // A null model or an empty notice string both count as no notice, which hides the view
        // with GONE.
        hasNotice = noticeModel != null && !TextUtils.isEmpty(noticeModel.getNotice());
        if (hasNotice) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // 如果初始时需要自动消失，则自动消失
        if (hasNotice) {
            // Waiting for pre-draw means layout has run, so onSizeChanged has already set
            // maxHeight before the timer starts. The listener removes itself, so each bindNotice
            // call arms one timer.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // hide() returns early when the bar is not shown, so a bar that
                            // started collapsed stays collapsed.
                            hide();
                        }
                    }, autoHideTime * 1000);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // No children is accepted; more than one child throws while inflating.
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        if (count > 1) {
            throw new IllegalArgumentException("NoticeLayout只能有一个子View");
        }
        contentView = getChildAt(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // needsMeasure is cleared below, so later size changes, including those caused by the
        // animations' own height updates, never overwrite maxHeight.
        if (needsMeasure) {
            maxHeight = h;
            // Integer division: w = 503 gives 100, and the pivot below becomes 400, roughly four
            // fifths across.
            int leftMargin = w / 5;
            // Unless the layout asks to be shown by default (or show() came before this first
            // layout), the layout height is collapsed to 0 at once and the view starts hidden.
            if (defaultShow) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = maxHeight;
                setLayoutParams(params);
                isShown = true;
            } else {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = 0;
                setLayoutParams(params);
                isShown = false;
            }
            setPivotX(leftMargin * 4);
            // A top pivot makes scaling shrink toward the top edge while the height collapses.
            setPivotY(0);
            needsMeasure = false;
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old. Null is allowed because every
     * callback site checks for it.
     */
    public void setNoticeToggleListener(NoticeToggleListener listener) {
        this.toggleListener = listener;
    }

    /**
     * All methods are empty, so callers override only the events they need.
     */
    public static class NoticeToggleListener {
        public void onShowEnd() {

        }

        public void onHideStart() {

        }

        public void onShowStart() {

        }

        public void onHideEnd() {

        }
    }
}
