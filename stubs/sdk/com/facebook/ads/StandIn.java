/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What every stand-in ad shares: a load answers on the main looper, never inside the call, with
 * onError for an empty placement id and onAdLoaded otherwise; an ad shows as a plain view that says
 * it is an ad.
 */
final class StandIn {

    static void Load(final Ad ad, final String placementId, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No placement id"));
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    static TextView AdLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        label.setBackgroundColor(Color.LTGRAY);
        label.setTextColor(Color.BLACK);
        return label;
    }
}
