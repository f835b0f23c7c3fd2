/*
 * launch starts the test server from the redirects file named by the stubserver.redirects
 * property, or redirects.properties by default. It then starts the package's launch intent and
 * takes from TestApp.next the activity that follows. After letting three seconds run, it prints
 * that activity's texts and those of any dialog still showing. main runs the class through
 * JUnitCore, prints each failure's trace and exits with 0 on success and 1 otherwise.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher does, against the stub server, and prints the
 * screen that shows once the splash has handed over. Run by start.sh; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestApp.serve(System.getProperty("stubserver.redirects", "redirects.properties"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = TestApp.start(launch);
            System.out.println("Started " + splash.getClass().getName() + " at " + TestApp.url());
            Activity shown = TestApp.next(splash);
            TestApp.runFor(Duration.ofSeconds(3));
            System.out.println("Showing: " + shown.getClass().getName());
            for (String text : TestApp.texts(shown)) {
                System.out.println("  " + text);
            }
            // getLatestDialog is null when no dialog was ever shown, hence the null check before
            // printing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                for (String text : TestApp.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            // stop is in finally, so the server is shut down even when a step throws.
            TestApp.stop();
        }
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
