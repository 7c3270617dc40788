/*
 * Stand-in for Google's Mobile Ads SDK, which cannot be had here: the callbacks that the adapters
 * override, each doing nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
