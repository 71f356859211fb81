/*
 * Hosts a custom-size ad chosen from the application's AD_TYPE manifest meta-data; only the
 * ADSMOGO value creates an ad, and other non-empty values hide the view. The ad's load callbacks
 * post messages to a Handler, which changes visibility on the thread that built this view. The
 * host's onResume, onPause and onDestroy are forwarded to the ad.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import oms.mmc.adview.ads.IAdView;
import oms.mmc.adview.ads.MogoCustomSizeAds;

public class MMCAdSizeView extends FrameLayout {
	/**
	 * Private message codes, only compared against msg.what in the handler below.
	 */
	private final static int SHOW_MSG = 75078;
	private final static int HIDE_MSG = 75080;
	
	private Context context;
	private IAdView adView = null;
	private Handler handler;
	private ImageView imageView;

	public MMCAdSizeView(Context paramContext) {
		this(paramContext, null);
	}

	public MMCAdSizeView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public MMCAdSizeView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		this.context = paramContext;

		initAds();
	}

	/**
	 * 初始化ads
	 */
	public void initAds() {
		try {

			PackageManager localPackageManager = context.getPackageManager();
			ApplicationInfo localApplicationInfo = localPackageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// This throws when the manifest has no meta-data, and the catch below hides the view.
			String adType = localApplicationInfo.metaData.getString("AD_TYPE");
			if (TextUtils.isEmpty(adType)) {
				// An empty or missing AD_TYPE returns here without hiding the view, unlike the
				// unrecognized-type path below.
				return;
			}
			if (adType.equals("ADSMOGO")) {
				adView = new MogoCustomSizeAds();
				((MogoCustomSizeAds) adView)
						.setAdsListener(new IAdView.AdsListener() {
							
							public void onAdLoaded(ViewGroup container) {
								if (imageView != null) {
									handler.sendEmptyMessage(SHOW_MSG);
								}
							}
							
							@Override
							public void onAdFailed() {
								// The listener is attached before the handler is created further
								// down, so a failure reported during setAdView is dropped.
								if (handler != null) {
									handler.sendEmptyMessage(HIDE_MSG);
								}
							}
						});
			}
			if (adView == null) {
				setVisibility(GONE);
			} else {
				adView.setAdView(context, this, true);
				// Built with the current thread's Looper, so message handling runs on the thread
				// that constructed this view.
				handler = new Handler(new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						if (msg != null) {
							switch(msg.what){
							case SHOW_MSG:
								imageView.setVisibility(VISIBLE);
								break;
							case HIDE_MSG:
								setVisibility(GONE);
								break;
							}
							return true;
						}
						return false;
					}
				});
			}
		} catch (Exception e) {
			setVisibility(GONE);
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.onResume(context, this);
		}
	}

	public void onPause() {
		if (adView != null) {
			adView.onPause(context, this);
		}
	}

	public void onDestroy() {
		if (adView != null) {
			// Pending show and hide messages are removed first so none runs after the ad is torn
			// down.
			handler.removeMessages(HIDE_MSG);
			handler.removeMessages(SHOW_MSG);
			adView.onDestroy(context, this);
		}
	}
}
