/*
 * Base for a chain of popup handlers. Each subclass implements handle and calls handleNext to pass
 * the same activity and listener to the handler set with setNextHandler. The Listener shows a
 * popup and decides, through its return value, whether the chain stops. isActivityUnavailable
 * guards against a null or finished activity before work is done.
 */
package com.lanvovo.dashi.home.popup2;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import oms.mmc.util.AppHelper;

/**
 * description: 弹窗处理基类
 */
public abstract class PopupHandler {

    public interface Listener {
        /**
         * 新人活动回调数据
         * @param model NewComerActivityModel
         * @return true 表示不在进行下一步处理，false 表示可以继续进行下一步处理
         */
        boolean onNewComer(NewComerActivityModel model);

        /**
         * banner回调信息
         * @param banner Banner
         * @return true 表示不在进行下一步处理，false 表示可以继续进行下一步处理
         */
        boolean onBanner(BannerModel.Banner banner);
    }

    /**
     * Stays null at the end of the chain, where handleNext does nothing.
     */
    private PopupHandler nextHandler;

    private PopupHandler getNextHandler() {
        return nextHandler;
    }

    public void setNextHandler(PopupHandler handler) {
        nextHandler = handler;
    }

    public abstract void handle(final FragmentActivity activity, final Listener listener);

    /**
     * 交给链上的下一个处理者
     */
    protected void handleNext(final FragmentActivity activity, final Listener listener) {
        // Read once into a local, so a null check and the call both use the same handler.
        PopupHandler nextHandler = getNextHandler();
        if (null != nextHandler) {
            nextHandler.handle(activity, listener);
        }
    }

    protected boolean isActivityUnavailable(FragmentActivity activity) {
        // Null is tested first, so the short-circuit keeps null from reaching
        // AppHelper.isActivityGone.
        return null == activity || AppHelper.isActivityGone(activity);
    }

}
