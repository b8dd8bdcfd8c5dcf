/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StandIn.Load(this, placementId, listener);
    }
}
