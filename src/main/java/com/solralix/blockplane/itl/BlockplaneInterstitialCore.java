/*
 * Reports of clicks, shows and interstitial closes, each carrying the adapter's ration.
 */
package com.solralix.blockplane.itl;

import com.solralix.blockplane.model.obj.Ration;

public interface BlockplaneInterstitialCore {

    void countClick(Ration ration);

    void countShow(Ration ration);

    void onInterstitialClose(boolean flag);
}
