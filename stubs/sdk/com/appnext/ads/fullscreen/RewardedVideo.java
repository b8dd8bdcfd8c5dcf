/*
 * Stand-in for the Appnext SDK, whose ads need its ad servers: only what the app calls.
 */
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * A load answers on the main looper: an error for an empty placement id, else loaded. showAd()
 * plays the video at once: it reports the end, then closes.
 */
public class RewardedVideo {
    public static final String NO_PLACEMENT_ID = "No placement id";

    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    onAdError.adError(NO_PLACEMENT_ID);
                } else {
                    onAdLoaded.adLoaded(placementId);
                }
            }
        });
    }

    public void showAd() {
        onAdOpened.adOpened();
        onVideoEnded.videoEnded();
        onAdClosed.onAdClosed();
    }
}
