/*
 * Banner activity that also puts an interstitial ad in front of the next screen. If
 * isInterstitialActivated is true in onCreate, an ad starts loading right away. showInterstitial
 * either shows the loaded ad or shows a progress dialog and sets showInterstitialWhenLoaded, which
 * the load listener uses to finish the request. showNextScreen runs after the ad closes, after a
 * failed load the user was waiting for, or directly when interstitials are off. Every close or
 * failure starts loading a replacement ad.
 */
package team.smiko.babysleepmusic.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import team.smiko.babysleepmusic.R;

/**
 * Abstract activity that react on intents with interstitial ads.
 */
public abstract class InterstitialBannerActivity extends BannerActivity {
    private InterstitialAd interstitial;
    /**
     * Set only while a progress dialog waits for an ad that has not finished loading.
     */
    private boolean showInterstitialWhenLoaded;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isInterstitialActivated()) {
            showInterstitialWhenLoaded = false;


            initInterstitial();

        }
    }

    /**
     * Replaces the interstitial with a new one and starts its load. The listener calls this again
     * after each close or failure.
     */
    private void initInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getInterstitialUnitId());
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts the next ad's load before continuing to the next screen.
                initInterstitial();
                showNextScreen();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                hideInterstitialLoading();
                // Sends the user on only if they were waiting. A failed preload with nobody
                // waiting just retries.
                if (showInterstitialWhenLoaded) {
                    showInterstitialWhenLoaded = false;
                    showNextScreen();
                }
                // Every failure starts another load straight away.
                initInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideInterstitialLoading();
                if (showInterstitialWhenLoaded) {
                    // The ad is now loaded, so this call clears the flag and shows it. Closing the
                    // ad then opens the next screen.
                    showInterstitial();
                }
            }
        });

    }

    protected void showInterstitial() {
        // Reset first; it becomes true again only in the still-loading branch.
        showInterstitialWhenLoaded = false;
        // interstitial was only created if this was true in onCreate, so the answer must not
        // change afterwards.
        if (isInterstitialActivated()) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                // For example, a tap before the load finishes shows the dialog and sets the flag.
                // onAdLoaded then hides the dialog and returns here to show the ad.
                showInterstitialLoading();
                showInterstitialWhenLoaded = true;
            }
        } else {
            showNextScreen();
        }
    }

    private void showInterstitialLoading() {
        dialog = ProgressDialog.show(this, "",
                getString(R.string.loading_splash), true);
    }

    private void hideInterstitialLoading() {
        // The dialog is null until the first wait. The field keeps the last dialog, which later
        // callbacks dismiss again.
        if (dialog != null)
            dialog.dismiss();
    }

    protected abstract void showNextScreen();

    protected abstract String getInterstitialUnitId();

    protected abstract boolean isInterstitialActivated();

}
