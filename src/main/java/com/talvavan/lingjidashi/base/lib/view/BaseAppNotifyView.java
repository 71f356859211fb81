/*
 * Shows a banner that drops in from the top of an activity's window and slides back out after a
 * delay. The static show builds the view, binds text and avatar, and measures it. It then adds the
 * view to the activity's WindowManager as a top-aligned translucent window and posts ShowRunnable,
 * which installs a callback and starts slideIn. bind arms a one-shot pre-draw listener that
 * schedules slideOut after autoHideTime seconds; when slide-out ends, the callback removes the
 * window. Both animations move only consultView, between hiddenTranslationY, which onSizeChanged
 * sets, and statusBarHeight.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import mmc.image.ImageLoader2;

public class BaseAppNotifyView extends FrameLayout {
    /**
     * Seconds before the banner slides out on its own; bind multiplies autoHideTime by 1000 for
     * postDelayed, so 5 becomes 5000 ms.
     */
    private static final int DEFAULT_HIDE_TIME = 5;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private TextView contentText;
    private ImageView avatarView;
    private View consultView;
    private int height;
    private String content = "";
    private String avatarUrl = "";
    private int autoHideTime;
    /**
     * Resting translationY of consultView once shown, so the panel sits just below the status bar;
     * it is also part of the hidden offset.
     */
    private int statusBarHeight;

    public interface NotifyCallback {
        void onDismiss();

        void onShow();
    }

    /**
     * @param activity 页面的activity
     * @param content  显示的内容
     */
    public static void show(Activity activity, String content, String avatarUrl, View.OnClickListener listener) {
        int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        BaseAppNotifyView view = new BaseAppNotifyView(activity);
        view.bind(activity, statusBarHeight, content, avatarUrl);
        view.setClick(listener);
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the inflated layout reports its natural
        // height before any window exists to size it.
        view.measure(0, 0);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window is taller than the content by the status bar height because consultView is
        // translated down by statusBarHeight when shown; a 60 px bar plus 150 px of content gives
        // a 210 px window.
        layoutParams.height =
            statusBarHeight + view.getMeasuredHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP;

        WindowManager manager = activity.getWindowManager();
        manager.addView(view, layoutParams);

        // Posted rather than run directly, so slideIn starts later from the UI thread's queue,
        // after addView has been handed the view.
        view.post(new ShowRunnable(view, activity, manager));
    }

    /**
     * Starts the banner once dequeued and ties its removal from the WindowManager to the end of
     * slide-out.
     */
    static class ShowRunnable implements Runnable {
        final BaseAppNotifyView view;
        final Activity activity;
        final WindowManager windowManager;

        ShowRunnable(BaseAppNotifyView view, Activity activity, WindowManager windowManager) {
            this.view = view;
            this.activity = activity;
            this.windowManager = windowManager;
        }

        @Override
        public void run() {
            // Set before slideIn because onShow is fired from the animation's start.
            view.setCallback(new NotifyCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    // Remove the window once it has slid out, unless the page is closing
                    if (!activity.isFinishing()) {
                        windowManager.removeViewImmediate(view);
                    }
                }
            });
            view.slideIn();
        }
    }

    public void setClick(View.OnClickListener listener) {
        consultView.setOnClickListener(listener);
    }

    private void updateContent() {
        contentText.setText(content);
        ImageLoader2.getInstance().loadImage(activity, avatarUrl, avatarView, -1);
    }

    private Activity activity;

    /**
     * Negative offset that puts consultView fully above the window; it stays 0 until onSizeChanged
     * computes it.
     */
    private int hiddenTranslationY;

    /**
     * Run by every constructor. Without attributes, as when show creates the view, the auto-hide
     * time stays 5 seconds and defaultShow stays false.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        autoHideTime = DEFAULT_HIDE_TIME;
        defaultShow = false;
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.BaseAppNotifyView, defStyle, 0);
            autoHideTime = typedArray.getInt(R.styleable.BaseAppNotifyView_cv_auto_hide_time, DEFAULT_HIDE_TIME);
            defaultShow = typedArray.getBoolean(R.styleable.BaseAppNotifyView_cv_default_show, false);
            typedArray.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.base_app_notify_pop, this, true);
        // Lookups run after inflate because the layout is attached under this view.
        findViews(this);
        updateContent();
    }

    private void findViews(View parent) {
        contentText = parent.findViewById(R.id.content);
        avatarView = parent.findViewById(R.id.avatar);
        consultView = parent.findViewById(R.id.consult_view);
    }

    public BaseAppNotifyView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public BaseAppNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseAppNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Set when the show animation starts and cleared only when the hide animation ends, so it
     * stays true throughout slide-out.
     */
    private boolean visible;

    public void slideIn() {
        // A second call while the show animation is running is ignored rather than restarted.
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        showAnimator = new AnimatorSet();
        // With a 200 px view and a 60 px status bar, hiddenTranslationY is -260, so the panel
        // travels from -260 to 60 over 400 ms.
        ValueAnimator translateAnimator = ValueAnimator.ofInt(hiddenTranslationY, statusBarHeight);
        translateAnimator.setDuration(400);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) animation.getAnimatedValue();
                consultView.setTranslationY(v);
            }
        });
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored here because onSizeChanged leaves consultView GONE.
                consultView.setVisibility(VISIBLE);
                visible = true;
                if (callback != null) {
                    callback.onShow();
                }
            }
        });
        showAnimator.play(translateAnimator);
        showAnimator.start();
    }

    public boolean isVisible() {
        return visible;
    }

    public void slideOut() {
        // A second call while the hide animation is running is ignored.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        hideAnimator = new AnimatorSet();
        ValueAnimator translateAnimator = ValueAnimator.ofInt(statusBarHeight, hiddenTranslationY);
        translateAnimator.setDuration(300);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) animation.getAnimatedValue();
                consultView.setTranslationY(v);
            }
        });
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only after the panel is off screen; onDismiss then lets ShowRunnable drop
                // the window.
                consultView.setVisibility(GONE);
                visible = false;
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        hideAnimator.play(translateAnimator);
        hideAnimator.start();
    }

    /**
     * Read from the cv_default_show attribute; when true, the first bind also schedules a slideIn
     * 2 seconds later.
     */
    private boolean defaultShow;

    /**
     * Limits that delayed slideIn to the first bind.
     */
    private boolean firstShow = true;

    public BaseAppNotifyView bind(Activity activity, int statusBarHeight, String content, String avatarUrl) {
        if (defaultShow && firstShow) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideIn();
                }
            }, 2000);
            firstShow = false;
        }
        this.statusBarHeight = statusBarHeight;
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.content = content;
        updateContent();
        // The auto-hide countdown starts only when the view is about to be drawn, not when bind
        // runs, which in show happens before the window is added.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so it schedules a single
                // slideOut; returning true lets the draw go ahead.
                getViewTreeObserver().removeOnPreDrawListener(this);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideOut();
                    }
                }, autoHideTime * 1000);
                return true;
            }
        });
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        // The hidden offset covers the view height plus the status bar, so a panel that rests at
        // statusBarHeight ends up fully above the top edge.
        hiddenTranslationY = -(this.height + statusBarHeight);
        // Any size change resets the panel to hidden and out of view; slideIn makes it visible
        // again.
        consultView.setVisibility(GONE);
        consultView.setTranslationY(hiddenTranslationY);
    }

    private NotifyCallback callback;

    /**
     * Only one callback is kept, and a later call replaces the earlier one, as ShowRunnable does.
     */
    public void setCallback(NotifyCallback callback) {
        this.callback = callback;
    }
}
