/*
 * Part of the AdMob stand-in: every ad request fails with "no fill", reported to the listener on
 * the main thread after a short delay, as a network answer would come, never within loadAd.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final long DELAY_MS = 300;

    private NoFill() {
    }

    interface ListenerSource {
        AdListener getListener();
    }

    static void report(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.getListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        }, DELAY_MS);
    }
}
