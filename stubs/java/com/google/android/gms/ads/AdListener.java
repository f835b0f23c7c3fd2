/*
 * Stand-in for the AdMob SDK's AdListener (Google's ad service can't be reached here): the ad
 * events, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
