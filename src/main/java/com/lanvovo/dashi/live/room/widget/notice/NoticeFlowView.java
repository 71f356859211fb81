/*
 * Shows a room notice bubble over a dimmed mask, animating both in and out. show() and hide() each
 * build a new AnimatorSet that scales flowView around a fixed pivot while fading dimMask; they
 * check the running sets so repeated calls don't stack, flip isVisibleFlow and report to
 * FlowCallback. bindNotice sets the text and, for the first notice when defaultShow is set,
 * schedules a delayed show and a later auto-hide. updateCallNotice and updateMicNotice swap in a
 * red-highlighted variant of the notice and restore the plain noticeContent afterwards. Each size
 * change puts the mask and bubble back to hidden.
 */
package com.lanvovo.dashi.live.room.widget.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.lanvovo.dashi.live.room.widget.danmu.Recyclable;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.ActivityHandler;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import oms.mmc.util.AppHelper;

public class NoticeFlowView extends FrameLayout implements Recyclable {
    /**
     * In seconds; read only when XML attributes are supplied but nfv_auto_hide_time is absent.
     */
    private static final int defaultAutoHideTime = 5;
    // 自动隐藏时间
    private int autoHideSeconds;
    // 用于标记自动隐藏是否被取消 / 真实状态
    private boolean autoHideEnabled = true;
    // 关闭按钮点击后为false，自动隐藏后为true
    private boolean allowAutoShow = true;
    // 第一次显示
    private boolean isFirstNotice = true;
    // 收到首条公告时是否自动显示
    private boolean defaultShow;

    private ImageView closeButton;
    private TextView noticeText;

    /**
     * The bubble that is scaled in and out; GONE whenever isVisibleFlow is false after a finished
     * hide.
     */
    private View flowView;
    private int viewHeight;
    private View dimMask;
    private FlowCallback callback;
    /**
     * Both sets are kept only so show() and hide() can tell whether an animation is still running.
     */
    private AnimatorSet showAnimatorSet;
    private AnimatorSet hideAnimatorSet;
    private String noticeContent = "";
    /**
     * True from the start of the show animation until the end of the hide scale animation.
     */
    private boolean isVisibleFlow;
    private int topInset;
    private int translationOffset;
    /**
     * Lets updateCallNotice restore the plain text once, only after a call-styled text was set.
     */
    private boolean inCall;

    public NoticeFlowView(@NonNull Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public NoticeFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public NoticeFlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Falls back to the default title when the notice is empty. Called again on every bindNotice,
     * so the close listener is set anew each time and replaces the previous one.
     */
    private void initNoticeViews() {
        if (TextUtils.isEmpty(noticeContent)) {
            noticeContent = getContext().getString(R.string.live_room_notice_default_title);
        }
        noticeText.setText(noticeContent);

        closeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Close passes true into hide, and that value reaches FlowCallback.onHide.
                allowAutoShow = false;
                hide(true);
            }
        });
    }

    /**
     * Kept as one field so hide() can remove exactly the instance that show() posted.
     */
    private final Runnable autoHideRunnable = this::onAutoHide;

    private void onAutoHide() {
        // The runnable can fire after a hide has already finished; skipping it then avoids a
        // second hide animation and a repeated onHide.
        if (!isShowing()) {
            return;
        }
        allowAutoShow = true;
        hide(false);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this FrameLayout. bindViews
     * must run before initNoticeViews, which uses noticeText and closeButton.
     */
    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NoticeFlowView, defStyleAttr, 0);
            autoHideSeconds = typedArray.getInt(R.styleable.NoticeFlowView_nfv_auto_hide_time, defaultAutoHideTime);
            defaultShow = typedArray.getBoolean(R.styleable.NoticeFlowView_nfv_default_show, false);
            typedArray.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_notice_flow_view, this, true);
        bindViews(this);

        initNoticeViews();
    }

    private void bindViews(View contentView) {
        closeButton = contentView.findViewById(R.id.close);
        noticeText = contentView.findViewById(R.id.notice);
        flowView = contentView.findViewById(R.id.flow_view);
        dimMask = contentView.findViewById(R.id.dim_mask);
    }

    /**
     * 重置状态
     */
    @Override
    public void reset() {
        // hide() also sets autoHideEnabled false, so it is set back to true afterwards. Restoring
        // isFirstNotice lets the next bindNotice schedule the default show again.
        hide(false);
        isFirstNotice = true;
        autoHideEnabled = true;
    }

    public void show() {
        // A second call during the 400 ms show is ignored. Cancelling a running hide still fires
        // its end listeners, so onHide is reported and the views are set GONE before this show's
        // start listeners make them visible again.
        if (showAnimatorSet != null && showAnimatorSet.isRunning()) {
            return;
        }
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            hideAnimatorSet.cancel();
        }
        showAnimatorSet = new AnimatorSet();

        // Scaling grows from a point 15 dp and 17 dp inside the bubble's top-left corner, not from
        // its center.
        flowView.setPivotX(AppHelper.dp2px(getContext(), 15.0F));
        flowView.setPivotY(AppHelper.dp2px(getContext(), 17.0F));

        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1f);
        scaleAnimator.setDuration(400);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                final Float value = (Float) animation.getAnimatedValue();
                flowView.setScaleX(value);
                flowView.setScaleY(value);
            }
        });
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Show listeners run when start() is called, as there is no start delay, so the
                // bubble is visible and onShow is reported at once.
                flowView.setVisibility(VISIBLE);
                isVisibleFlow = true;
                if (callback != null) {
                    callback.onShow();
                }
            }
        });

        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1f);
        alphaAnimator.setDuration(400);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                final Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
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
        showAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
        showAnimatorSet.start();

        // Example: right after reset() no timer is posted; once any hide() has run, a later show()
        // hides itself again after 3000 ms unless hide() removes the runnable first.
        if (!autoHideEnabled) {
            postDelayed(autoHideRunnable, 3000L);
        }
    }

    /**
     * The resource formats noticeContent into a longer text; removing every occurrence of
     * noticeContent leaves only the added words, which setSpanText colors red. In a call the
     * bubble is also shown.
     */
    public void updateCallNotice(IMRoomInfoModel model) {
        if (model.getVoc() != null && model.getVoc().isCall()) {
            inCall = true;
            String noticeNew = getContext().getString(R.string.live_room_notice_tea_call_phone, noticeContent);
            String targetTxt = noticeNew.replace(noticeContent, "");
            TextViewUtils.setSpanText(getContext(), noticeText, noticeNew, targetTxt, R.color.base_txt_color_red);
            show();
        } else {
            // Outside a call the text is restored only if the call text was set, so a mic-off text
            // set meanwhile is not overwritten.
            if (inCall) {
                inCall = false;
                noticeText.setText(noticeContent);
            }
        }
    }

    public void updateMicNotice(IMRoomInfoModel model, IMControlmicModel controlmicModel) {
        if (controlmicModel == null) {
            return;
        }
        // Only mic events for the host's uid change the text; "on" restores the plain notice and
        // "off" highlights the close-mic wording in red as in updateCallNotice.
        if (model.getHostInfo().getUid().equals(controlmicModel.getUid())) {
            boolean isOffline = "off_line".equals(controlmicModel.getEvent());
            boolean isOn = "on".equals(controlmicModel.getEvent());
            boolean isOff = "off".equals(controlmicModel.getEvent());
            boolean isReconnect = controlmicModel.getEvent().equals("reconntect");

            if (isOn) {
                noticeText.setText(noticeContent);
            }

            if (isOff) {
                String noticeNew = getContext().getString(R.string.live_room_notice_tea_close_mic, noticeContent);
                String targetTxt = noticeNew.replace(noticeContent, "");
                TextViewUtils.setSpanText(getContext(), noticeText, noticeNew, targetTxt, R.color.base_txt_color_red);
            }

        }
    }

    public boolean isShowing() {
        return isVisibleFlow;
    }

    /**
     * The pending show timer is removed even when a hide is already running. There is no isShowing
     * check, so calling this while hidden still animates and reports onHide.
     */
    public void hide(boolean auto) {
        removeCallbacks(autoHideRunnable);
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            return;
        }
        autoHideEnabled = false;
        hideAnimatorSet = new AnimatorSet();

        flowView.setPivotX(AppHelper.dp2px(getContext(), 15.0F));
        flowView.setPivotY(AppHelper.dp2px(getContext(), 17.0F));

        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0);
        // Scale takes 300 ms and alpha 400 ms, so the bubble turns GONE and onHide fires at 300 ms
        // while the mask fades for 100 ms more; the set counts as running for the full 400 ms.
        scaleAnimator.setDuration(300);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                final Float value = (Float) animation.getAnimatedValue();
                flowView.setScaleX(value);
                flowView.setScaleY(value);
            }
        });
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flowView.setVisibility(GONE);
                isVisibleFlow = false;
                if (callback != null) {
                    callback.onHide(auto);
                }
            }
        });

        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimator.setDuration(400);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                final Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {

            private void hideDimMask() {
                dimMask.setVisibility(GONE);
            }

            // Hiding the mask on cancel too keeps it from staying visible at partial alpha when
            // show() cancels this set.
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
        hideAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
        hideAnimatorSet.start();
    }

    public void bindNotice(RoomNoticeModel model) {
        // The context is cast to Activity, so this view must be created from an Activity. The
        // first show comes 2000 ms later; isFirstNotice is then false, which lets the pre-draw
        // listener below run its auto-hide branch.
        if (defaultShow && isFirstNotice) {
            new ActivityHandler((android.app.Activity) getContext())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            show();
                        }
                    }, 2000L);
            isFirstNotice = false;
        }

        noticeContent = model.getNotice();
        initNoticeViews();

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Returning true lets the current draw pass go on. While isFirstNotice is true the
                // listener also stays registered, so it runs again before every later draw.
                if (isFirstNotice) {
                    return true;
                } else {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                }

                // With the default of 5 seconds the hide is posted for 5000 ms after the next
                // draw, so a notice shown at 2000 ms stays up for about 3 seconds.
                if (autoHideEnabled) {
                    new ActivityHandler((android.app.Activity) getContext())
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-checked when it runs because any hide in between, such as
                                    // a close click, sets autoHideEnabled false and so drops this
                                    // delayed hide.
                                    if (!autoHideEnabled) {
                                        return;
                                    }
                                    hide(false);
                                }
                            }, autoHideSeconds * 1000);
                }

                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a configured bottom height of 50 gives a downward translation of 60 dp in
        // pixels.
        viewHeight = h;
        topInset = DensityUtils.getStatusBarHeight((Activity) getContext());
        translationOffset = AppHelper.dp2px(getContext(), ConfigHolder.getConfig().getBottomHeight() + 10);

        // Mask alpha goes to 0 so the next show's fade starts from transparent.
        dimMask.setAlpha(0);
        dimMask.setVisibility(GONE);
        flowView.setVisibility(GONE);
        flowView.setTranslationY(translationOffset);
    }

    public void setCallback(FlowCallback callback) {
        this.callback = callback;
    }

    /**
     * onShow fires at the start of the show animation; onHide receives the flag passed to hide()
     * and fires when its scale animation ends or is cancelled.
     */
    public interface FlowCallback {

        void onShow();

        void onHide(boolean auto);
    }
}
