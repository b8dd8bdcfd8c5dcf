/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
