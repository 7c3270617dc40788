/*
 * onCreate builds two layouts, each starting its request in its constructor: a banner (ad type 2,
 * size 0) set as the content view, and an interstitial (ad type 128) kept only in a field, never
 * added to the view tree, which shows itself once loaded. Both rations use network type 1.
 */
package com.solralix.blockplane;

import android.app.Activity;
import android.os.Bundle;

import com.solralix.blockplane.controller.adsmogoconfigsource.BlockplaneConfigCenter;
import com.solralix.blockplane.model.obj.Ration;

/**
 * The program's start: shows the banner and loads the interstitial, which shows when it is ready.
 */
public class MainActivity extends Activity {
	public static final int ADMOB_NETWORK_TYPE = 1;
	public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
	public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
	private BlockplaneLayout interstitialLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new BlockplaneLayout(this, new BlockplaneConfigCenter(2, 0),
				new Ration(ADMOB_NETWORK_TYPE, BANNER_AD_UNIT_ID)));
		interstitialLayout = new BlockplaneLayout(this, new BlockplaneConfigCenter(128, 0),
				new Ration(ADMOB_NETWORK_TYPE, INTERSTITIAL_AD_UNIT_ID));
	}
}
