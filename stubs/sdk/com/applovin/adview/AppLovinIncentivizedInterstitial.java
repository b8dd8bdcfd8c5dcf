/*
 * Stand-in for the AppLovin SDK, whose ads need its ad servers: only what the app calls.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * A preload answers on the main looper with a received ad. show() plays the video at once and
 * reports its end.
 */
public class AppLovinIncentivizedInterstitial {
    private final AppLovinAd ad = new AppLovinAd() {
    };

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(ad);
            }
        });
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoPlaybackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        videoPlaybackListener.videoPlaybackBegan(ad);
        videoPlaybackListener.videoPlaybackEnded(ad, 100, true);
    }
}
