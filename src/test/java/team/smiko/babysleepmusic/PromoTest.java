/*
 * Drives the promo dialog that the mixer screen opens after asking the promo server. It counts the
 * shows in the default shared preferences, keyed by the promoted package name. promo() opens the
 * mixer and waits until the dialog is gone or has its app name filled in, and find() looks the
 * dialog up among the mixer's support fragments. The counter reads 1 after one show, stays at 2
 * once it has reached 2, and becomes 100 when the promoted app is installed.
 */
package team.smiko.babysleepmusic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cyletec.autopromo.ui.PromoDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import team.smiko.babysleepmusic.ui.SoundsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promo dialog the mixer opens, and its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    /**
     * Both the promoted app's package and its preference key for the show count.
     */
    private static final String PROMOTED = "com.cyletec.whitenoise";
    private Context app;
    /**
     * Set by promo() or by the test itself; find() reads it, so a mixer has to be started first.
     */
    private AppCompatActivity mixer;

    @Before
    public void serve() throws Exception {
        TestApp.serve("redirects.properties");
        app = RuntimeEnvironment.getApplication();
    }

    private int shows() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt(PROMOTED, 0);
    }

    /**
     * Returns the first promo fragment, or null when none is attached.
     */
    private PromoDialogFragment find() {
        for (Fragment fragment : mixer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PromoDialogFragment) {
                return (PromoDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Opens the mixer and waits for the promo server's answer: the promo dialog showing an app, or
     * none.
     */
    private PromoDialogFragment promo() {
        mixer = (AppCompatActivity) TestApp.start(SoundsActivity.getCallingIntent(app));
        // The wait ends either way: no dialog means the server offered nothing, and a filled app
        // name means the answer has arrived.
        TestApp.runUntil(() -> find() == null || ((TextView) find().getDialog().findViewById(R.id.appName)).length() > 0);
        return find();
    }

    @Test
    public void promoShowsTheAppAndInstallOpensItsStorePage() {
        PromoDialogFragment promo = promo();
        assertEquals("White Noise for Babies", ((TextView) promo.getDialog().findViewById(R.id.appName)).getText().toString());
        assertEquals("Soothing white noise to help your baby sleep",
                ((TextView) promo.getDialog().findViewById(R.id.appDescription)).getText().toString());
        assertEquals(1, shows());

        // Install opens the promoted app's store page and closes the dialog.
        TestApp.click(promo.getDialog().findViewById(R.id.installButton));
        assertEquals("https://play.google.com/store/apps/details?id=" + PROMOTED,
                shadowOf(mixer).getNextStartedActivity().getDataString());
        assertNull(find());
    }

    @Test
    public void promoStaysAwayAfterTwoShowsOrOnceTheAppIsInstalled() {
        // With the count already at 2 no dialog appears and the count stays as it was.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PROMOTED, 2).commit();
        assertNull(promo());
        assertEquals(2, shows());

        // With the count reset to 0 but the package installed, no dialog appears and the count
        // jumps to 100.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PROMOTED, 0).commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = PROMOTED;
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertNull(promo());
        assertEquals(100, shows());
    }

    @Test
    public void cancelClosesThePromo() {
        PromoDialogFragment promo = promo();
        TestApp.click(promo.getDialog().findViewById(R.id.cancelButton));
        assertNull(find());
        assertNull(shadowOf(mixer).getNextStartedActivity());
    }

    @Test
    public void promoCancelledBeforeTheAnswerIsLeftClosed() throws Exception {
        // The promo reply is held behind the returned latch until TestApp.answer releases it, so
        // the dialog can be cancelled while it still has no answer.
        CountDownLatch reply = TestApp.serveHeld("{\"packageName\":\"" + PROMOTED + "\",\"title\":\"White Noise for Babies\"}");
        mixer = (AppCompatActivity) TestApp.start(SoundsActivity.getCallingIntent(app));
        // When the late answer arrives, the cancelled dialog stays closed and no show is counted.
        TestApp.click(find().getDialog().findViewById(R.id.cancelButton));
        TestApp.answer(reply);
        assertNull(find());
        assertEquals(0, shows());
    }
}
