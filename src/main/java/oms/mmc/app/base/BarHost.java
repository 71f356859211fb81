/*
 * A page contract grouping a container view, a top bar, a bottom bar, two separate ad toggles and
 * an overlay switch. Most parts have a shown getter paired with a visibility setter.
 */
package oms.mmc.app.base;

import android.view.View;
import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * 带顶栏、底栏和广告栏的页面。
 */
public interface BarHost {
    ViewGroup getContainerView();

    MMCTopBarView getTopBar();

    boolean isTopBarShown();

    void setTopBarVisible(boolean visible);

    boolean isBottomBarShown();

    void setBottomBarVisible(boolean visible);

    /**
     * tooYoung is the only member returning an MMCBottomBarView.
     */
    MMCBottomBarView tooYoung();

    boolean isAdShown();

    void setAdVisible(boolean visible);

    /**
     * A separate shown and visible pair from isAdShown and setAdVisible.
     */
    boolean isAdSizeShown();

    void setAdSizeVisible(boolean visible);

    MMCAdView getAdView();

    boolean isOverlayEnabled();

    void setOverlayEnabled(boolean enabled);

    /**
     * Has no getter, unlike the other toggles.
     */
    void setFloatingTop(boolean floating);

    <T extends View> T findView2(int id);
}
