/*
 * Bottom drawer that slides its panel up from below the screen and fades in a dim mask, then
 * reverses both to close. attachActivity must run before open: it sets the hidden offset to the
 * screen height and parks the panel there. Without it the offset stays 0 and the panel never
 * moves. open and close each build a fresh AnimatorSet that runs a slide and a fade together. The
 * opened flag and a check on each method's own running set ignore repeated calls. The close
 * button, and a touch on the mask when clickToClose is set, both call close, and ToggleCallback
 * reports each change.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class RoomToolBoxDrawer extends FrameLayout {

    /**
     * onOpened fires when the opening slide starts, and onClosed fires when the closing slide
     * ends.
     */
    public interface ToggleCallback {

        void onOpened();

        void onClosed();
    }

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    /**
     * 遮挡层
     */
    protected View dimMask;

    /**
     * 抽屉面板
     */
    private View drawerPanel;

    /**
     * 当前抽屉是已打开或已关闭
     */
    private boolean opened;

    /**
     * 动画效果 - 隐藏
     */
    private AnimatorSet showAnimator;
    /**
     * 动画效果 - 显示
     */
    private AnimatorSet hideAnimator;

    /**
     * 隐藏的偏移量, 其实就是屏幕的高, 因为抽屉显示和隐藏是一个底部到顶部的效果
     */
    private int hiddenOffset;

    /**
     * 视图的高度, 紧跟布局大小定
     */
    private int viewHeight;

    private ToggleCallback toggleCallback;

    /**
     * This is read only once, in bindListeners during construction, so changing it later neither
     * adds nor removes the mask touch listener.
     */
    protected boolean clickToClose = true;

    public RoomToolBoxDrawer(@NonNull Context context) {
        super(context);

        initView();
    }

    public RoomToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RoomToolBoxDrawer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Inflation comes first so that bindViews can find the mask, close button and panel, which
     * bindListeners then uses.
     */
    private void initView() {
        inflateView();

        bindViews(this);

        bindListeners();
    }

    private void bindListeners() {
        // A clickable panel consumes taps itself rather than passing them to views behind it.
        drawerPanel.setClickable(true);
        closeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                close();
            }
        });
        if (clickToClose) {
            // Any touch event on the mask closes the drawer and is consumed; further events in the
            // same gesture hit close's own guards.
            dimMask.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    close();
                    return true;
                }
            });
        }
    }


    public void open() {
        if (opened) {
            return;
        }
        //如果正在打开,就不干啥了
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        // The opening set is kept in hideAnimator, the field the running check above reads.
        hideAnimator = new AnimatorSet();
        // The panel slides from hiddenOffset to 0 over 250 ms; with a 2000 px screen, translationY
        // goes from 2000 to 0.
        ValueAnimator upAnimator = ValueAnimator.ofFloat(hiddenOffset, 0);
        upAnimator.setDuration(250);
        upAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawerPanel.setTranslationY(value);
            }
        });

        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // opened becomes true when the slide starts, not when it ends, so isOpened already
                // reports open during the animation.
                opened = true;
                if (toggleCallback != null) {
                    toggleCallback.onOpened();
                }
            }
        });

        // The mask fades from 0 to 1 over 350 ms, so it keeps fading for 100 ms after the panel
        // arrives.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1f);
        alphaAnimator.setDuration(350);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
        // The mask is made visible only as its fade starts, because attachActivity and close leave
        // it GONE.
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            private void showDimMask() {
                dimMask.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showDimMask();
            }
        });
        hideAnimator.playTogether(upAnimator, alphaAnimator);
        hideAnimator.start();
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Inflates the tool box layout into this view; an override must supply a layout in which
     * bindViews still finds the mask, close button and panel.
     */
    protected View inflateView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.live_room_tool_box_view,
                this, true);
    }

    protected void bindViews(View content) {
        this.dimMask = content.findViewById(R.id.dim_mask);
        this.closeButton = (ImageView) content.findViewById(R.id.drawer_close);
        this.drawerPanel = content.findViewById(R.id.drawer);
    }

    /**
     * 关闭
     */
    public void close() {
        //如果不是显示状态了,就没必要干嘛了
        if (!opened) {
            return;
        }
        //如果正在关闭,就不干啥了
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }

        // The closing set is kept in showAnimator, the field the running check above reads.
        showAnimator = new AnimatorSet();
        // The slide runs for 200 ms, from the translationY of this drawer view to hiddenOffset,
        // moving the panel back below the screen.
        ValueAnimator downAnimator = ValueAnimator.ofFloat(getTranslationY(), hiddenOffset);
        downAnimator.setDuration(200);
        downAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawerPanel.setTranslationY(value);
            }
        });
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // opened is cleared only when the slide ends, so open is ignored until the panel
                // is hidden, and onClosed fires after that.
                opened = false;
                if (toggleCallback != null) {
                    toggleCallback.onClosed();
                }
            }
        });

        // The mask fades out over 300 ms, 100 ms longer than the slide, so onClosed arrives while
        // the mask is still fading.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0);
        alphaAnimator.setDuration(300);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            private void hideDimMask() {
                dimMask.setVisibility(GONE);
            }

            // Hiding the mask on cancel as well as on end means an interrupted fade also leaves it
            // GONE, not visible and catching touches.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideDimMask();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideDimMask();
            }
        });
        showAnimator.playTogether(downAnimator, alphaAnimator);
        showAnimator.start();
    }


    /**
     * This records the screen height as hiddenOffset and resets the drawer to its closed look:
     * mask transparent and gone, panel moved off screen.
     */
    public void attachActivity(Activity activity) {
        this.hiddenOffset = DensityUtils.getScreenHeight(activity);

        dimMask.setAlpha(0);
        dimMask.setVisibility(GONE);
        drawerPanel.setTranslationY(hiddenOffset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The laid-out height is stored on each size change.
        this.viewHeight = h;
    }

    public void setToggleCallback(ToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }
}
