/*
 * Stand-in for the Appnext SDK, whose ads need its ad servers: only what the app calls.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
