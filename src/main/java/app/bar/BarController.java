/*
 * Declares the operations a page uses to show, hide and query its top bar, ad view, ad-size view
 * and bottom bar, plus an overlay flag and a floating-top option.
 */
package app.bar;

import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public interface BarController {


    boolean isBottomBarShown();

    boolean isOverlayEnabled();

    boolean isTopBarShown();

    MMCAdView getAdView();

    void setTopBarVisible(boolean visible);

    void setAdSizeVisible(boolean visible);

    ViewGroup getBottomLayout();

    void setOverlayEnabled(boolean enabled);

    boolean isAdSizeShown();

    boolean isAdShown();

    /**
     * 需在加载基础布局之前设置
     */
    void setFloatingTop(boolean floating);

    void setAdVisible(boolean visible);

    void setBottomBarVisible(boolean visible);

    MMCTopBarView getTopBar();

    MMCBottomBarView tooYoung();


    /**
     * Delegates to tooYoung(), so an implementer only needs to supply that method to get a bottom
     * bar.
     */
    default MMCBottomBarView getBottomBar() {

        return tooYoung();

    }

}
