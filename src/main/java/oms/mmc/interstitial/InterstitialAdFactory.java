/*
 * Picks an InterstitialLifecycle implementation from a type string, logging an error and returning
 * null for unknown types.
 */
package oms.mmc.interstitial;

import android.app.Activity;

import oms.mmc.util.DebugLog;

public class InterstitialAdFactory {
	public static InterstitialLifecycle create(Activity activity, String type) {
		InterstitialLifecycle base = null;
		// A null type throws NullPointerException here, since equals is called on it.
		if(type.equals("ad_daping_mogo")) {
			base = new NotifyItem();
		} else if(type.equals("ad_daping_admob")) {
			base = new AdmobInterstitial(activity);
		} else if(type.equals("ad_daping_mmc")) {
			base = new InterstitialAdController(activity);
		}
		
		if(base == null) {
			DebugLog.e("daping ad", "找不到" + type + "类型的广告对象！请检查传入的广告类型。");
		}
		
		return base;
	}
}
