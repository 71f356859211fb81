/*
 * Wraps an AdMob interstitial so it is fetched on load() but only displayed once show() has been
 * called, racing the fetch against an optional countdown. load() builds a fresh ad, resets the
 * started and timedOut flags, prepares the timer, attaches a callback listener and sends the
 * request. show() marks started, starts the timer and shows at once if the ad is already loaded;
 * otherwise onAdLoaded shows it later. If the timer finishes first it sets timedOut and reports
 * failure, and later callbacks then skip the listener; load() must run before show(), which reads
 * the ad it creates.
 */
package oms.mmc.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import oms.mmc.adview.ads.OnAdLoadListener;
import oms.mmc.adview.utils.AppProperties;

public class AdmobInterstitial implements InterstitialLifecycle {

	private Activity activity;

	private InterstitialAd interstitialAd;
	public OnAdLoadListener listener;

	private CountDownTimer timer;

	private boolean started;

	public boolean timedOut;

	public AdmobInterstitial(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds the countdown without starting it; a durtime of 0 or less leaves timer null, so no
	 * timeout applies. Ticks are a tenth of the duration (5000 ms ticks every 500 ms) and do
	 * nothing.
	 */
	private void startTimer(int durtime) {
		if(durtime > 0) {
			timer = new CountDownTimer(durtime, (durtime / 10)) {

				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					// Set before notifying so the ad callbacks that arrive afterwards see the
					// timeout and stay silent.
					timedOut = true;
					if (listener != null) {
						listener.onAdLoadFail();
					}
				}
			};
		}
	}

	public void setAdListener(AdListener adListener) {
		if (interstitialAd != null) {
			interstitialAd.setAdListener(adListener);
		}
	}

	public InterstitialAd getInterstitialAd() {
		return interstitialAd;
	}

	/**
	 * Tries app properties, then manifest meta-data under the same key, then a fixed default; an
	 * empty string at any step counts as missing.
	 */
	public String getAdUnitId(Context context) {
		String adunitId = AppProperties.getAppProperties(context, "ADMOB_APPKEY_INTER");
		if (!TextUtils.isEmpty(adunitId)) {
			return adunitId;
		}

		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			if (bundle != null) {
				adunitId = bundle.getString("ADMOB_APPKEY_INTER");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(adunitId)) {
			// 默认广告位ID
			adunitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		}
		return adunitId;
	}

	@Override
	public void load(OnAdLoadListener listener, int durtime) {
		interstitialAd = new InterstitialAd(activity);
		this.listener = listener;
		// Cancels a timer left from an earlier load so its onFinish cannot fire against this new
		// request.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timedOut = false;
		started = false;
		interstitialAd.setAdUnitId(getAdUnitId(activity));
		startTimer(durtime);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if(interstitialAd == null) {
					return;
				}
				if (timer != null) {
					timer.cancel();
				}
				// A load that finishes before show() only caches the ad; it is displayed here only
				// when show() already ran and the timeout has not passed.
				if (started) {
					if(timedOut) {
						return;
					}
					interstitialAd.show();
					if (listener != null) {
						listener.onAdShowSuccess();
					}
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				String msg = "[mmc ads] onAdFailedToLoad errorCode=" + errorCode;
				if (timer != null) {
					timer.cancel();
				}
				if (listener != null) {
					if(timedOut) {
						return;
					}
					listener.onAdLoadFail();
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (timer != null) {
					timer.cancel();
				}
				if (listener != null) {
					if(timedOut) {
						return;
					}
					listener.onAdShownAndClosed();
				}
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void show(Activity activity) {
		// Records the wish to display, so a later onAdLoaded shows the ad; the timeout counts from
		// this call, not from load().
		started = true;
		if (timer != null) {
			timer.start();
		}
		if (this.interstitialAd.isLoaded()) {
			if (timer != null) {
				timer.cancel();
			}
			interstitialAd.show();
		}
	}

	@Override
	public void reload() {
		// Reloads with no listener and no timeout, so no timer is built.
		load(null, 0);
	}

	@Override
	public void destroy() {

	}
}
