/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner: a plain view that says it is an ad.
 */
public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        addView(StandIn.AdLabel(context, "Ad"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StandIn.Load(this, placementId, listener);
    }
}
