/*
 * Stand-in for Google Mobile Ads, whose ads need its ad servers: only what the app calls.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
