/*
 * Robolectric tests of BlockplaneLayout against the stubbed ads SDK, whose answers are posted to
 * the main looper: each test runs idle() to deliver them, then counts log lines under the "AdsMOGO
 * SDK" tag. MainActivity's keys load, while WRONG_KEY fails in the stub and drives the failure
 * paths. The timeout and show-before-load tests build a second adapter by hand on a layout that
 * already has its own.
 */
package com.solralix.blockplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.solralix.blockplane.adp.sdk.GoogleServiceAdMobAdapter;
import com.solralix.blockplane.adp.sdk.GoogleServiceInterstitialAdMobAdapter;
import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;
import com.solralix.blockplane.model.obj.Ration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BlockplaneLayoutTest {
	private static final Ration BANNER = new Ration(MainActivity.ADMOB_NETWORK_TYPE, MainActivity.BANNER_AD_UNIT_ID);
	private static final Ration INTERSTITIAL = new Ration(MainActivity.ADMOB_NETWORK_TYPE, MainActivity.INTERSTITIAL_AD_UNIT_ID);
	private static final Ration WRONG_KEY = new Ration(MainActivity.ADMOB_NETWORK_TYPE, "not-an-ad-unit");

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		idle();
	}

	// Banner

	@Test
	public void bannerLoadsShowsAndCountsATouch() {
		// Size 1 with a valid key; the layout is attached so that the loaded AdView gets measured
		// to a nonzero size.
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(2, 1), BANNER);
		activity.setContentView(layout);
		idle();

		AdView adView = (AdView) layout.getChildAt(0);
		assertEquals(1, adView.getChildCount());
		assertTrue(adView.getWidth() > 0 && adView.getHeight() > 0);
		// type:1 is the ration's network type, not ad type 2.
		assertEquals(1, lines("requestAdSuccess type:1"));

		long now = SystemClock.uptimeMillis();
		// A down event at (5, 5) goes through onInterceptTouchEvent, which logs the adapter's
		// ration as a click.
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(1, lines("countClick type:1 key:" + MainActivity.BANNER_AD_UNIT_ID));
	}

	@Test
	public void leavingTheScreenDestroysThePendingBanner() {
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(2, 0), BANNER);
		activity.setContentView(layout);
		// The layout is detached before idle(), so its adapter is finished while the answer is
		// still queued, and neither result may appear.
		activity.setContentView(new View(activity));
		idle();

		assertEquals(0, lines("requestAdSuccess"));
		assertEquals(0, lines("requestAdFail"));
	}

	@Test
	public void bannerWithWrongKeyIsRemoved() {
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(2, 0), WRONG_KEY);
		// The adapter's view is added at once; only the failing answer delivered by idle() removes
		// it.
		assertEquals(1, layout.getChildCount());
		idle();

		assertEquals(0, layout.getChildCount());
		assertEquals(1, lines("requestAdFail"));
	}

	@Test
	public void unknownBannerSizeReportsFailure() {
		// Size 4 is treated as unknown: no view remains and exactly one failure is logged.
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(2, 4), BANNER);
		idle();

		assertEquals(0, layout.getChildCount());
		assertEquals(1, lines("requestAdFail"));
		assertEquals(0, lines("requestAdSuccess"));
	}

	@Test
	public void bannerTimeoutReportsFailureOnceAndIgnoresTheLateAnswer() {
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(2, 0), BANNER);
		idle();
		// Drops the first adapter's success line so only the hand-built adapter is counted.
		ShadowLog.clear();

		GoogleServiceAdMobAdapter adapter = new GoogleServiceAdMobAdapter(layout, BANNER);
		adapter.setAdsMogoCoreListener(layout);
		adapter.handle();
		assertEquals(2, layout.getChildCount());
		// Two timeouts before its answer arrives; the expected outcome is one removal, one failure
		// and the late load ignored.
		adapter.requestTimeOut();
		adapter.requestTimeOut();
		idle();

		assertEquals(1, layout.getChildCount());
		assertEquals(1, lines("requestAdFail"));
		assertEquals(0, lines("requestAdSuccess"));
	}

	// Interstitial

	@Test
	public void interstitialShowsCountsATapAndReportsTheClose() {
		// Never attached: the dialog appears only through requestAdSuccess calling
		// showInterstitialAd once idle() delivers the load.
		new BlockplaneLayout(activity, new BlockplaneConfigCenter(128, 0), INTERSTITIAL);
		idle();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(1, lines("countShow type:1 key:" + MainActivity.INTERSTITIAL_AD_UNIT_ID));

		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(1, lines("countClick type:1 key:" + MainActivity.INTERSTITIAL_AD_UNIT_ID));

		dialog.dismiss();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, lines("onInterstitialClose false"));
	}

	@Test
	public void interstitialWithWrongKeyShowsNothingAndReportsFailure() {
		new BlockplaneLayout(activity, new BlockplaneConfigCenter(128, 0), WRONG_KEY);
		idle();

		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(1, lines("requestAdFail"));
	}

	@Test
	public void interstitialShownBeforeItLoadsReportsAFailedRequest() {
		BlockplaneLayout layout = new BlockplaneLayout(activity, new BlockplaneConfigCenter(128, 0), INTERSTITIAL);
		GoogleServiceInterstitialAdMobAdapter adapter = new GoogleServiceInterstitialAdMobAdapter(layout, INTERSTITIAL);
		adapter.setAdsMogoCoreListener(layout);
		adapter.handle();
		// Called with the load answer still queued, so no dialog exists and a failure is expected
		// instead.
		adapter.showInterstitialAd();

		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(1, lines("requestAdFail"));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Matches by prefix, so "requestAdFail" also counts longer messages starting with it.
	 */
	private static int lines(String prefix) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMOGO SDK")) {
			if (item.msg.startsWith(prefix)) {
				count++;
			}
		}
		return count;
	}
}
