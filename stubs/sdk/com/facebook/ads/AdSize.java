/*
 * Stand-in for the Facebook Audience Network SDK, whose ads need its ad servers: only what the app
 * calls. See StandIn.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
