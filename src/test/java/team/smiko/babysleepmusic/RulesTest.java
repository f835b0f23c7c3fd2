/*
 * Checks rules directly against helpers and presenters, without screens. These are the AdmobHelper
 * defaults and how saved params override them, and the ids and sound lists of mixes stored next to
 * the favourites. Also covered: CategoryListPresenter marking the mixer's sounds and returning
 * every selected one, SoundsPresenter ignoring a delete past the end, the order of CountryHelper's
 * country sources, and the AppRedirectInfo online flag. sound() builds a Song from an id, a
 * selected flag and a volume, named "Sound <id>".
 */
package team.smiko.babysleepmusic;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cyletec.framework.utils.CountryHelper;
import com.google.gson.Gson;

import net.jaltarex.appsredirects.models.AppRedirectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import team.smiko.babysleepmusic.ddbb.MixesDBHelper;
import team.smiko.babysleepmusic.ddbb.SongsDBHelper;
import team.smiko.babysleepmusic.interactors.interfaces.GetMusicInteractor;
import team.smiko.babysleepmusic.models.AdmobParams;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.ui.presenters.CategoryListPresenter;
import team.smiko.babysleepmusic.ui.presenters.SoundsPresenter;
import team.smiko.babysleepmusic.ui.views.CategoryListView;
import team.smiko.babysleepmusic.utils.AdmobHelper;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the jobs rest on: ad settings, stored mixes, the sound selection, the country check and
 * the redirect flag.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static Song sound(int id, boolean selected, float volume) {
        Song sound = new Song();
        sound.setId(id);
        sound.setName("Sound " + id);
        sound.setSelected(selected);
        sound.setVolume(volume);
        return sound;
    }

    @Test
    public void adSettingsHaveDefaultsAndAdsOffTurnsEveryAdOff() {
        // Defaults before anything is saved: ads on, splash interstitial on, main interstitial
        // off, a category interstitial every 2 taps and an empty banner id.
        assertTrue(AdmobHelper.showAds(app));
        assertTrue(AdmobHelper.showInterstitialSplash(app));
        assertFalse(AdmobHelper.showInterstitialMain(app));
        assertEquals(2, AdmobHelper.getMusicCategoryInterstitialConst(app));
        assertEquals("", AdmobHelper.getAdUnitId(app, AdmobHelper.mainBannerId));

        // Every flag here is true except showAds, yet every flag reads false afterwards, and the
        // app id and banner id read empty. The interstitial constant 3 is still read back.
        AdmobParams params = new Gson().fromJson("{\"showAds\": false, \"showSplashInterstitial\": true,"
                + " \"showMusicCategoryInterstitial\": true, \"showMyMixesInterstitial\": true, \"appId\": \"app\","
                + " \"mainBannerId\": \"banner\", \"showMusicCategoryInterstitialConst\": 3}", AdmobParams.class);
        AdmobHelper.saveAdmobParams(app, params);
        assertFalse(AdmobHelper.showAds(app));
        assertFalse(AdmobHelper.showInterstitialSplash(app));
        assertFalse(AdmobHelper.showInterstitialMusicCategory(app));
        assertFalse(AdmobHelper.showInterstitialMyMixes(app));
        assertEquals("", AdmobHelper.getAppId(app));
        assertEquals("", AdmobHelper.getAdUnitId(app, AdmobHelper.mainBannerId));
        assertEquals(3, AdmobHelper.getMusicCategoryInterstitialConst(app));
    }

    /**
     * Reduces a song list to its ids, in order, for comparison.
     */
    private static List<Integer> ids(List<Song> songs) {
        return songs.stream().map(Song::getId).collect(Collectors.toList());
    }

    @Test
    public void mixesTakeTheNextIdAndKeepTheirSoundsApartFromEachOtherAndTheFavorites() {
        // A favourite with id 22 is saved before the mixes, and id 22 also goes into the first mix
        // at volume 0.5.
        Song favorite = sound(22, true, 1f);
        favorite.setName("Lullaby 22");
        SongsDBHelper.saveSong(favorite);
        for (List<Song> sounds : Arrays.asList(Arrays.asList(sound(11, true, 1f), sound(22, true, 0.5f)),
                Arrays.asList(sound(11, true, 1f)))) {
            Mix mix = new Mix();
            // NO_ID marks a new mix, and saveMix gives it the next id: 1 for the first mix, 2 for
            // the second.
            mix.setId(Mix.NO_ID);
            mix.setName("Mix of " + sounds.size());
            mix.setSounds(new ArrayList<>(sounds));
            MixesDBHelper.saveMix(mix);
        }
        List<Mix> mixes = MixesDBHelper.getMyMixes();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(mixes.get(0).getId(), mixes.get(1).getId()));
        assertEquals(Arrays.asList(11, 22), ids(mixes.get(0).getSounds()));
        assertEquals(0.5f, mixes.get(0).getSounds().get(1).getVolume(), 0f);
        assertEquals(Arrays.asList(11), ids(mixes.get(1).getSounds()));
        // Storing mixes adds no favourites: the list still holds only "Lullaby 22", and sound 11
        // never becomes a favourite.
        assertEquals(Arrays.asList("Lullaby 22"), SongsDBHelper.getMySongs().stream().map(Song::getName).collect(Collectors.toList()));
        assertFalse(SongsDBHelper.isFavorite(sound(11, true, 1f)));

        // Saving a mix that already has an id renames it in place rather than adding a third.
        // deleteMix returns true for the removed one.
        Mix renamed = mixes.get(0);
        renamed.setName("Soft rain");
        MixesDBHelper.saveMix(renamed);
        assertTrue(MixesDBHelper.deleteMix(mixes.get(1)));
        Realm.init(app);
        mixes = MixesDBHelper.getMyMixes();
        // One mix is left, with the new name and its sounds 11 and 22 intact.
        assertEquals(1, mixes.size());
        assertEquals("Soft rain", mixes.get(0).getName());
        assertEquals(Arrays.asList(11, 22), ids(mixes.get(0).getSounds()));
    }

    @Test
    public void soundsListMarksTheMixersSoundsAndReturnsEverySelectedOne() {
        // Water (id 4) has sounds 11 and 12, and birds (id 5) has 31; the mixer already holds 12
        // at volume 0.3.
        Category water = new Category();
        water.setId(4);
        water.setSongs(new ArrayList<>(Arrays.asList(sound(11, false, 1f), sound(12, false, 1f))));
        Category birds = new Category();
        birds.setId(5);
        birds.setSongs(new ArrayList<>(Arrays.asList(sound(31, false, 1f))));
        List<ArrayList<Song>> returned = new ArrayList<>();
        // The interactor calls onComplete at once, so loadData has finished marking sounds by the
        // time it returns.
        CategoryListPresenter presenter = new CategoryListPresenter(
                (GetMusicInteractor) callbacks -> callbacks.onComplete(new ArrayList<>(Arrays.asList(water, birds))),
                new ArrayList<>(Arrays.asList(sound(12, true, 0.3f))));
        // Only finishedActivityWithSounds matters here; it records each list the presenter hands
        // back.
        presenter.attachView(new CategoryListView() {
            public void showCategories(ArrayList<Category> categories) { }
            public void finishedActivityWithSounds(ArrayList<Song> sounds) { returned.add(sounds); }
            public void showLoading() { }
            public void hideLoading() { }
            public void initUi() { }
            public Context getViewContext() { return null; }
            public void showError(int messageRes) { }
        });
        presenter.loadData();
        // loadData marked water's sound 12 as selected and copied its 0.3 volume from the mixer's
        // list.
        assertTrue(water.getSongs().get(1).isSelected());
        assertEquals(0.3f, water.getSongs().get(1).getVolume(), 0f);

        Category chosen = new Category();
        chosen.setId(5);
        chosen.setSongs(new ArrayList<>(Arrays.asList(sound(31, true, 1f))));
        // The updated birds category, with 31 selected, replaces the old one by id. Finishing then
        // returns 12 and 31 in that order.
        presenter.updateCategory(chosen);
        presenter.selectionFinished();
        assertEquals(Arrays.asList(12, 31), Arrays.asList(returned.get(0).get(0).getId(), returned.get(0).get(1).getId()));
    }

    @Test
    public void deletingASoundPastTheEndOfTheMixRemovesNothing() {
        SoundsPresenter presenter = new SoundsPresenter();
        ArrayList<Song> sounds = new ArrayList<>(Arrays.asList(sound(11, true, 1f), sound(21, true, 1f)));
        // The presenter changes the very list passed in, since the test reads sizes from it.
        presenter.saveSelectedSounds(sounds);
        // Index 2 of a two-sound list is past the end, so nothing is removed.
        presenter.deleteSoundClicked(sounds.get(1), 2);
        assertEquals(2, sounds.size());
        // Index 0 removes sound 11, leaving 21 first.
        presenter.deleteSoundClicked(sounds.get(0), 0);
        assertEquals(21, sounds.get(0).getId());
    }

    @Test
    public void countryComesFromTheSimThenTheNetworkThenTheLocale() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // With the US default locale and no telephony country, the country is not European. The
        // German locale makes it European, a network country of "us" outranks the locale, and a
        // SIM country of "no" outranks the network.
        assertFalse(CountryHelper.isEuropeanCountry(app));
        Locale.setDefault(Locale.GERMANY);
        try {
            assertTrue(CountryHelper.isEuropeanCountry(app));
            shadowOf(telephony).setNetworkCountryIso("us");
            assertFalse(CountryHelper.isEuropeanCountry(app));
            shadowOf(telephony).setSimCountryIso("no");
            assertTrue(CountryHelper.isEuropeanCountry(app));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void onlyOnlineOneMeansTheAppIsOnline() {
        Gson gson = new Gson();
        // Only an online value of 1 counts: 2 and a missing field both read as offline.
        assertTrue(gson.fromJson("{\"online\": 1}", AppRedirectInfo.class).isOnline());
        assertFalse(gson.fromJson("{\"online\": 2}", AppRedirectInfo.class).isOnline());
        assertFalse(gson.fromJson("{}", AppRedirectInfo.class).isOnline());
    }
}
