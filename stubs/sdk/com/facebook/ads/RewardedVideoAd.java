/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * show() plays the video at once: it reports the end, then closes.
 */
public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StandIn.Load(this, placementId, listener);
    }

    public void show() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
