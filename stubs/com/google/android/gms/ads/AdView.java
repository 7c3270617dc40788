/*
 * Stand-in for Google's Mobile Ads SDK, which cannot be had here: the banner answers on the main
 * looper after loadAd, and a loaded banner is a plain solid block of its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };
    private Runnable pendingAnswer;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        pendingAnswer = new Runnable() {
            @Override
            public void run() {
                pendingAnswer = null;
                // In this stub the result depends only on the ad unit id's form and arrives on the
                // next main-looper pass, unlike the SDK, which requests an ad from the ad server.
                if (AdRequest.fills(adUnitId)) {
                    View block = new View(getContext());
                    block.setBackgroundColor(Color.rgb(0x3a, 0x7b, 0xd5));
                    addView(block, new FrameLayout.LayoutParams(adSize.width == AdSize.FULL_WIDTH
                            ? ViewGroup.LayoutParams.MATCH_PARENT : dp(adSize.width), dp(adSize.height)));
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        };
        handler.post(pendingAnswer);
    }

    public void destroy() {
        handler.removeCallbacks(pendingAnswer);
        pendingAnswer = null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
