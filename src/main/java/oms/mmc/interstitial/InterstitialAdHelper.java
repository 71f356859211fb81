/*
 * Keeps interstitial display policy in one private SharedPreferences file: setters store the flow,
 * Mogo and ad switches, recorders store last-shown times, and the query methods read them back to
 * decide whether to show. shouldShowInterstitial applies one of three rule sets: flow on, else ad
 * switch on, else neither. isAdTypeConfigured reads the manifest instead of preferences.
 */
package oms.mmc.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import oms.mmc.util.DateTimeUtils;

public class InterstitialAdHelper {
	
	static final String PREFS_NAME = "mmcinterstitialad";// prefs名字定义。
	static final String MOGO_ENABLED_KEY = "is_enable_mogo_ad";// Mogo是否启用
	static final String ADMOB_ENABLED_KEY = "is_enable_admob";// Admob是否启用
	static final String FLOW_ENABLED_KEY = "is_enable_flow";// 策略是否启用
	static final String AD_ENABLED_KEY = "is_enable_ad";// 广告是否启用
	static final String INTERSTITIAL_LAST_SHOWN_KEY = "interstitial_lastshow_time";// 插屏广告上次显示的时间（毫秒）
	static final String LAST_SHOWN_KEY = "lastshow_time";// 上次显示的时间（毫秒）
	/**
	 * Static and in memory only, so it is false again in each new process; only recordShown sets
	 * it and nothing here clears it.
	 */
	private static boolean shown = false;// 插屏是否显示过了一次

	/**
	 * 设置策略
	 * @param activity
	 * @param enabled
	 */
	public static void setFlowEnabled(Activity activity,Boolean enabled) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(FLOW_ENABLED_KEY, enabled);
		// apply() writes to disk in the background, but later reads in the same process already
		// see the new value.
		editor.apply();
	}
	/**
	 * 设置Mogo开关
	 * @param activity
	 * @param enabled
	 */
	public static void setMogoEnabled(Activity activity,Boolean enabled) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(MOGO_ENABLED_KEY, enabled);
		editor.apply();
	}
	/**
	 * 设置广告开关
	 * @param activity
	 * @param enabled
	 */
	public static void setAdEnabled(Activity activity,Boolean enabled) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(AD_ENABLED_KEY, enabled);
		editor.apply();
	}
	/**
	 * 记录插屏广告显示时间
	 * @param activity
	 */
	public static void recordShown(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Read by the 12-hour gap check in the last branch of shouldShowInterstitial.
		editor.putLong(LAST_SHOWN_KEY, System.currentTimeMillis());
		editor.apply();
		shown = true;
	}
	/**
	 * 记录MogoInterstitial显示时间
	 * @param activity
	 */
	public static void recordInterstitialShown(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Read by the 2-hour gap check in canShowMogoInterstitial.
		editor.putLong(INTERSTITIAL_LAST_SHOWN_KEY, System.currentTimeMillis());
		editor.apply();
	}
	/**
	 * 插屏是否已显示过
	 * @return
	 */
	public static boolean isShown() {
		return shown;
	}
	/**
	 * 是否配置了广告类型
	 * @param context
	 * @return
	 */
	public static boolean isAdTypeConfigured(Context context) {
		// Any exception, including a missing package, counts as not configured.
		try {
			String adType = null;
			ApplicationInfo app = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			if (bundle != null) {
				adType = bundle.getString("AD_TYPE");
			}
			if (TextUtils.isEmpty(adType)) {
				return false;
			}
			if("NONE".equalsIgnoreCase(adType) || "NULL".equalsIgnoreCase(adType)) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	
	/**
	 * 根据策略获取是否可以显示插屏广告
	 * @param activity
	 * @return
	 */
	public static boolean shouldShowInterstitial(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The daily counter is keyed by today's date string, so each new day starts from 0.
		String dateString = DateTimeUtils.todayCompact();
		int addcount = preferences.getInt("add_count_key", 0);
		int datecount = preferences.getInt(dateString, 0);
		if(isFlowEnabled(activity)) {
			// Incremented on every call while flow is on, even when false is returned. Trace: call
			// 1 false, 2 false, 3 true, 4 false, 5 true, 6 false, 7 true; after three trues that
			// day datecount is 3 and all further calls that day are false.
			preferences.edit().putInt("add_count_key", ++addcount).apply();
			if(datecount >= 3) {
				return false;
			}
			
			if((addcount % 2) == 0) {
				return false;
			}
			
			// Odd counts reach here, so this only rules out the very first call.
			if(addcount == 1) {
				return false;
			}
			
			// Only calls that return true count toward the limit of 3 per day.
			preferences.edit().putInt(dateString, ++datecount).apply();
			return true;
		} else if(isAdEnabled(activity)) {
			// 广告开关开启时不显示
			return false;
		} else { // 都关闭情况
			long intent_time = System.currentTimeMillis();
			//第一次进入，不显示
			long first_load = preferences.getLong("first_load_key", 0);
			// The first call stores the current time as the start and never shows.
			if(first_load == 0) {
				preferences.edit().putLong("first_load_key",intent_time).apply();
				return false;
			}
			
			//第一次进入大于24小时，才显示
			if(Math.abs(intent_time - first_load) < (24*60*60*1000)) {
				return false;
			}
			
			// With no recorded show the default 0 makes the gap huge, so this check passes.
			long lastpop_time = preferences.getLong(LAST_SHOWN_KEY, 0);
			if(Math.abs(intent_time - lastpop_time) < (12*60*60*1000)) {
				return false;
			}
			return true;
		}
	}
	/**
	 * 获取Mogo插屏广告是否可以展示
	 * @param activity
	 * @return
	 */
	public static boolean canShowMogoInterstitial(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if(isFlowEnabled(activity)) {
			// With flow on only the stored Mogo switch decides, defaulting to false, and the time
			// gap is ignored.
			return preferences.getBoolean(MOGO_ENABLED_KEY, false);
		} else {
			long current = System.currentTimeMillis();
			long last = preferences.getLong(INTERSTITIAL_LAST_SHOWN_KEY, 0);
			long diff = Math.abs(current - last);
			// 2*60*60*1000 is 7,200,000 ms; with no recorded show last is 0, so the first call
			// returns true.
			return diff >= (2*60*60*1000); // 2小时广告显示一次
		}
	}
	/**
	 * 获取策略是否开启
	 * @param activity
	 * @return
	 */
	public static boolean isFlowEnabled(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(FLOW_ENABLED_KEY, false);
	}
	/**
	 * 获取广告是否开启
	 * @param activity
	 * @return
	 */
	public static boolean isAdEnabled(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(AD_ENABLED_KEY, false);
	}
}
