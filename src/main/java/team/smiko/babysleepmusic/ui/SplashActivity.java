/*
 * Shows a loading view while the presenter fetches ad parameters, then decides whether to show a
 * splash interstitial before going to the main screen. admobParamsLoaded either builds and loads
 * the interstitial or goes straight to showNextScreen. The ad listener hides the loading view and
 * shows the ad once it loads, and moves on when the ad fails or is closed. showNextScreen always
 * starts the main activity and then finishes this one, after a 5 second delay when splash
 * interstitials are on.
 */
package team.smiko.babysleepmusic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.interactors.GetAdmobParamsInteractorImpl;
import team.smiko.babysleepmusic.ui.presenters.SplashPresenter;
import team.smiko.babysleepmusic.ui.views.SplashView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

@SuppressLint("ParcelCreator")
public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.loadingLayout)
    LinearLayout loadingLayout;

    private InterstitialAd interstitial;
    private SplashPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        presenter = new SplashPresenter(new GetAdmobParamsInteractorImpl(jobExecutor, uiThread));
        presenter.attachView(this);
        presenter.getAdmobParams();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected String getScreenName() {
        return "WelcomeScreen";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    public void initUi() {

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(int errorMessageId) {

    }

    public void initInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AdmobHelper.getAdUnitId(this, "splashInterstitialId"));
        // Create ad request.

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        // The listener is attached after loadAd is called. Every path ends in showNextScreen:
        // directly on failure, after the ad closes, or through showInterstitial once it loads.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showNextScreen();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                hideLoading();
                showNextScreen();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideLoading();
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // If the ad is not ready, the app moves on instead of waiting.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            showNextScreen();
        }
    }

    private void showNextScreen() {
        startActivity(MainActivity.getCallingIntent(SplashActivity.this));
        // The same two flags as in admobParamsLoaded decide the delay. When they allow a splash
        // ad, finish waits 5000 ms; otherwise the splash closes as soon as the main activity
        // starts.
        if (AdmobHelper.showAds(this) && AdmobHelper.showInterstitialSplash(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 5000L);
        } else {
            finish();
        }
    }

    @Override
    public void admobParamsLoaded() {
        // With ads or splash interstitials turned off, no ad is requested at all.
        if (AdmobHelper.showAds(this) && AdmobHelper.showInterstitialSplash(this)) {
            initInterstitial();
        } else {
            showNextScreen();
        }
    }
}
