/*
 * Stand-in for the AdMob SDK's banner view: it stays empty, as no ad ever loads here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.report(() -> adListener);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
