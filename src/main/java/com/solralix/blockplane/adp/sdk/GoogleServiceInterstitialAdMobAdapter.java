/*
 * Loads a Google Mobile Ads interstitial for one mediation slot, reports when it is ready, and
 * shows it on request. handle gets the config interface, the activity and the config center, and
 * stops silently if any of them is gone. For ad type 128 it starts the full-screen timer, creates
 * the ad and starts loading. Listener events are passed to the base class's reporting methods for
 * ready, failed, shown, closed and clicked. showInterstitialAd depends on handle having set the
 * config interface, and shows the ad only once it has loaded.
 */
package com.solralix.blockplane.adp.sdk;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solralix.blockplane.adp.BlockplaneAdapter;
import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;
import com.solralix.blockplane.itl.BlockplaneConfigInterface;
import com.solralix.blockplane.itl.BlockplaneInterstitialCore;
import com.solralix.blockplane.model.obj.Ration;
import com.solralix.blockplane.util.L;

import java.lang.ref.WeakReference;

public class GoogleServiceInterstitialAdMobAdapter extends BlockplaneAdapter {
	
	private BlockplaneConfigInterface adsMogoConfigInterface;
	private BlockplaneConfigCenter configCenter;
	private InterstitialAd interstitial;
	
	public GoogleServiceInterstitialAdMobAdapter(
			BlockplaneConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
	}

	@Override
	public void handle() {
		L.d("AdsMOGO SDK", "Google Service AdMob handle");
		
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if (adsMogoConfigInterface == null) {
			return;
		}
		
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null) {
			return;
		}
		
		Activity activity = activityReference.get();
		if (activity == null) {
			return;
		}
		
		configCenter = adsMogoConfigInterface.getBlockplaneConfigCenter();
		if (configCenter == null) {
			return;
		}
		try {
			// Only ad type 128 is served here, and any other type is reported as a failed request.
			if (configCenter.getAdType() == 128) { // 插屏广告
				startFullTimer();
				
				interstitial = new InterstitialAd(activity);
				// The ration's key is used as the ad unit id.
				interstitial.setAdUnitId(getRation().key);
				
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {
	            	 @Override
	           	  public void onAdClosed() {
	            		 super.onAdClosed();
	            			L.d("AdsMOGO SDK", "Google Service AdMob interstitial onAdClosed");
	            			sendCloseed();
	           	  }
	            	 	
	            	 @Override
	           	  public void onAdFailedToLoad(int errorCode) {
	           		super.onAdFailedToLoad(errorCode);
	           		L.e("AdsMOGO SDK", "Google Service AdMob interstitial onAdFailedToLoad errorCode :" + errorCode);
	           		sendInterstitialRequestResult(false);
	           	  }
	           	
	           	@Override
	             	  public void onAdLeftApplication() {
	           		super.onAdLeftApplication();
	                    // Leaving the app from the ad is counted as a click on the interstitial
	                    // core, if that core is still held.
	                    BlockplaneInterstitialCore blockplaneInterstitialCore = adsMogoInterstitialCoreReference.get();
	                    if(blockplaneInterstitialCore != null){
	                        blockplaneInterstitialCore.countClick(getRation());
	                    }
	           			L.d("AdsMOGO SDK", "Google Service AdMob interstitial onAdLeftApplication");
	             	  }
	           	
	           	@Override
	         	  public void onAdLoaded() {
	         		super.onAdLoaded();
	       			L.d("AdsMOGO SDK", "Google Service AdMob interstitial onAdLoaded");
	       			sendReadyed();
	         	  }
	           	
	           	@Override
	         	  public void onAdOpened() {
	           		super.onAdOpened();
	           			// Opening the ad is reported as a successful show.
	           			sendInterstitialShowSucceed();
	           			L.d_developer("AdsMOGO SDK", "Google Service AdMob interstitial success");
	         			L.d("AdsMOGO SDK", "Google Service AdMob interstitial onAdOpened");
	         	  }
	           });
				
				 
			} else {
				L.e("AdsMOGO SDK", "nonsupport type");
				sendInterstitialRequestResult(false);
			}
			
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Google Service AdMob fail e:" + e.getMessage());
			sendInterstitialRequestResult(false);
		}
		
	}

	@Override
	public Ration click() {
		return getRation();
	}
	
	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "Google Service AdMob timeOut");
		sendInterstitialRequestResult(false);
	}
	
	@Override
	public void finish() {
	    
	}
	
	@Override
	public void showInterstitialAd() {
		// adsMogoConfigInterface is assigned only in handle, so handle must have run before this
		// method is called.
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null) {
			return;
		}
		
		Activity activity = activityReference.get();
		// A finishing activity is skipped, as well as a missing one.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		super.showInterstitialAd();
		// isLoaded stays false until the load completes. Asking to show before then reports a
		// failed request instead.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			sendInterstitialRequestResult(false);
		}
	}
	
	/**
	 * Ready reports a successful load request. The ad is shown only later, through
	 * showInterstitialAd.
	 */
	private void sendReadyed() {
		sendInterstitialRequestResult(true);
	}
	
	private void sendCloseed() {
		sendInterstitialCloseed(false);
	}

}
