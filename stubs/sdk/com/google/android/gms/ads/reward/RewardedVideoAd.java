/*
 * Stand-in for Google Mobile Ads, whose ads need its ad servers: only what the app calls.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A load answers on the main looper, so a listener set right after loadAd hears it; an empty ad
 * unit id fails to load. show() plays the video at once: it reports the reward, then closes.
 */
public class RewardedVideoAd {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                } else {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
