/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return StandIn.AdLabel(context, "Ad");
    }
}
