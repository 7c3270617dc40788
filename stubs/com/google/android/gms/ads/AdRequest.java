/*
 * Stand-in for Google's Mobile Ads SDK, which cannot be had here: a request carries nothing, and
 * an ad unit id of the form ca-app-pub-<digits>/<digits> is what gets an ad.
 */
package com.google.android.gms.ads;

import java.util.regex.Pattern;

public final class AdRequest {

    static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private AdRequest() {
    }

    /**
     * Id shape decides, not Google's servers.
     */
    static boolean fills(String adUnitId) {
        return adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
