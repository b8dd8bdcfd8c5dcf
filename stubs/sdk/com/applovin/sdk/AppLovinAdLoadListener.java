/*
 * Stand-in for the AppLovin SDK, whose ads need its ad servers: only what the app calls.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
