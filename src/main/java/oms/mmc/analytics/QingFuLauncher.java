/*
 * Turns a charm number and name into a clickable, underlined link that opens a charm activity with
 * extras describing which charm to show. The constructor queries the package manager once for main
 * activities carrying the QINGFU category and files their intents under four keys in a static map.
 * Every span created afterwards reads that map on click, preferring this app's own activity, then
 * the mm, GM and plug-in entries. A constructor call must therefore come before any click, and
 * constructing again replaces the map for all spans. The static helpers separately launch the
 * HOMEFU entry, a fu package or the market page.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.AppHelper;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;

/**
 * Gen type: F
 * 
 * 通过 <code>android.content.pm.PackageManager#queryIntentActivities(Intent, int)</code> 查找带有<code><category android:name="oms.mmc.intent.category.QINGFU" /></code>的Activity
 *
 */
public class QingFuLauncher extends FuSpanProvider{
	/**
	 * Static and rebuilt by each constructor, so spans from an earlier instance see the latest
	 * scan; each key holds only the last activity filed under it.
	 */
	private static Map<String, Intent> intents;
	static final String KEY_PLUG_INTENT = "plugIntent";// 插件
	static final String KEY_MM_INTENT = "mmIntent";// mmpay
	static final String KEY_GM_INTENT = "gmIntent";// gmpay
	static final String KEY_SELF_INTENT = "selfIntent";//本程序
	
	static final String CATEGORY_HOME_FU = "oms.mmc.intent.category.HOMEFU";
	static final String CATEGORY_QING_FU = "oms.mmc.intent.category.QINGFU";
	
	static final String ACTIVITY_FY_LING_FU = "oms.mmc.fu.ui.FyLingFuActivity";
	static final String ACTIVITY_FY_LING_FU_CORE = "oms.mmc.fu.core.ui.FyLingFuActivity";
	static final String ACTIVITY_QING = "oms.mmc.fu.QingActivity";
	static final String PACKAGE_FU = "oms.mmc.fu";
	static final String PACKAGE_GM_FU = "oms.mmc.fortunetelling.gmpay.fu";
	static final String TYPE_CODE = "F";
	private PackageManager packageManager;
	private Context appContext;
	
	/**
	 * The loop below files each resolved activity; one activity can land under the self key and
	 * also under one of the other three keys.
	 */
	public QingFuLauncher(Context context) {
		packageManager = context.getPackageManager();
		appContext = context;
		
		Intent processIntent = new Intent(Intent.ACTION_MAIN);
		processIntent.addCategory(CATEGORY_QING_FU);
		
		List<ResolveInfo> processList = packageManager.queryIntentActivities(
				processIntent, 0);
		
		intents = new HashMap<String, Intent>();
		for (ResolveInfo resolveInfo : processList) {
			String packageName = resolveInfo.activityInfo.packageName;
			resolveInfo.loadLabel(packageManager).toString();

			String className = resolveInfo.activityInfo.name;// 包名.类名
			String self = context.getPackageName();

			// Only the app's own package with one of the three known class names counts as the
			// self entry.
			if (packageName.equals(self) && (className.equals(ACTIVITY_QING) || className.equals(ACTIVITY_FY_LING_FU_CORE) || className.equals(ACTIVITY_FY_LING_FU))) { // 启动本身
				Intent mainIntent = new Intent();
				mainIntent.setClassName(packageName, className);
				intents.put(KEY_SELF_INTENT, mainIntent);
			} 
			// In a GM app every resolved activity goes to the GM key, so the mm and plug-in keys
			// stay empty; otherwise mm needs both package names to contain "mmpay", and anything
			// else becomes the plug-in.
			if (isGmApp(context)) {
				Intent mainIntent = new Intent();
				mainIntent.setClassName(packageName, className);
				intents.put(KEY_GM_INTENT, mainIntent);
			}else if (packageName.contains("mmpay") && self.contains("mmpay")) {// 如果本身是mmpay
				Intent mainIntent = new Intent();// 是mmpay包名
				mainIntent.setClassName(packageName, className);
				intents.put(KEY_MM_INTENT, mainIntent);
			}  else {// 到了插件
				Intent mainIntent = new Intent();
				mainIntent.setClassName(packageName, className);
				intents.put(KEY_PLUG_INTENT, mainIntent);
			}
		}
		
	}
	
	/**
	 * True for any package once the running app has a nonzero GM type, so in a GM app every
	 * candidate passes.
	 */
	private static boolean isGmPackage(Context context,String packageName){
		return packageName.contains("gmpay") || packageName.contains("_gm") || AppHelper.getGmType(context) != 0;
	}
	
	private static boolean isGmApp(Context context){
		return AppHelper.getGmType(context) != 0;
	}
	
	/**
	 * Starts the GM fu package if startApp reports it present, otherwise opens its market page.
	 */
	public static void installGmFu(Context context){
		boolean hasPackage = PackageUtils.startApp(context, PACKAGE_GM_FU);
		if(!hasPackage){
			// 如果该包不存在，那么主动到市场迁移
			AppHelper.openMarket(context, PACKAGE_GM_FU);
		}
	}
	
	/**
	 * 打开HOMEFU入口，如果没有，那么启动福包，福包也没有则打开市场
	 */
	public static void openHomeFu(Context context){
		boolean appGm = isGmPackage(context, context.getPackageName());
		PackageManager packageManager = context.getPackageManager();
		Intent processIntent = new Intent(Intent.ACTION_MAIN);
		processIntent.addCategory(CATEGORY_HOME_FU);
		List<ResolveInfo> processList = packageManager.queryIntentActivities(
				processIntent, 0);
		// Launches the first HOMEFU activity whose GM status matches the calling app's; for
		// example, a non-GM app skips packages containing "gmpay" or "_gm". NEW_TASK lets a
		// non-activity context start it.
		if (processList != null && !processList.isEmpty()){
			for (ResolveInfo info : processList) {
				String pn = info.activityInfo.packageName;
				boolean isGm = isGmPackage(context, pn);
				if((appGm && isGm) || (!appGm && !isGm)){
					String cn = info.activityInfo.name;
					Intent mainIntent = new Intent();
					mainIntent.setClassName(pn, cn);
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(mainIntent);
					return;
				}
			}
		}
		
		// 如果打不开主包，那么启动另一个包
		if(isGmApp(context)){
			// Falls back to the GM or regular fu package's launch intent, chosen only by the GM
			// type, and to that package's market page when no launch intent exists.
			Intent mainIntent = PackageUtils.getLaunchIntent(context, PACKAGE_GM_FU);
			if(mainIntent == null){
				AppHelper.openMarket(context, PACKAGE_GM_FU);
			}else{
				context.startActivity(mainIntent);
			}
		}else{
			Intent mainIntent = PackageUtils.getLaunchIntent(context, PACKAGE_FU);
			if(mainIntent == null){
				AppHelper.openMarket(context, PACKAGE_FU);
			}else{
				context.startActivity(mainIntent);
			}
		}
	}
	
	@Override
	public Object createSpan(String numberText,String fuzhouName) {
		// Each span keeps this launcher's context only for the link color; clicks use the view's
		// own context.
		return new FuClickSpan(numberText, fuzhouName, appContext);
	}
	
	@Override
	public String getType() {
		return TYPE_CODE;
	}
	
	private static class FuClickSpan extends ClickableSpan {
		Context c;
		String numberText;
		String fuzhouName;

		public FuClickSpan(String numberText, String fuzhouName,Context context) {
			this.numberText = numberText;
			this.fuzhouName = fuzhouName;
			this.c = context;

		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			String evnetName = TYPE_CODE + "====" + numberText + " fuzhouName: " + fuzhouName;// 结果
			if (context == null) {
				return;
			}
			try {
				Intent mainIntent = null;
				// Lookup order is self, then mm, GM and plug-in; an app whose package contains
				// ".gm" or "_gm", or whose GM type is nonzero, goes to the market instead when it
				// has no self entry.
				mainIntent = intents.get(KEY_SELF_INTENT); // 本应用里面的福module
				if (mainIntent == null) {
					// 如果本应用没有福module，gm版本直接打开市场
					if(context.getPackageName().contains(".gm") || isGmApp(context)){
						AppHelper.openMarket(context, PACKAGE_GM_FU);
						return;
					}else if(context.getPackageName().contains("_gm") || isGmApp(context)){
						AppHelper.openMarket(context, PACKAGE_GM_FU);
						return;
					}
				}
				
				if (mainIntent == null) {
					mainIntent = intents.get(KEY_MM_INTENT); // mm module
				}
				if (mainIntent == null) {
					mainIntent = intents.get(KEY_GM_INTENT); // gm module
				}

				if (mainIntent == null) {
					mainIntent = intents.get(KEY_PLUG_INTENT); // 插件
				}
				
				PackageManager pm = context.getPackageManager();
				// The app label becomes the "appname" extra; a failing lookup throws into the
				// catch below.
				String nn = pm.getApplicationLabel(pm.getApplicationInfo(
						context.getPackageName(), 0)).toString();

				Bundle b = new Bundle();
				b.putString("appname", nn); // 程序名
				b.putString("title", fuzhouName);

				// A non-numeric number text throws NumberFormatException, which the catch turns
				// into opening the GM fu market page; the same happens when no intent was found,
				// since putExtras then runs on null.
				int mainID = Integer.parseInt(numberText);

				// Group and index come from the raw number, before the 30 offset below is applied.
				int[] res = toGroupAndIndex(mainID);

				// Numbers above 30 are counted from 31 again and clear istianshi: 33 gives
				// position 2 and false, while 5 gives position 4 and true.
				boolean istianshi = true;
				if (mainID > 30) {
					mainID = mainID - 30;
					istianshi = false;
				}

				b.putInt("ext_data", res[0]); //分组
				b.putInt("ext_data_1", res[1]); //组内序号
				b.putInt("ext_flag", 1);
				
				b.putString("appsource", context.getClass().getName());

				b.putInt("position", mainID - 1); // 哪福 ，福号-1 ,0
				b.putInt("hushenposition", mainID - 1); // 哪福 ，福号-1 ,0
				b.putString("subject", fuzhouName);
				b.putBoolean("istianshi", istianshi); // 是否天使
				
				mainIntent.putExtras(b);
				// The "SDK" substitute reaches only the analytics event; the extras above already
				// hold the original name.
				if (StringUtils.isEmpty(fuzhouName)) {
					fuzhouName = "SDK";
				}

				MobclickAgent.onEvent(context, "kaiyun_qingfu", fuzhouName);
				context.startActivity(mainIntent);
			} catch (Exception e) {
				// Any failure above falls back to the GM fu package's market page, whether or not
				// the app is a GM build.
				AppHelper.openMarket(context, PACKAGE_GM_FU);
			}

		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Colors with the context given at construction rather than the view's.
			ds.setColor(c.getResources().getColor(R.color.oms_mmc_link_color));
			ds.setUnderlineText(true);
		}

		/**
		 * Maps a charm number to {group, index within group} using fixed, non-overlapping ranges:
		 * 13 lies in 11–17, giving {2, 2}; 40 gives {9, 0}. Numbers outside 1–52 keep the defaults
		 * {1, 0}.
		 */
		private int[] toGroupAndIndex(int id) {
			int local = 1;
			int groupId = 0;
			if (id >= 11 && id <= 17) {
				groupId = id - 11;
				local = 2;
			}
			if (id >= 1 && id <= 10) {
				groupId = id - 1;
				local = 1;
			}
			if (id >= 18 && id <= 20) {
				groupId = id - 18;
				local = 3;

			}
			if (id >= 21 && id <= 26) {
				groupId = id - 21;
				local = 4;

			}
			if (id >= 27 && id <= 34) {
				groupId = id - 27;
				local = 5;

			}

			if (id >= 35 && id <= 36) {

				groupId = id - 35;
				local = 6;

			}

			if (id == 37) {
				groupId = id - 37;
				local = 7;
			}

			if (id >= 38 && id <= 39) {

				groupId = id - 38;
				local = 8;
			}

			if (id >= 40 && id <= 51) {
				groupId = id - 40;
				local = 9;
			}

			// 52 becomes the second entry of group 7, after 37, which is its first.
			if (id == 52) {
				groupId = 1;
				local = 7;
			}

			return new int[] { local, groupId };
		}

	}
}
