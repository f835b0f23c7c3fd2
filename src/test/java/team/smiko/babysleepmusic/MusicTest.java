/*
 * Drives the music screens under Robolectric, with TestApp serving the data from
 * redirects.properties before each test. It covers the category list, the player and its media
 * notification, the favourites stored through SongsDBHelper, the sleep timer dialog and the rate
 * dialog. The helpers fetch a category list straight from the API client, read the first posted
 * notification and a text view's text, and tell whether the player is playing. Tests that change
 * the default Locale set it back to US in a finally block, so later tests still get English data.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import team.smiko.babysleepmusic.ddbb.SongsDBHelper;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.models.TimerModel;
import team.smiko.babysleepmusic.net.ApiClient;
import team.smiko.babysleepmusic.ui.CategoryListActivity;
import team.smiko.babysleepmusic.ui.MainActivity;
import team.smiko.babysleepmusic.ui.MusicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lullaby categories, the player, favourites, the sleep timer and the rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Application context, fetched again before each test by serve.
     */
    private Context app;

    @Before
    public void serve() throws Exception {
        // Each test starts from this data; a test that wants a failing server calls
        // TestApp.serveNothing after this has run.
        TestApp.serve("redirects.properties");
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Executes the English music request synchronously, so the category is ready before an
     * activity is built from it. From the assertions, index 0 holds "Twinkle, twinkle, little
     * star" and "Rock-a-bye baby", and index 1 holds "Gentle rain" and, at song index 2, "Forest
     * night".
     */
    private static Category category(int index) throws Exception {
        return ApiClient.getApiClientService().getMusic("en").execute().body().get(index);
    }

    /**
     * Returns null instead of failing when nothing is posted, so a test can assert that the
     * notification went away.
     */
    private Notification notification() {
        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return notifications.isEmpty() ? null : notifications.get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The player view's second child is the play/pause control, and its content description reads
     * "Pause" only while a song plays.
     */
    private static boolean playing(Activity music) {
        ViewGroup controls = music.findViewById(R.id.player_view);
        return "Pause".contentEquals(controls.getChildAt(1).getContentDescription());
    }

    @Test
    public void categoriesOfTheDeviceLanguageOpenThePlayer() throws Exception {
        Activity main = TestApp.start(MainActivity.getCallingIntent(app));
        // The first section row leads to the category list.
        TestApp.click(((RecyclerView) main.findViewById(R.id.sections_rv)).getChildAt(0));
        CategoryListActivity categories = (CategoryListActivity) TestApp.next(main);
        TestApp.rows(categories, R.id.categories_rv, 3);
        assertTrue(TestApp.texts(categories).containsAll(Arrays.asList("Classic lullabies", "Nature sounds", "Music box")));

        // The refresh has to ask for Spanish data, so the locale changes first; the finally block
        // restores US even when the wait fails.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            categories.onRefresh();
            TestApp.runUntil(() -> TestApp.texts(categories).contains("Caja de música"));
        } finally {
            Locale.setDefault(Locale.US);
        }

        // The third row opens the player with its Spanish name, so the player takes the category
        // as it was reloaded after the refresh.
        TestApp.click(((RecyclerView) categories.findViewById(R.id.categories_rv)).getChildAt(2));
        Activity music = TestApp.next(categories);
        assertEquals("Caja de música", music.getTitle().toString());
    }

    @Test
    public void everySecondCategoryTapWaitsForTheInterstitial() {
        CategoryListActivity categories = (CategoryListActivity) TestApp.start(CategoryListActivity.getMusicCallingIntent(app));
        RecyclerView list = TestApp.rows(categories, R.id.categories_rv, 3);

        TestApp.click(list.getChildAt(0));
        // Just after the first tap nothing has started yet and a dialog is showing: the navigation
        // waits.
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One second of advanced time dismisses the dialog and lets the player start. The second
        // tap, on the next line but three, starts at once.
        TestApp.runFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(categories).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestApp.click(list.getChildAt(1));
        assertNotNull(shadowOf(categories).getNextStartedActivity());
    }

    @Test
    public void aSingleCategoryOpensThePlayerAtOnce() throws Exception {
        CategoryListActivity categories = (CategoryListActivity) TestApp.start(CategoryListActivity.getMusicCallingIntent(app));
        TestApp.rows(categories, R.id.categories_rv, 3);

        // A list with a single category skips the list: the screen opens MusicActivity directly
        // and finishes itself.
        categories.showCategories(new ArrayList<>(Arrays.asList(category(1))));
        assertEquals(MusicActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        assertTrue(categories.isFinishing());
    }

    @Test
    public void aServerErrorShowsTheErrorMessage() throws Exception {
        // Called after the data served in serve, so the list request gets nothing. The screen must
        // then show the error text and stop the refresh spinner.
        TestApp.serveNothing();
        CategoryListActivity categories = (CategoryListActivity) TestApp.start(CategoryListActivity.getMusicCallingIntent(app));
        TestApp.runUntil(() -> TestApp.texts(categories).contains(app.getString(R.string.error)));
        assertFalse(((SwipeRefreshLayout) categories.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void playerFollowsTheTappedSongAndItsNotificationGoesWithTheScreen() throws Exception {
        // Built through an ActivityController rather than TestApp.start, so the test can later
        // drive pause, stop and destroy itself.
        ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class,
                MusicActivity.getCallingIntent(app, category(0))).setup();
        MusicActivity music = controller.get();
        RecyclerView songs = TestApp.rows(music, R.id.songs_rv, 3);

        // Each song row shows its name and its length as mm:ss.
        assertTrue(TestApp.texts(songs).containsAll(Arrays.asList("Twinkle, twinkle, little star", "02:12", "Rock-a-bye baby", "03:26")));
        assertEquals("Twinkle, twinkle, little star", text(music, R.id.songNameTextView));
        // The notification carries the song as its title and the category name as its text.
        assertEquals("Twinkle, twinkle, little star", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Classic lullabies", notification().extras.getString(Notification.EXTRA_TEXT));
        assertFalse(playing(music));
        TestApp.runUntil(() -> ((ImageView) music.findViewById(R.id.musicImageView)).getDrawable() != null);
        // The first notification action toggles playback: one send starts the song and the next
        // pauses it.
        notification().actions[0].actionIntent.send();
        TestApp.runUntil(() -> playing(music));
        notification().actions[0].actionIntent.send();
        TestApp.runUntil(() -> !playing(music));

        // Tapping the third row switches the song in the screen and the notification and starts
        // playback. It also moves the playing marker from the first row to that row.
        TestApp.click(songs.getChildAt(2));
        assertEquals("Rock-a-bye baby", text(music, R.id.songNameTextView));
        assertEquals("Rock-a-bye baby", notification().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(playing(music));
        assertEquals(View.VISIBLE, songs.getChildAt(2).findViewById(R.id.playingImage).getVisibility());
        assertEquals(View.INVISIBLE, songs.getChildAt(0).findViewById(R.id.playingImage).getVisibility());

        // Running the screen through pause, stop and destroy must leave no notification behind.
        controller.pause().stop().destroy();
        assertNull(notification());
    }

    @Test
    public void starSavesAndRemovesTheSong() throws Exception {
        Category category = category(0);
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, MusicActivity.getCallingIntent(app, category)).setup().get();
        ImageButton star = music.findViewById(R.id.favoriteBt);
        Song song = category.getSongs().get(0);
        // Drawables are compared as resource ids: the outline star before saving, the filled star
        // after.
        assertEquals(R.drawable.ic_star, TestApp.drawable(star));

        TestApp.click(star);
        assertEquals(R.drawable.ic_star_filled, TestApp.drawable(star));
        Realm.init(app);
        assertTrue(SongsDBHelper.isFavorite(song));
        assertEquals("Twinkle, twinkle, little star", SongsDBHelper.getMySongs().get(0).getName());

        TestApp.click(star);
        assertEquals(R.drawable.ic_star, TestApp.drawable(star));
        assertFalse(SongsDBHelper.isFavorite(song));
    }

    @Test
    public void favoritesPlayTheSavedSongsAndReloadWhenOneIsRemoved() throws Exception {
        Category category = category(1);
        // Songs 0 and 2 of the second category are saved before the screen opens, so the
        // favourites list has exactly two rows.
        SongsDBHelper.saveSong(category.getSongs().get(0));
        SongsDBHelper.saveSong(category.getSongs().get(2));

        // An intent without a category opens the favourites, titled "Favorites" in both the screen
        // and the notification text.
        Activity music = TestApp.start(MusicActivity.getCallingIntent(app));
        RecyclerView songs = TestApp.rows(music, R.id.songs_rv, 2);
        assertEquals("Favorites", music.getTitle().toString());
        assertTrue(TestApp.texts(songs).containsAll(Arrays.asList("Gentle rain", "Forest night")));
        assertEquals("Favorites", notification().extras.getString(Notification.EXTRA_TEXT));
        TestApp.runUntil(() -> ((ImageView) music.findViewById(R.id.musicImageView)).getDrawable() != null);

        // Unstarring the current song removes it from the list, which reloads to one row with
        // "Forest night" as the current song.
        TestApp.click(music.findViewById(R.id.favoriteBt));
        TestApp.rows(music, R.id.songs_rv, 1);
        assertEquals("Forest night", text(music, R.id.songNameTextView));
    }

    @Test
    public void noFavoritesTellsSoAndClosesTheScreen() {
        // With no saved songs the screen shows an AlertDialog saying so, and its positive button
        // finishes the screen.
        Activity music = TestApp.start(MusicActivity.getCallingIntent(app));
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("No favorites"));

        TestApp.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(music.isFinishing());
    }

    @Test
    public void sleepTimerCountsDownAndPausesThePlayer() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, MusicActivity.getCallingIntent(app, category(0))).setup().get();
        View countdown = music.findViewById(R.id.countdownLayout);

        TestApp.click(music.findViewById(R.id.timerBt));
        // The timer dialog is a support DialogFragment added under the tag "timer_tag".
        DialogFragment timer = (DialogFragment) ((AppCompatActivity) music).getSupportFragmentManager().findFragmentByTag("timer_tag");
        RecyclerView durations = timer.getDialog().findViewById(R.id.timer_rv);
        // The list fills in after the dialog shows, so the test waits for more than one row.
        TestApp.runUntil(() -> durations.getChildCount() > 1);
        assertEquals(Arrays.asList("No timer", "1 minute", "3 minutes"), TestApp.texts(durations).subList(0, 3));

        // Choosing "1 minute" closes the dialog, shows the countdown from 00:59 and starts
        // playback.
        TestApp.click(durations.getChildAt(1));
        assertFalse(timer.isAdded());
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("00:59", text(music, R.id.minutes) + ":" + text(music, R.id.seconds));
        assertTrue(playing(music));

        // After 30 seconds the countdown reads 00:29 (59 − 30). After 31 more, 61 seconds in all,
        // it has run out: the countdown hides and the player pauses.
        TestApp.runFor(Duration.ofSeconds(30));
        assertEquals("00:29", text(music, R.id.minutes) + ":" + text(music, R.id.seconds));
        TestApp.runFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, countdown.getVisibility());
        assertFalse(playing(music));

        // A TimerModel of -1 seconds, as "No timer" uses, leaves the countdown hidden even right
        // after a 300-second timer was set.
        music.onTimerChanged(new TimerModel("5 minutes", 300));
        music.onTimerChanged(new TimerModel("No timer", -1));
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    // The rate dialog reads the wall clock, which Robolectric moves on only in instrumented classes
    @Config(instrumentedPackages = "com.github.martarodriguezm.rateme")
    public void rateDialogComesWhenDueOnTheWayBackFromThePlayerAndLogsTheRating() {
        // The controller lets the test fake a return from the player with pause and resume.
        ActivityController<CategoryListActivity> controller = Robolectric.buildActivity(CategoryListActivity.class,
                CategoryListActivity.getMusicCallingIntent(app)).setup();
        CategoryListActivity categories = controller.get();
        RecyclerView list = TestApp.rows(categories, R.id.categories_rv, 3);

        // The first tap goes through the one-second interstitial wait, and coming back right away
        // shows no rate dialog.
        TestApp.click(list.getChildAt(0));
        TestApp.runFor(Duration.ofSeconds(1));
        controller.pause().resume();
        assertNull(categories.getFragmentManager().findFragmentByTag("custom-dialog"));

        // After a day of advanced clock, the next return brings the rate dialog. It lives in the
        // platform fragment manager, not the support one, under the tag "custom-dialog".
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        TestApp.click(list.getChildAt(1));
        controller.pause().resume();
        android.app.DialogFragment rate = (android.app.DialogFragment) categories.getFragmentManager().findFragmentByTag("custom-dialog");
        View dialog = rate.getDialog().getWindow().getDecorView();
        assertNotNull(TestApp.find(dialog, TextView.class, "Lullabies for Babies"));
        // Five stars and the "Rate" button open the app's store page and log the action with its
        // rating under the analytics tag.
        TestApp.find(dialog, RatingBar.class, null).setRating(5);
        TestApp.click(TestApp.find(dialog, Button.class, "Rate"));

        assertEquals("market://details?id=team.smiko.babysleepmusic", shadowOf(categories).getNextStartedActivity().getDataString());
        assertEquals("rate_me_dialog_action action=RATED rating=5.0", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        // Once rated, a later return brings no rate dialog.
        TestApp.click(list.getChildAt(2));
        controller.pause().resume();
        assertNull(categories.getFragmentManager().findFragmentByTag("custom-dialog"));
    }
}
