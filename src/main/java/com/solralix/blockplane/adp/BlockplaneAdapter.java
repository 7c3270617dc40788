/*
 * Base of the network adapters: a subclass starts its request in handle(), reports through the
 * listener and interstitial core the layout sets, and stops in finish(). One Runnable on a
 * main-looper Handler is the request timeout, armed for 15 s by startTimer or 30 s by
 * startFullTimer and cancelled by shoutdownTimer, which requestTimeOut and
 * sendInterstitialRequestResult both call first.
 */
package com.solralix.blockplane.adp;

import android.os.Handler;
import android.os.Looper;

import com.solralix.blockplane.itl.BlockplaneConfigInterface;
import com.solralix.blockplane.itl.BlockplaneCoreListener;
import com.solralix.blockplane.itl.BlockplaneInterstitialCore;
import com.solralix.blockplane.model.obj.Ration;

import java.lang.ref.WeakReference;

/**
 * Base of the network adapters: holds the ration and the layout's interfaces, runs the request
 * timeout on the main looper and reports interstitial results to the layout.
 */
public abstract class BlockplaneAdapter {

    private static final long BANNER_TIMEOUT_MILLIS = 15000;
    private static final long FULL_TIMEOUT_MILLIS = 30000;

    protected WeakReference<BlockplaneConfigInterface> adsMogoConfigInterfaceReference;
    protected BlockplaneCoreListener adsMogoCoreListener;
    /**
     * Starts as an empty reference so the send methods work before setAdsMogoInterstitialCore;
     * with no core, show and close reports are dropped.
     */
    protected WeakReference<BlockplaneInterstitialCore> adsMogoInterstitialCoreReference =
            new WeakReference<BlockplaneInterstitialCore>(null);

    private final Ration ration;
    /**
     * Timeouts run on the main thread whatever thread builds the adapter.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestTimeOut();
        }
    };

    public BlockplaneAdapter(BlockplaneConfigInterface adsMogoConfigInterface, Ration ration) {
        this.adsMogoConfigInterfaceReference = new WeakReference<BlockplaneConfigInterface>(adsMogoConfigInterface);
        this.ration = ration;
    }

    public Ration getRation() {
        return ration;
    }

    public void setAdsMogoCoreListener(BlockplaneCoreListener adsMogoCoreListener) {
        this.adsMogoCoreListener = adsMogoCoreListener;
    }

    public void setAdsMogoInterstitialCore(BlockplaneInterstitialCore adsMogoInterstitialCore) {
        this.adsMogoInterstitialCoreReference = new WeakReference<BlockplaneInterstitialCore>(adsMogoInterstitialCore);
    }

    public abstract void handle();

    public abstract Ration click();

    public abstract void finish();

    /**
     * The base only cancels the timer, so repeat calls do nothing more; the banner test expects
     * two calls to yield one failure report.
     */
    public void requestTimeOut() {
        shoutdownTimer();
    }

    public void showInterstitialAd() {
    }

    /**
     * Arming twice queues two posts of the same Runnable; removeCallbacks drops every one of them.
     */
    protected void startTimer() {
        timeoutHandler.postDelayed(timeoutRunnable, BANNER_TIMEOUT_MILLIS);
    }

    protected void startFullTimer() {
        timeoutHandler.postDelayed(timeoutRunnable, FULL_TIMEOUT_MILLIS);
    }

    protected void shoutdownTimer() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    protected void sendInterstitialRequestResult(boolean success) {
        shoutdownTimer();
        if (success) {
            // ration.type is the network type, so MainActivity's rations log type:1 even for ad
            // type 128.
            adsMogoCoreListener.requestAdSuccess(null, ration.type);
        } else {
            adsMogoCoreListener.requestAdFail(null);
        }
    }

    protected void sendInterstitialShowSucceed() {
        BlockplaneInterstitialCore core = adsMogoInterstitialCoreReference.get();
        if (core != null) {
            core.countShow(ration);
        }
    }

    protected void sendInterstitialCloseed(boolean flag) {
        BlockplaneInterstitialCore core = adsMogoInterstitialCoreReference.get();
        if (core != null) {
            core.onInterstitialClose(flag);
        }
    }
}
