/*
 * setAdView creates an AdView from the Google Mobile Ads library, adds it to the container and
 * keeps it. onDestroy removes it and getAds returns it.
 */
package oms.mmc.adview.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * AdMob 横幅广告。
 */
public class AdmobView implements IAdView {
    private AdView adView;

    @Override
    public void setAdView(Context context, ViewGroup container, boolean autoLoad) {
        // A new view is made on every call. Calling setAdView twice adds a second view, and only
        // the latest is kept for removal.
        adView = new AdView(context);
        container.addView(adView);
        // With autoLoad false the view is added empty, and nothing here requests an ad later.
        if (autoLoad) {
            adView.loadAd(new AdRequest.Builder().build());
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
        // The null check makes onDestroy do nothing before setAdView and on a second call.
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }

    @Override
    public Object getAds() {
        // Null before setAdView and after onDestroy.
        return adView;
    }
}
