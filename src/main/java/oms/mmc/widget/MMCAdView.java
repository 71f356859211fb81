/*
 * Builds a banner ad inside a full-width child LinearLayout whose height is the oms_mmc_ad_heigh
 * dimension, choosing AdMob, AdsMogo or GDT from the AD_TYPE manifest meta-data. A zero height, a
 * missing or unknown type, or any exception during setup hides the view. The autoload XML
 * attribute, default true, is passed to the ad at setup; with it off, loadAd2 requests an AdMob ad
 * later. Lifecycle calls are forwarded to the ad along with the child container.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import oms.mmc.R;
import oms.mmc.adview.ads.AdGdtAdView;
import oms.mmc.adview.ads.AdmobView;
import oms.mmc.adview.ads.AdsMogoAdView;
import oms.mmc.adview.ads.IAdView;

public class MMCAdView extends LinearLayout {

	private Context context;
	private IAdView adView = null;
	private ViewGroup adContainer = null;

	private boolean autoLoad = true;

	public MMCAdView(Context paramContext) {
		// Passes null attributes, so autoLoad falls back to its default of true when read through
		// obtainStyledAttributes.
		this(paramContext, null);
	}

	private void initAd(Context paramContext) {
		this.context = paramContext;
		// getDimension returns pixels as a float; the cast truncates, so a dimension below one
		// pixel also counts as zero and hides the ad.
		int adHeigh = (int) paramContext.getResources().getDimension(
				R.dimen.oms_mmc_ad_heigh);
		if (adHeigh == 0) {
			setVisibility(GONE);
			return;
		}

		try {
			PackageManager localPackageManager = paramContext
					.getPackageManager();
			ApplicationInfo localApplicationInfo = localPackageManager
					.getApplicationInfo(paramContext.getPackageName(),
							PackageManager.GET_META_DATA);
			// As in MMCAdSizeView, missing meta-data throws and is caught, and in this
			// view the view is then hidden.
			String adType = localApplicationInfo.metaData.getString("AD_TYPE");
			if (TextUtils.isEmpty(adType)) {
				setVisibility(GONE);
				return;
			}
			if (adType.equals("ADMOB")) {
				adView = new AdmobView();
			} else if (adType.equals("ADSMOGO")) {
				adView = new AdsMogoAdView();
			}else if(adType.equals("ADGDT")){//广点通
				adView  = new AdGdtAdView();
			}
			if (adView == null) {
				setVisibility(GONE);
			} else {
				LinearLayout adCon = new LinearLayout(paramContext);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, adHeigh);
				adCon.setGravity(Gravity.CENTER_HORIZONTAL);
				// autoLoad was read in the constructor before initAd ran, so the XML value is
				// already in place here.
				adView.setAdView(paramContext, adCon, autoLoad);
				addView(adCon, lp);
				// Kept so lifecycle calls reach the ad through the same container it was attached
				// to.
				adContainer = adCon;
			}
		} catch (Exception e) {
			e.printStackTrace();
			setVisibility(GONE);
		}
	}

	public MMCAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.MMCAdViewStyle);
		autoLoad = ta.getBoolean(R.styleable.MMCAdViewStyle_autoload, true);
		ta.recycle();

		initAd(context);
	}

	public void onResume() {
		if (adView != null) {
			adView.onResume(context, adContainer);
		}
	}

	public void onPause() {
		if (adView != null) {
			adView.onPause(context, adContainer);
		}
	}

	public void onDestroy() {
		if (adView != null) {
			adView.onDestroy(context, adContainer);
		}
	}

	public void loadAd2() {
		// Only acts when the ad object is an AdMob AdView; other ad types ignore this call.
		if (adView != null && adView.getAds() instanceof AdView) {
			((AdView) adView.getAds()).loadAd(new AdRequest.Builder().build());
		}
	}
	
	public IAdView getAdView() {
		return adView;
	}
}
