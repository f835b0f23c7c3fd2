/*
 * Base activity that puts a smart banner ad into the adPlaceholder view and drives it through the
 * activity lifecycle. onCreate builds and loads the banner only when AdmobHelper.showAds is true
 * and getBannerUnitId returns a non-empty id. Otherwise, or when loading fails, the placeholder is
 * hidden. onResume, onPause and onDestroy repeat that same test before touching the AdView,
 * because the AdView only exists when the test passed.
 */
package team.smiko.babysleepmusic.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyletec.framework.ui.BaseActivity;

import team.smiko.babysleepmusic.R;
import team.smiko.babysleepmusic.utils.AdmobHelper;

public abstract class BannerActivity extends BaseActivity {

    /**
     * Bound optionally, yet onCreate and initAdView use it directly, so each subclass's layout
     * needs a view with this id.
     */
    @Nullable
    @BindView(R.id.adPlaceholder)
    ViewGroup adPlaceholder;

    /**
     * Created only inside initAdView, and only when its guard holds.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdmobHelper.showAds(this)) {
            initAdView();

        } else adPlaceholder.setVisibility(View.GONE);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same three-part test as initAdView, so adView is resumed only when it was
        // created.
        if (AdmobHelper.showAds(this) && getBannerUnitId() != null && getBannerUnitId().length() > 0)
            adView.resume();
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause.
        if (AdmobHelper.showAds(this) && getBannerUnitId() != null && getBannerUnitId().length() > 0)
            adView.pause();
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (AdmobHelper.showAds(this) && getBannerUnitId() != null && getBannerUnitId().length() > 0)
            adView.destroy();
        // The AdView is destroyed before super.onDestroy.
        super.onDestroy();
    }

    /**
     * The guard repeats the showAds check from onCreate and also requires a non-empty unit id.
     */
    protected void initAdView() {
        if (AdmobHelper.showAds(this) && getBannerUnitId() != null && getBannerUnitId().length() > 0) {
            adView = new AdView(this);
            adView.setAdUnitId(getBannerUnitId());
            adView.setAdSize(AdSize.SMART_BANNER);
            // Fills the placeholder's width at its own height, centered.
            adPlaceholder.addView(adView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));


            // Registers the listed test devices with the request.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("")
                    .addTestDevice("")
                    .build();

            adView.setAdListener(new AdListener() {
                                     @Override
                                     public void onAdFailedToLoad(int errorCode) {
                                         super.onAdFailedToLoad(errorCode);
                                         // Collapses the placeholder so no blank banner area stays
                                         // on screen.
                                         adPlaceholder.setVisibility(View.GONE);
                                     }
                                 }
            );

            adView.loadAd(adRequest);
        } else
            adPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Returning null or an empty string turns the banner off for that subclass.
     */
    protected abstract String getBannerUnitId();

}
