/*
 * Robolectric tests drive the mixer screen as a user would. They click views, find dialogs by
 * fragment tag and hand results back with receiveResult. Before each test the server starts from
 * redirects.properties. Helpers build Songs whose urls point at that server and open a mixer
 * already holding them. They also reach SoundManager's private pool by reflection, so the shadow
 * SoundPool can report sounds loaded. The tests assert on what is shown (visibility, drawables,
 * row texts), on the shadow pool, on MixesDBHelper's stored mixes and on returned result intents.
 */
package team.smiko.babysleepmusic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import team.smiko.babysleepmusic.ddbb.MixesDBHelper;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.CategoryListActivity;
import team.smiko.babysleepmusic.ui.SoundSelectorActivity;
import team.smiko.babysleepmusic.ui.SoundsActivity;
import team.smiko.babysleepmusic.utils.SoundManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sound mixer and its sleep timer, saved mixes and the sound selector.
 */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    private Context app;

    @Before
    public void serve() throws Exception {
        // Started before every test, so each test's requests go to a fresh server.
        TestApp.serve("redirects.properties");
        app = RuntimeEnvironment.getApplication();
    }

    private static Song sound(int id, String name) {
        Song sound = new Song();
        sound.setId(id);
        sound.setName(name);
        // The url is on the test server under /sounds/ with the id, for example /sounds/11.ogg for
        // id 11. Other fields keep Song's defaults, so volume is 1.
        sound.setUrl(TestApp.url() + "/sounds/" + id + ".ogg");
        return sound;
    }

    private static SoundsActivity mixerWith(Song... sounds) {
        SoundsActivity mixer = (SoundsActivity) TestApp.start(SoundsActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        addSounds(mixer, sounds);
        return mixer;
    }

    /**
     * Adds sounds as a user would, the sounds category list handing them back to the mixer.
     */
    private static void addSounds(SoundsActivity mixer, Song... sounds) {
        TestApp.click(mixer.findViewById(R.id.addSoundBt));
        // The second of run time lets the click's start of the category list go through before its
        // intent is taken.
        TestApp.runFor(Duration.ofSeconds(1));
        // The list screen is never run. Its captured intent is answered with RESULT_OK and the
        // sounds under SELECTED_SOUNDS_KEY.
        Intent forList = shadowOf(mixer).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putParcelableArrayListExtra(CategoryListActivity.SELECTED_SOUNDS_KEY,
                new ArrayList<>(Arrays.asList(sounds)));
        shadowOf(mixer).receiveResult(forList, Activity.RESULT_OK, result);
    }

    private static View dialog(Activity activity, String tag) {
        // Throws if no fragment has that tag or its dialog is not created, so call it only after
        // the click that opens the dialog.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static SoundPool soundPool(Context context) throws Exception {
        // SoundManager holds its SoundPool in the private field mSoundPool. It is read from the
        // instance getInstance gives for this context, so the test reaches the same pool the mixer
        // plays on.
        Field pool = SoundManager.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(SoundManager.getInstance(context));
    }

    @Test
    public void addingSoundsWithoutASoundsServerLeavesTheMixerEmpty() {
        SoundsActivity mixer = (SoundsActivity) TestApp.start(SoundsActivity.getCallingIntent(app));
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.emptyView).getVisibility());

        TestApp.click(mixer.findViewById(R.id.addSoundBt));
        TestApp.runFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult forList = shadowOf(mixer).getNextStartedActivityForResult();
        // Here the list is really started. With no sounds server it ends up showing the error
        // text, which runUntil waits for.
        CategoryListActivity list = (CategoryListActivity) TestApp.start(forList.intent);
        TestApp.runUntil(() -> TestApp.texts(list).contains(app.getString(R.string.error)));
        assertEquals("Sounds to sleep", list.getTitle().toString());

        // Backing out finishes the list, and whatever result code and intent it set go back to the
        // mixer, which must still show only the empty view.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        shadowOf(mixer).receiveResult(forList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, mixer.findViewById(R.id.contentView).getVisibility());
    }

    @Test
    public void returnedSoundsAreListedAndPlayTogether() throws Exception {
        SoundsActivity mixer = mixerWith(sound(11, "Rain"), sound(21, "Waves"));
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.contentView).getVisibility());
        assertTrue(TestApp.texts(TestApp.rows(mixer, R.id.sounds_rv, 2)).containsAll(Arrays.asList("Rain", "Waves")));

        ImageButton play = mixer.findViewById(R.id.playBt);
        TestApp.click(play);
        // Play shows the loading view until the pool reports the sounds loaded.
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.loading).getVisibility());
        SoundPool pool = soundPool(mixer);
        // Once the shadow pool reports both raw sounds loaded, both have been played, loading is
        // hidden and the button shows pause.
        shadowOf(pool).notifyResourceLoaded(R.raw.sound11, true);
        shadowOf(pool).notifyResourceLoaded(R.raw.sound21, true);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound11));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound21));
        assertEquals(View.GONE, mixer.findViewById(R.id.loading).getVisibility());
        assertEquals(R.drawable.ic_pause, TestApp.drawable(play));

        TestApp.click(play);
        assertEquals(R.drawable.ic_play_white, TestApp.drawable(play));
    }

    @Test
    public void settingsChangeASoundsVolumeAndDeleteIt() {
        SoundsActivity mixer = mixerWith(sound(11, "Rain"), sound(21, "Waves"));
        // The second row's settings button opens the dialog tagged settings_tag, which lists both
        // sounds again.
        TestApp.click(TestApp.rows(mixer, R.id.sounds_rv, 2).getChildAt(1).findViewById(R.id.settingsBt));
        RecyclerView settings = TestApp.rows(dialog(mixer, "settings_tag"), R.id.sounds_rv, 2);

        SeekBar volume = settings.getChildAt(0).findViewById(R.id.volumeSeekBar);
        // Volume 1 shows as progress 100. Moving it to 40 and ending the touch gives Rain volume
        // 0.4.
        assertEquals(100, volume.getProgress());
        volume.setProgress(40);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // Deleting the second row, Waves, leaves the mixer with the single row that rows waits
        // for.
        TestApp.click(settings.getChildAt(1).findViewById(R.id.deleteBt));

        TestApp.rows(mixer, R.id.sounds_rv, 1);
        // The saved mix keeps only Rain, with volume 0.4 within 0.001.
        mixer.onSaveClicked("Quiet rain");
        Song kept = MixesDBHelper.getMyMixes().get(0).getSounds().get(0);
        assertEquals("Rain", kept.getName());
        assertEquals(0.4f, kept.getVolume(), 0.001f);
    }

    /**
     * Sets the sleep timer to its first duration, one minute.
     */
    private static void setTimer(SoundsActivity mixer) {
        TestApp.click(mixer.findViewById(R.id.timerBt));
        RecyclerView durations = dialog(mixer, "timer_tag").findViewById(R.id.timer_rv);
        // The durations list fills asynchronously, so runUntil waits for more than one row before
        // clicking index 1.
        TestApp.runUntil(() -> durations.getChildCount() > 1);
        TestApp.click(durations.getChildAt(1));
    }

    @Test
    public void timerStartsTheMixerPlaybackAndPausesItAtZero() {
        SoundsActivity mixer = mixerWith(sound(11, "Rain"));
        ImageButton play = mixer.findViewById(R.id.playBt);
        // Setting the timer shows the countdown and starts playback. A second setting keeps it
        // playing rather than toggling to pause.
        setTimer(mixer);
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.countdownLayout).getVisibility());
        assertEquals(R.drawable.ic_pause, TestApp.drawable(play));
        setTimer(mixer);
        assertEquals(R.drawable.ic_pause, TestApp.drawable(play));

        // After 61 seconds the one-minute countdown is over: the countdown hides and the mixer is
        // paused.
        TestApp.runFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, mixer.findViewById(R.id.countdownLayout).getVisibility());
        assertEquals(R.drawable.ic_play_white, TestApp.drawable(play));
    }

    @Test
    public void timerOfAClosedMixerDoesNothingAtZero() {
        ActivityController<SoundsActivity> controller =
                Robolectric.buildActivity(SoundsActivity.class, SoundsActivity.getCallingIntent(app)).setup();
        SoundsActivity mixer = controller.get();
        addSounds(mixer, sound(11, "Rain"));
        setTimer(mixer);
        // The mixer is paused, stopped and destroyed with its timer running. Sixty-one seconds
        // later its views are as they were, countdown shown and pause icon, so nothing acted on
        // the destroyed screen at zero.
        controller.pause().stop().destroy();

        TestApp.runFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.countdownLayout).getVisibility());
        assertEquals(R.drawable.ic_pause, TestApp.drawable(mixer.findViewById(R.id.playBt)));
    }

    @Test
    public void mixesAreSavedListedLoadedAndDeleted() {
        SoundsActivity mixer = mixerWith(sound(11, "Rain"), sound(21, "Waves"));
        TestApp.click(mixer.findViewById(R.id.saveMixBt));
        View name = dialog(mixer, "mix_name_tag");
        ((EditText) name.findViewById(R.id.mixNameEditText)).setText("Bedtime");
        TestApp.click(name.findViewById(R.id.saveBt));
        // Naming the mix Bedtime and saving it shows the Mix saved confirmation.
        assertTrue(TestApp.texts(mixer).contains("Mix saved"));
        // Answers one more category-list request, this time with an empty selection, before the
        // mixes list is opened.
        addSounds(mixer);

        TestApp.click(mixer.findViewById(R.id.myMixesBt));
        TestApp.runFor(Duration.ofSeconds(1));
        // My mixes is started for a result, and the test starts that activity itself from the
        // captured intent.
        ShadowActivity.IntentForResult forMixes = shadowOf(mixer).getNextStartedActivityForResult();
        Activity mixes = TestApp.start(forMixes.intent);
        RecyclerView list = TestApp.rows(mixes, R.id.mixes_rv, 1);
        // The single saved mix shows its name and its count, 2 sounds for Rain and Waves.
        assertTrue(TestApp.texts(list).containsAll(Arrays.asList("Bedtime", "2 sounds")));

        // Clicking the mix sets that screen's result, and handing it back to the mixer lists both
        // sounds again.
        TestApp.click(list.getChildAt(0));
        shadowOf(mixer).receiveResult(forMixes.intent, shadowOf(mixes).getResultCode(), shadowOf(mixes).getResultIntent());
        assertTrue(TestApp.texts(TestApp.rows(mixer, R.id.sounds_rv, 2)).containsAll(Arrays.asList("Rain", "Waves")));

        mixes = TestApp.start(forMixes.intent);
        // On a fresh mixes screen, a long click on the row shows the menu item labelled Delete.
        // Clicking it empties storage and shows the empty view.
        TestApp.rows(mixes, R.id.mixes_rv, 1).getChildAt(0).performLongClick();
        TestApp.click(TestApp.find(mixes.getWindow().getDecorView(), ActionMenuItemView.class, "Delete"));
        assertTrue(MixesDBHelper.getMyMixes().isEmpty());
        assertEquals(View.VISIBLE, mixes.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void selectorReturnsTheCategoryWithTheChosenSounds() {
        Category water = new Category();
        water.setId(4);
        water.setTitle("Water");
        // Category 4, Water, holds Rain and Stream, both unselected.
        water.setSongs(new ArrayList<>(Arrays.asList(sound(11, "Rain"), sound(12, "Stream"))));
        Activity selector = TestApp.start(SoundSelectorActivity.getCallingIntent(app, water));
        RecyclerView rows = TestApp.rows(selector, R.id.sounds_rv, 2);
        assertEquals("Water", selector.getTitle().toString());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.selectCheckbox)).isChecked());

        // Clicking the second row checks its box. The first row's play button is clicked
        // separately and shows the playing icon.
        TestApp.click(rows.getChildAt(1));
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.selectCheckbox)).isChecked());
        ImageButton preview = rows.getChildAt(0).findViewById(R.id.playBt);
        TestApp.click(preview);
        assertEquals(R.drawable.ic_playing, TestApp.drawable(preview));

        // Saving returns RESULT_OK with the category under CATEGORY_KEY, in which only Stream, the
        // clicked sound, is marked selected.
        shadowOf(selector).clickMenuItem(R.id.action_save);
        Category result = shadowOf(selector).getResultIntent().getParcelableExtra(SoundSelectorActivity.CATEGORY_KEY);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertFalse(result.getSongs().get(0).isSelected());
        assertTrue(result.getSongs().get(1).isSelected());
    }
}
