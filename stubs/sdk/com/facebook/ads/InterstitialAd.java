/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * show() opens a plain full-screen dialog that says it is an ad; Back closes it.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StandIn.Load(this, placementId, listener);
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(StandIn.AdLabel(context, "Ad"));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        dialog.show();
        listener.onInterstitialDisplayed(this);
    }
}
