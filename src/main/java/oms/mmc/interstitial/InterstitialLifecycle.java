/*
 * Lifecycle hooks that a host calls on an interstitial source: load, init, resume and destroy.
 */
package oms.mmc.interstitial;

import android.app.Activity;

import oms.mmc.adview.ads.OnAdLoadListener;

/**
 * Activity的生命周期
 */
public interface InterstitialLifecycle {

    void onDestroy();


    void loadAd(OnAdLoadListener listener, int delayTimeOut);

    void onResume(Activity activity);

    void init();
}
