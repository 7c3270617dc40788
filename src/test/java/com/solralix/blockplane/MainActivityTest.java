/*
 * Starts MainActivity under Robolectric and, after one idle() of the main looper delivers the
 * stubbed answers, expects the content's first child to be the banner layout holding one measured
 * AdView, and the interstitial dialog already showing although its layout was never attached.
 */
package com.solralix.blockplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsBannerAndInterstitial() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = activity.findViewById(android.R.id.content);
		BlockplaneLayout banner = (BlockplaneLayout) content.getChildAt(0);
		assertEquals(1, banner.getChildCount());
		View adView = banner.getChildAt(0);
		assertTrue(adView instanceof AdView);
		assertTrue(adView.getWidth() > 0 && adView.getHeight() > 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
