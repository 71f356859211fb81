/*
 * Holds the bar views of a page that wraps an activity's own content in a shared base layout.
 * attachActivity must come first, because attachContent inflates through the stored activity.
 * attachContent then picks the normal or floating-top layout, finds the top bar, container, ad,
 * ad-size and bottom bar views, and places the content in the container. Visibility setters record
 * a flag and also update the view when it exists, so flags set before attachContent are applied
 * once the views are found.
 */
package app.bar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.util.StringUtils;
import oms.mmc.app.MMCApplication;
import oms.mmc.widget.MMCAdSizeView;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * bar控制器
 *
 */
@SuppressLint("NewApi")
public class BarControllerImpl implements BarController {
    // 页面上面top部分
    MMCTopBarView topBar;
    // 页面中间部分
    ViewGroup containerLayout;
    // 页面底部广告部分
    MMCAdView adView;
    // 页面底部adsize部分
    MMCAdSizeView adSizeView;
    // 页面底部bar部分
    MMCBottomBarView bottomBar;
    View contentView;
    View rootView;
    Activity activity;
    boolean showAds = true;
    // 广告是否显示
    boolean adVisible = true;
    // adSizeview是否显示
    boolean adSizeVisible = true;
    // topBar 是否显示
    boolean topBarVisible = true;
    // bottomView 是否显示
    boolean bottomBarVisible = false;
    // titlebar内容是否覆盖
    boolean overlayEnabled = false;

    /**
     * 是否浮动，空出空间，
     */
    boolean floatingTop = false;

    public BarControllerImpl() {

    }

    /**
     * Ignores a null view, which is what every bar field holds before attachContent, so setters
     * can run early without failing.
     */
    private void setViewVisible(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isBottomBarShown() {
        return bottomBarVisible;
    }

    @Override
    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    @Override
    public boolean isTopBarShown() {
        return topBarVisible;
    }

    @Override
    public MMCAdView getAdView() {
        return adView;
    }

    @Override
    public void setTopBarVisible(boolean visible) {
        this.topBarVisible = visible;
        setViewVisible(topBar, visible);
        // The shadow under the top bar follows its visibility; before attachContent findView
        // returns null and that null is skipped.
        setViewVisible(findView(R.id.oms_mmc_top_shadowview), visible);
    }

    @Override
    public void setAdSizeVisible(boolean visible) {
        this.adSizeVisible = visible;
        setViewVisible(adSizeView, visible);
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Needs attachContent to have run; rootView is null before that and this call would throw
        // NullPointerException.
        return (ViewGroup) rootView.findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public void setOverlayEnabled(boolean enabled) {
        this.overlayEnabled = enabled;
    }

    @Override
    public boolean isAdSizeShown() {
        return adSizeVisible;
    }

    /**
     * 广告是否可见。
     */
    @Override
    public boolean isAdShown() {
        return adVisible;
    }

    @Override
    public void setFloatingTop(boolean floating) {
        // Takes effect only if set before attachContent, which reads it once to choose between the
        // two base layouts.
        this.floatingTop = floating;
    }

    @Override
    public void setAdVisible(boolean visible) {
        this.adVisible = visible;
        setViewVisible(adView, visible);
    }

    /**
     * 设置头部标题
     */
    public boolean setTopTitle(int resid) {
        // Returns false when topBar is null, for example before attachContent has inflated the
        // layout.
        if (topBar != null) {
            topBar.getTopTextView().setText(resid);
            return true;
        }
        return false;
    }

    public boolean setTopTitle(CharSequence key) {
        if (topBar != null) {
            topBar.getTopTextView().setText(key);
            return true;
        }
        return false;
    }

    /**
     * Forwards resume to whichever of the ad view and ad-size view exist; onAdPause and
     * onAdDestroy follow the same pattern.
     */
    public void onAdResume() {
        if (adView != null) {
            adView.onResume();
        }
        if (adSizeView != null) {
            adSizeView.onResume();
        }
    }

    public void onAdPause() {
        if (adView != null) {
            adView.onPause();
        }
        if (adSizeView != null) {
            adSizeView.onPause();
        }
    }

    public void onAdDestroy() {
        if (adView != null) {
            adView.onDestroy();
        }
        if (adSizeView != null) {
            adSizeView.onDestroy();
        }
    }

    /**
     * Only the activity is stored; attachContent later inflates through it, so this call must
     * precede attachContent.
     */
    public void attachActivity(Activity activty, Bundle savedInstanceState) {
        this.activity = activty;
    }

    public void attachContent(View content) {
        int topLayoutId = R.layout.oms_mmc_base_layout;
        if (floatingTop){
            topLayoutId = R.layout.oms_mmc_base_layout_float_top;
        }
        this.rootView = LayoutInflater.from(activity).inflate(topLayoutId, null);
        this.contentView = content;
        topBar = findView(R.id.oms_mmc_bottom_mmtopbarview);
        containerLayout = findView(R.id.oms_mmc_base_container_layout);
        bottomBar = findView(R.id.oms_mmc_bottom_mmbottombarview);
        adView = findView(R.id.oms_mmc_bottom_mm_adview);
        adSizeView = findView(R.id.oms_mmc_ads_size);

        // Moves the content's background onto the base layout so it spans the whole page behind
        // the bars, and clears it on the content so it is not drawn twice.
        Drawable cb = contentView.getBackground();
        if (cb != null) {
            // setBackground exists only from API 16; older devices go through the deprecated
            // setBackgroundDrawable.
            if (StringUtils.isAtLeastJellyBean()) {
                findView(R.id.oms_mmc_base_layout).setBackground(cb);
                contentView.setBackground(null);
            } else {
                findView(R.id.oms_mmc_base_layout).setBackgroundDrawable(cb);
                contentView.setBackgroundDrawable(null);
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Assumes the inflated layout contains the container id; otherwise containerLayout is null
        // and this line throws.
        containerLayout.addView(contentView, params);

        // Applies visibility flags that setters may have recorded before the views existed; by
        // default the bottom bar is hidden and the others are shown.
        setViewVisible(adView, adVisible);
        setViewVisible(adSizeView, adSizeVisible);
        setViewVisible(topBar, topBarVisible);
        setViewVisible(bottomBar, bottomBarVisible);


    }

    public View getContentView() {
        return this.contentView;
    }

    /**
     * Returns null when the application is not an MMCApplication; the activity must already be
     * attached.
     */
    MMCApplication getMMCApplication() {
        Application app = activity.getApplication();
        if (app instanceof MMCApplication) return (MMCApplication) app;
        return null;
    }

    public ViewGroup getContainerLayout() {
        return containerLayout;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Unchecked cast: the result type comes from the caller's assignment, so a wrong id or type
     * fails with ClassCastException there; returns null before attachContent.
     */
    public <T extends View> T findView(int resid) {
        if (rootView != null) {
            return (T) rootView.findViewById(resid);
        }
        return null;
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        bottomBarVisible = visible;
        setViewVisible(bottomBar, visible);
    }

    @Override
    public MMCTopBarView getTopBar() {
        return topBar;
    }

    @Override
    public MMCBottomBarView getBottomBar() {
        return bottomBar;
    }

    /**
     * Returns the same view as getBottomBar.
     */
    public MMCBottomBarView tooYoung() {
        return bottomBar;
    }

    public ViewGroup getContainerView() {
        return containerLayout;
    }
}
