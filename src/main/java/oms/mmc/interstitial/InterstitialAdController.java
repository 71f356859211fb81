/*
 * Wraps a shared interstitial helper with an optional load timeout and passes its outcomes to one
 * listener. loadAd stores the listener, builds the timer, then fetches the helper and registers
 * itself as the helper's init listener. onResume starts the timer and hands the activity to the
 * helper. Once the timer fires, timedOut stays true, so later show, close and fail notices are
 * dropped and showAd does nothing.
 */
package oms.mmc.interstitial;

import android.app.Activity;
import android.os.CountDownTimer;

import oms.mmc.adview.ads.OnAdLoadListener;
import oms.mmc.adview.utils.AdsMogoInterstitialHelper;

public class InterstitialAdController implements AdsMogoInterstitialHelper.MogoFinishedListener,InterstitialLifecycle{
	private OnAdLoadListener listener;
	private CountDownTimer timer;
	/**
	 * Set only by the timer and never cleared, so a timeout ends this controller's reporting for
	 * good.
	 */
	private boolean timedOut;
	private AdsMogoInterstitialHelper helper;
	
	private void startTimeout(int timeout){
		// A zero or negative timeout leaves timer null, so no deadline applies.
		if(timeout <= 0){
			return;
		}
		timer = new CountDownTimer(timeout, timeout / 10) {
			
			@Override
			public void onTick(long arg0) {
			}
			
			@Override
			public void onFinish() {
				timedOut = true;
				
				if(listener != null){
					listener.onAdLoadFail();
				}
				helper.cancel();
			}
		};
	}
	
	public void notifyShowSuccess(){
		if(timer != null){
			timer.cancel();
		}
		if(listener != null && !timedOut){
			listener.onAdShowSuccess();
		}
	}

	public void notifyShownAndClosed(){
		if(timer != null){
			timer.cancel();
		}
		if(listener != null && !timedOut){
			listener.onAdShownAndClosed();
		}
	}
	
	public void showAd(){
		if(helper != null && !timedOut){
			helper.show();
		}
	}
	

	public void notifyLoadFail(){
		if(timer != null){
			timer.cancel();
		}
		if(listener != null && !timedOut){
			listener.onAdLoadFail();
		}
	}

	@Override
	public void onDestroy() {
		if(timer != null){
			timer.cancel();
		}
		helper.removeAllAds();
	}

	@Override
	public void loadAd(OnAdLoadListener listener, int delayTimeOut) {
		this.listener = listener;
		startTimeout(delayTimeOut);
		init();
	}

	@Override
	public void onResume(Activity activity) {
		if (timer != null) {
			timer.start();
		}
		helper.onCreate(activity);
	}

	@Override
	public void init() {
		helper = AdsMogoInterstitialHelper.getInstance();
		helper.setMogoAdInitListener(this);
	}

	public void setActivity(Activity activity) {
		helper.changeActivity(activity);
		
	}
}
