/*
 * Stand-in for Google Mobile Ads, whose ads need its ad servers: only what the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * One rewarded video ad for the app, as the SDK keeps it.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
