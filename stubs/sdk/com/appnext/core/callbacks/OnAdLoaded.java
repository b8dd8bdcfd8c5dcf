/*
 * Stand-in for the Appnext SDK, whose ads need its ad servers: only what the app calls.
 */
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
