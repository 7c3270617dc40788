/*
 * Wraps one ad in a RelativeLayout and hosts its adapter: the constructor builds the adapter,
 * hands it this view as config, core listener and interstitial core, and starts the request at
 * once. The adapter inserts its banner through addMogoView and reports back here; an interstitial
 * success makes the layout call showInterstitialAd. Every event is only logged under the "AdsMOGO
 * SDK" tag, which the tests count.
 */
package com.solralix.blockplane;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solralix.blockplane.adp.BlockplaneAdapter;
import com.solralix.blockplane.adp.sdk.GoogleServiceAdMobAdapter;
import com.solralix.blockplane.adp.sdk.GoogleServiceInterstitialAdMobAdapter;
import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;
import com.solralix.blockplane.itl.BlockplaneConfigInterface;
import com.solralix.blockplane.itl.BlockplaneCoreListener;
import com.solralix.blockplane.itl.BlockplaneInterstitialCore;
import com.solralix.blockplane.model.obj.Ration;
import com.solralix.blockplane.util.L;

import java.lang.ref.WeakReference;

/**
 * Holds one ad: creates the adapter for the configured ad type (128 interstitial, otherwise the
 * banner adapter), starts it and takes its results, shows and clicks.
 */
public class BlockplaneLayout extends RelativeLayout implements BlockplaneConfigInterface,
		BlockplaneCoreListener, BlockplaneInterstitialCore {
	private WeakReference<Activity> activityReference;
	private BlockplaneConfigCenter configCenter;
	private BlockplaneAdapter adapter;

	public BlockplaneLayout(Activity activity, BlockplaneConfigCenter configCenter, Ration ration) {
		super(activity);
		this.activityReference = new WeakReference<Activity>(activity);
		this.configCenter = configCenter;
		// Only 128 selects the interstitial adapter; any other type, the banner's 2 included, gets
		// the banner adapter.
		if (configCenter.getAdType() == 128) {
			adapter = new GoogleServiceInterstitialAdMobAdapter(this, ration);
		} else {
			adapter = new GoogleServiceAdMobAdapter(this, ration);
		}
		// Both listeners are set before handle() starts the request, since
		// sendInterstitialRequestResult calls the core listener without a null check.
		adapter.setAdsMogoCoreListener(this);
		adapter.setAdsMogoInterstitialCore(this);
		adapter.handle();
	}

	@Override
	public WeakReference<Activity> getActivityReference() {
		return activityReference;
	}

	@Override
	public BlockplaneConfigCenter getBlockplaneConfigCenter() {
		return configCenter;
	}

	@Override
	public void addMogoView(ViewGroup view, RelativeLayout.LayoutParams params) {
		addView(view, params);
	}

	@Override
	public void requestAdSuccess(ViewGroup view, int type) {
		L.d_developer("AdsMOGO SDK", "requestAdSuccess type:" + type);
		if (configCenter.getAdType() == 128) {
			adapter.showInterstitialAd();
		}
	}

	@Override
	public void requestAdFail(ViewGroup view) {
		// Interstitial results pass null; a failed banner passes its own view, which is taken out
		// again.
		if (view != null) {
			removeView(view);
		}
		L.e("AdsMOGO SDK", "requestAdFail");
	}

	@Override
	public void countClick(Ration ration) {
		L.d_developer("AdsMOGO SDK", "countClick type:" + ration.type + " key:" + ration.key);
	}

	@Override
	public void countShow(Ration ration) {
		L.d_developer("AdsMOGO SDK", "countShow type:" + ration.type + " key:" + ration.key);
	}

	@Override
	public void onInterstitialClose(boolean flag) {
		L.d_developer("AdsMOGO SDK", "onInterstitialClose " + flag);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN counts, so one tap logs one click; returning false lets the ad view
		// below still receive the gesture.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			countClick(adapter.click());
		}
		return false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The test that swaps the content view expects no request result to be logged after this.
		adapter.finish();
	}
}
