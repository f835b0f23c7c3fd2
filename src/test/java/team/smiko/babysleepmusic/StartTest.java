package team.smiko.babysleepmusic;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import team.smiko.babysleepmusic.ui.MainActivity;
import team.smiko.babysleepmusic.utils.AdmobHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1: the app starts from its launcher intent and hands over to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        assertTrue(TestApp.texts(main).containsAll(java.util.Arrays.asList("Music to sleep", "Favorites")));
        assertEquals("ca-app-pub-0000000000000000/2000000004", AdmobHelper.getAdUnitId(main, AdmobHelper.categoryListBannerId));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        assertEquals(2, notifications.getNotificationChannels().size());
    }

    @Test
    public void splashMovesOnWhenTheServerFails() throws Exception {
        TestApp.serveNothing();
        Activity main = launch();

        assertTrue(main instanceof MainActivity);
        assertEquals("", AdmobHelper.getAdUnitId(main, AdmobHelper.categoryListBannerId));
    }
}
