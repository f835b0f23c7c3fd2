/*
 * Starts the app from its package's launcher intent and follows to the activity started after it,
 * expected to be MainActivity. On the way, the served ad settings and notification channels are
 * stored, or empty ad ids are left when the server fails. The main screen then shows a
 * non-cancelable "New app" dialog when the served redirect says the app moved. A "Cookies" notice
 * appears when the SIM country is European, and keeps coming back on later starts until its
 * neutral button is pressed.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import team.smiko.babysleepmusic.ui.MainActivity;
import team.smiko.babysleepmusic.utils.AdmobHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from its launcher intent and hands over to the main screen, which tells
 * of a moved app and of cookies.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the launcher activity and returns the next activity it starts, the screen after the
     * splash.
     */
    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return TestApp.next(TestApp.start(launch));
    }

    @Test
    public void splashStoresTheAdSettingsAndOpensTheSections() throws Exception {
        TestApp.serve("redirects.properties");
        Activity main = launch();

        assertTrue(main instanceof MainActivity);
        assertTrue(TestApp.texts(main).containsAll(Arrays.asList("Music to sleep", "Favorites")));
        // The banner id comes from the served ad settings; when the server fails it reads empty
        // instead.
        assertEquals("ca-app-pub-0000000000000000/2000000004", AdmobHelper.getAdUnitId(main, AdmobHelper.categoryListBannerId));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Starting the app creates two notification channels.
        assertEquals(2, notifications.getNotificationChannels().size());
    }

    @Test
    public void splashMovesOnWhenTheServerFails() throws Exception {
        TestApp.serveNothing();
        Activity main = launch();

        assertTrue(main instanceof MainActivity);
        assertEquals("", AdmobHelper.getAdUnitId(main, AdmobHelper.categoryListBannerId));
    }

    @Test
    public void movedAppOffersToInstallTheNewOne() throws Exception {
        TestApp.serve("redirects-moved.properties");
        Activity main = launch();
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("New app"));
        // The dialog can't be dismissed by cancelling; its positive button opens the new package's
        // store page.
        assertFalse(shadowOf(dialog).isCancelable());
        TestApp.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Uri.parse("market://details?id=lullaby.songs.babies.smiko"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void movedAppNoticeStaysAwayOnceTheMainScreenIsLeft() throws Exception {
        // The redirect reply is held until TestApp.answer releases it. Back is pressed before
        // that, and the late answer must then show no dialog.
        CountDownLatch reply = TestApp.serveHeld("{\"online\":0,\"newPackage\":\"lullaby.songs.babies.smiko\"}");
        Activity main = TestApp.start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        main.onBackPressed();
        TestApp.answer(reply);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cookiesNoticeShowsInEuropeUntilAccepted() throws Exception {
        TestApp.serve("redirects.properties");
        Context app = RuntimeEnvironment.getApplication();
        // A SIM country of "es" makes the country European, so the cookies notice shows.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("es");

        Activity main = TestApp.start(MainActivity.getCallingIntent(app));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("Cookies"));
        // The positive button opens the cookies page but does not accept, so the next start shows
        // the notice again.
        TestApp.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Uri.parse("https://media-host.example/cookies-page.html"), shadowOf(main).getNextStartedActivity().getData());

        TestApp.start(MainActivity.getCallingIntent(app));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button accepts the notice.
        TestApp.click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        // Clears the recorded latest dialog, so null on the next start proves that no new notice
        // was shown.
        ShadowDialog.reset();

        TestApp.start(MainActivity.getCallingIntent(app));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
