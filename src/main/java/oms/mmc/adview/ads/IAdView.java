/*
 * Lifecycle contract for one banner: setAdView puts it into a container, and onResume, onPause and
 * onDestroy are each passed a container too.
 */
package oms.mmc.adview.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 一个广告平台的横幅广告，放进给定的容器。
 */
public interface IAdView {

    interface AdsListener {
        /**
         * The listener's only success signal. It receives a container, while onAdFailed receives
         * nothing.
         */
        void onAdLoaded(ViewGroup container);

        void onAdFailed();
    }

    /**
     * autoLoad tells whether to request an ad at once, as AdmobView does.
     */
    void setAdView(Context context, ViewGroup container, boolean autoLoad);

    void onResume(Context context, ViewGroup container);

    void onPause(Context context, ViewGroup container);

    void onDestroy(Context context, ViewGroup container);

    /** 平台自己的广告视图对象 */
    Object getAds();
}
