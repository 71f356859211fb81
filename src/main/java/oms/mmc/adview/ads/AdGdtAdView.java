/*
 * Nothing is ever added to the container, getAds returns null, and the lifecycle methods do
 * nothing.
 */
package oms.mmc.adview.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 广点通广告。该广告平台的 SDK 不在此构建中，所以没有广告可放，监听收到 onAdFailed。
 */
public class AdGdtAdView implements IAdView {
    private AdsListener listener;

    /**
     * Set the listener before setAdView, because failure is reported only during that call.
     */
    public void setAdsListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdView(Context context, ViewGroup container, boolean autoLoad) {
        // Failure is reported synchronously inside setAdView, whatever autoLoad is. With no
        // listener, the call has no effect.
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onResume(Context context, ViewGroup container) {
    }

    @Override
    public void onPause(Context context, ViewGroup container) {
    }

    @Override
    public void onDestroy(Context context, ViewGroup container) {
    }

    @Override
    public Object getAds() {
        return null;
    }
}
