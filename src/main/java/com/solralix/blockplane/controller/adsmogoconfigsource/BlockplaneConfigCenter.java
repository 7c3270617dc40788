package com.solralix.blockplane.controller.adsmogoconfigsource;

/**
 * What a layout asks for: ad type 2 is a banner, 128 an interstitial; ad size picks the banner size.
 */
public class BlockplaneConfigCenter {
    /**
     * Both are fixed at construction; any type but 128 gets the banner adapter.
     */
    private final int adType;
    private final int adSize;

    public BlockplaneConfigCenter(int adType, int adSize) {
        this.adType = adType;
        this.adSize = adSize;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdSize() {
        return adSize;
    }
}
