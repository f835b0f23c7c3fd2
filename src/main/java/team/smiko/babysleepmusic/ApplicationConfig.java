/*
 * Application start-up: after the framework base class's onCreate it enables vector drawables from
 * resources, starts Crashlytics through Fabric, initialises Realm, and starts Mobile Ads only when
 * AdmobHelper allows ads. It also watches every activity's lifecycle and clears all posted
 * notifications when a MusicActivity is destroyed.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import team.smiko.babysleepmusic.ui.MusicActivity;
import team.smiko.babysleepmusic.utils.AdmobHelper;

public class ApplicationConfig extends com.cyletec.framework.ApplicationConfig {
    public static final String JGG_TEST_DEVICE_ID = "98DA486FBB26402289D1454B4D278AD2";
    public static final String MRM_TEST_DEVICE_ID = "D0A8BF1346FE642FCF19C35F8CA32D54";

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Fabric.with(this, new Crashlytics());

        // Realm.init has to run before any Realm instance is opened, which is why it sits in
        // application start-up.
        Realm.init(this);

        // Ads SDK setup is skipped entirely when showAds returns false; otherwise it uses the app
        // id AdmobHelper supplies.
        if(AdmobHelper.showAds(this)) {
            MobileAds.initialize(this, AdmobHelper.getAppId(this));
        }

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // instanceof also matches subclasses of MusicActivity; cancelAll removes every
                // notification this app posted, not just one.
                if(activity instanceof MusicActivity) {
                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            }
        });
    }
}
