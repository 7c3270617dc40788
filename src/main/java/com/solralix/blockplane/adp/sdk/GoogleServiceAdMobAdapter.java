/*
 * Loads a Google Mobile Ads banner for one mediation slot and reports the result to the core
 * listener held by the base adapter. handle gets the config interface, the activity and the config
 * center in turn, and stops silently if any of them is gone. It then builds an AdView sized by the
 * config, adds it to the host layout and starts the load. The ad listener, the catch block and
 * requestTimeOut all end in sendResult. sendResult stops the timer and clears the listener after
 * reporting, so only the first outcome reaches it. finish destroys the view.
 */
package com.solralix.blockplane.adp.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solralix.blockplane.adp.BlockplaneAdapter;
import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;
import com.solralix.blockplane.itl.BlockplaneConfigInterface;
import com.solralix.blockplane.model.obj.Ration;
import com.solralix.blockplane.util.L;

import java.lang.ref.WeakReference;

public class GoogleServiceAdMobAdapter extends BlockplaneAdapter {
    
    private BlockplaneConfigInterface adsMogoConfigInterface;
    private BlockplaneConfigCenter configCenter;
    private Activity activity;
    private AdView adView;
    
    public GoogleServiceAdMobAdapter(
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
        
        activity = activityReference.get();
        if (activity == null) {
            return;
        }
        
        configCenter = adsMogoConfigInterface.getBlockplaneConfigCenter();
        if (configCenter == null) {
            return;
        }
        try {
            // Only ad type 2 is served here, and any other type is reported at once as a failure
            // with no view.
            if (configCenter.getAdType() == 2) { // 横幅广告
                // The timer starts before the view exists, so a load that never calls back still
                // ends through requestTimeOut.
                startTimer();
                adView = new AdView(activity);
                // The ration's key is used as the ad unit id.
                adView.setAdUnitId(getRation().key);
                
                // Size codes 0 to 3 pick one of four banner sizes, and any other code skips
                // setAdSize.
                if (configCenter.getAdSize() == 0) {
                	adView.setAdSize(AdSize.BANNER);
                } else if (configCenter.getAdSize() == 1) {
                	adView.setAdSize(AdSize.FULL_BANNER);
                } else if (configCenter.getAdSize() == 2) {
                	adView.setAdSize(AdSize.LEADERBOARD);
                } else if (configCenter.getAdSize() == 3) {
                	adView.setAdSize(AdSize.SMART_BANNER);
                }
                
                adView.setAdListener(new AdListener() {
                	
                	 @Override
                	  public void onAdClosed() {
                		 super.onAdClosed();
             			 L.d("AdsMOGO SDK", "Google Service AdMob banner onAdClosed");
                	  }
                	 	
                	 @Override
                	  public void onAdFailedToLoad(int errorCode) {
                		super.onAdFailedToLoad(errorCode);
                		L.e("AdsMOGO SDK", "Google Service AdMob banner onAdFailedToLoad errorCode :" + errorCode);
                		// The failed view is passed along so the listener gets back the layout it
                		// was handed.
                		sendResult(false, adView);
                	  }
                	
                	@Override
              	  public void onAdLeftApplication() {
                		super.onAdLeftApplication();
              			L.d("AdsMOGO SDK", "Google Service AdMob banner onAdLeftApplication");
              	  }
                	
                	@Override
            	  public void onAdLoaded() {
              		super.onAdLoaded();
            			L.d("AdsMOGO SDK", "Google Service AdMob banner onAdLoaded");
            			sendResult(true, adView);
            	  }
                	
                	@Override
              	  public void onAdOpened() {
                		super.onAdOpened();
              			L.d("AdsMOGO SDK", "Google Service AdMob banner onAdOpened");
              	  }
                });
                
                RelativeLayout.LayoutParams layoutParams = 
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The banner is centred in the host RelativeLayout and keeps its own size.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                
                // The view is attached to the host before loading starts, so it is in place when
                // onAdLoaded reports success.
                adsMogoConfigInterface.addMogoView(adView,layoutParams);

                AdRequest adRequest = new AdRequest.Builder().build();
                 
                adView.loadAd(adRequest);
                
            } else {
                L.e("AdsMOGO SDK", "nonsupport type");
                sendResult(false, null);
            }
            
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "Google Service AdMob fail e:" + e.getMessage());
            // adView is still null here if the exception came before the view was created.
            sendResult(false, adView);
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
        sendResult(false, adView);
    }
    
    @Override
    public void finish() {
        // adView is null when handle returned early or failed before creating the view.
        if (adView != null) {
            adView.destroy();
        }
    }
    
    /**
     * The timer is stopped before the early-return checks, so it stops even when nothing is
     * reported.
     */
    private void sendResult(boolean success, ViewGroup adMogoLayout) {
        shoutdownTimer();
        if (activity == null || activity.isFinishing() || adsMogoCoreListener == null) {
            return;
        }
        if (success == false) {
            adsMogoCoreListener.requestAdFail(adMogoLayout);
            
        } else {
            
            // Success is reported with the ration's type only for ad types 2 and 128. For any
            // other type nothing is sent, but the listener is still cleared.
            if (configCenter.getAdType() == 2) {
                adsMogoCoreListener.requestAdSuccess(adMogoLayout, getRation().type);
                
            } else if (configCenter.getAdType() == 128) {
                adsMogoCoreListener.requestAdSuccess(adMogoLayout, getRation().type);
                
            }
        }
        // Clearing the listener turns later calls into early returns. For example, a timeout
        // arriving after onAdLoaded reports nothing.
        adsMogoCoreListener = null;
    }

}
