/*
 * Stand-in for the AdMob SDK's start-up call; there is no ad service to start here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
