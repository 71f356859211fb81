/*
 * Hosts a bottom drawer of tabbed fragment pages over a dim mask, and animates the drawer in and
 * out. The constructors inflate the layout, look up its child views and attach the mask's touch
 * handler. setupViewPager then fills the pager and links it to the tab indicator, and
 * prepareForActivity parks the drawer one screen height below its resting place. show and hide
 * slide the drawer and fade the mask together, share the opened flag and report to an optional
 * DrawerToggleCallback. prepareForActivity must run before show; until then the hidden offset is
 * zero and the drawer has nowhere to slide from.
 */
package com.lanvovo.dashi.reward.drawer;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.reward.R;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * 自定义控制器
 * 主要功能
 *
 * 1. 设置viewpager，关联tab
 * 2. 控制器显示时的过渡动画及控制器布局的背景mask（半透明浅色背景）
 * 3. 控制器隐藏的过渡动画
 */

public class IngotDrawerGroup extends FrameLayout {

    private ControllerViewPager viewPager;
    /**
     * Built by setupViewPager and null before that call, so getFragment fails until the pager has
     * been set up.
     */
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Tip text that the ask icon toggles; hide sets it GONE whenever the drawer starts closing.
     */
    private TextView tipView;

    private ControllerTab tab;

    /**
     * Backdrop faded with alpha and set GONE while closed, so it takes no touches then.
     */
    protected View dimMask;
    /**
     * The sliding panel; only its translationY is animated, between hiddenTranslationY and 0.
     */
    private View drawer;
    /**
     * 控制器外层边框点击事件开关标记
     */
    protected boolean dismissOnTouch = true;

    private int height;
    /**
     * Pixel offset of the closed drawer, set to the screen height by prepareForActivity; it stays
     * 0 until then.
     */
    private int hiddenTranslationY;

    public IngotDrawerGroup(@NonNull Context context) {
        super(context);
        init();
    }

    public IngotDrawerGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IngotDrawerGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: bindViews needs the inflated children, and setupTouchListener uses the
     * dimMask and drawer that bindViews found.
     */
    private void init() {
        inflateView();
        bindViews(this);
        setupTouchListener();
    }

    /**
     * 给控制器外层设置点击onTouch 关闭监听器
     */
    private void setupTouchListener() {
        // Being clickable, the drawer consumes touches that land on it instead of letting them
        // reach views beneath it.
        drawer.setClickable(true);
        // The flag is read only here, during construction, so changing it later neither adds nor
        // removes the listener.
        if (dismissOnTouch) {
            dimMask.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Every event of a gesture calls hide, but the opened and running-animation
                    // checks in hide make the repeats return early; returning true consumes the
                    // whole gesture.
                    hide();
                    return true;
                }
            });
        }
    }

    /**
     * 绑定viewpager
     */
    public void setupViewPager(FragmentManager fragmentManager, List<TabItemWithDotModel> tabs, ViewPager.SimpleOnPageChangeListener pageChangeListener) {
        // Each call builds a new adapter and adds another page-change listener, so repeated calls
        // stack listeners on the pager.
        fragmentAdapter = new BaseFragmentAdapter(fragmentManager, getContext());
        for (int i = 0; i < tabs.size(); i++) {

            // Page names combine the tab view's id with the page index; tab must already be bound
            // by bindViews.
            String fragmentName = BaseFragmentAdapter.makeFragmentName(tab.getId(), i);
            TabItemModel model = tabs.get(i);
            fragmentAdapter.addTab(fragmentName, model.getFragment(), model.getBundle(), model.getTitle());
        }
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        TabWithDotNavigator navigator = new TabWithDotNavigator(getContext());
        navigator.bindViewPager(viewPager, tabs);
        navigator.setAdjustMode(false);
        tab.setNavigator(navigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the tab highlight follows swipes.
        ViewPagerHelper.bind(tab, viewPager);
    }

    /**
     * Kept so show can tell whether an opening animation is still running.
     */
    private AnimatorSet showAnimatorSet;

    /**
     * 打开控制器的过渡动画
     */
    public void show() {
        // opened turns true as soon as the opening slide starts, so a second call during the
        // animation also stops here.
        if (opened) {
            return;
        }
        if (showAnimatorSet != null && showAnimatorSet.isRunning()) {
            return;
        }
        showAnimatorSet = new AnimatorSet();
        // Slides from the parked offset to 0; with a 1920 px screen, for example, the drawer rises
        // 1920 px in 250 ms.
        ValueAnimator translationValueAnimator = ValueAnimator.ofFloat(hiddenTranslationY, 0);
        translationValueAnimator.setDuration(250);
        translationValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawer.setTranslationY(value.floatValue());
            }
        });
        translationValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Set at the start rather than the end, so hide can interrupt a drawer that is
                // still opening and show is not restarted.
                opened = true;
                if (toggleCallback != null) {
                    toggleCallback.onDrawerShow();
                }
            }
        });
        // The mask fade runs 350 ms and outlasts the 250 ms slide, so the backdrop reaches full
        // alpha after the drawer has arrived.
        ValueAnimator alphaValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaValueAnimator.setDuration(350);
        alphaValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value.floatValue());
            }
        });
        alphaValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The mask becomes visible before its alpha rises, because prepareForActivity and
                // hide leave it GONE.
                showDimMask();
            }

            private void showDimMask() {
                dimMask.setVisibility(VISIBLE);
            }
        });

        showAnimatorSet.playTogether(translationValueAnimator, alphaValueAnimator);
        showAnimatorSet.start();
    }

    /**
     * True from the start of an opening slide until the end of a closing slide; it guards both
     * show and hide.
     */
    private boolean opened;

    public boolean isOpened() {
        return opened;
    }

    private AnimatorSet hideAnimatorSet;

    /**
     * Attaches the layout directly to this FrameLayout, so bindViews can search this view for the
     * children.
     */
    protected View inflateView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        return layoutInflater.inflate(R.layout.reward_ingot_box_group, this, true);
    }

    /**
     * 获取indicator对应fragment
     */
    public Fragment getFragment(int index) {
        // Delegates to the adapter built in setupViewPager; the index follows the order of the
        // tabs list given there.
        return fragmentAdapter.getFragment(index);
    }


    /**
     * 关闭控制器的过渡动画
     */
    public void hide() {
        // hide does nothing unless opened; because opened clears only when the closing slide ends,
        // repeated calls during closing stop at the next check.
        if (!opened) {
            return;
        }
        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            return;
        }

        hideAnimatorSet = new AnimatorSet();
        // Starts from the current offset rather than 0, so closing midway through the opening
        // slide continues from where the drawer is.
        ValueAnimator translationValueAnimator = ValueAnimator.ofFloat(drawer.getTranslationY(), hiddenTranslationY);
        translationValueAnimator.setDuration(200);
        translationValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                drawer.setTranslationY(value.floatValue());
            }
        });
        translationValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only when the 200 ms slide ends; isOpened reports false only after that.
                opened = false;
                if (toggleCallback != null) {
                    toggleCallback.onDrawerHide();
                }
            }
        });
        // The fade takes 300 ms, longer than the slide, so the mask briefly outlives the drawer's
        // movement.
        ValueAnimator alphaValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaValueAnimator.setDuration(300);
        alphaValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dimMask.setAlpha(value.floatValue());
            }
        });
        alphaValueAnimator.addListener(new AnimatorListenerAdapter() {
            // Cancel also hides the mask, so a stopped fade never leaves a half-transparent layer
            // catching touches.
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

            private void hideDimMask() {
                dimMask.setVisibility(GONE);
            }
        });

        hideAnimatorSet.playTogether(translationValueAnimator, alphaValueAnimator);
        hideAnimatorSet.start();

        // Runs as soon as closing starts, not after the animation, so the tip is not left open for
        // the next show.
        tipView.setVisibility(GONE);
    }

    /**
     * 初始化ViewGroup所用到的各种View
     */
    protected void bindViews(View view) {
        dimMask = view.findViewById(R.id.dim_mask);
        drawer = view.findViewById(R.id.drawer);

        // These casts assume the layout declares these ids with these view types; a mismatch fails
        // here with ClassCastException.
        tab = (ControllerTab) view.findViewById(R.id.reward_gift_type);
        viewPager = (ControllerViewPager) view.findViewById(R.id.reward_gift_vp);
        tipView = view.findViewById(R.id.tip_tv);
        ImageView askView = view.findViewById(R.id.ask_iv);
        askView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // Each click toggles the tip between VISIBLE and GONE; INVISIBLE counts as visible
                // and becomes GONE.
                if (tipView.getVisibility() == GONE) {
                    tipView.setVisibility(VISIBLE);
                } else {
                    tipView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * 设置若干view的默认值：隐藏遮罩，抽屉移到屏幕高度之外
     */
    public void prepareForActivity(Activity activity) {
        // A null activity, or one that AppHelper reports gone, is skipped and leaves the previous
        // offset and view state untouched.
        if (activity == null || AppHelper.isActivityGone(activity)) {
            return;
        }
        // Parking the drawer a full screen height down puts it off screen whatever its own height,
        // and the same value is where show starts and hide ends.
        hiddenTranslationY = DensityUtils.getScreenHeight(activity);
        dimMask.setAlpha(0f);
        dimMask.setVisibility(GONE);
        drawer.setTranslationY(hiddenTranslationY);
    }

    public ControllerViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    /**
     * Optional listener; null is allowed because every notification checks for it first.
     */
    private DrawerToggleCallback toggleCallback;

    public void setToggleCallback(DrawerToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    /**
     * onDrawerShow fires when the opening slide starts, and onDrawerHide fires when the closing
     * slide ends.
     */
    public interface DrawerToggleCallback {
        void onDrawerShow();

        void onDrawerHide();
    }
}
