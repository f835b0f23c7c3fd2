/*
 * Stores the ad configuration from an AdmobParams object in a private SharedPreferences file and
 * reads single settings back from it. saveAdmobParams writes every field in one editor batch, and
 * each getter reopens the same file and reads one key with its own hard-coded default. The master
 * showAds flag gates most readers: when it is false, app and ad unit ids come back as an empty
 * string and interstitial flags as false. The three integer readers ignore that flag. Until
 * saveAdmobParams has run, the defaults decide: ads on, main interstitial off, the other
 * interstitials on, and each integer 2.
 */
package team.smiko.babysleepmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import team.smiko.babysleepmusic.models.AdmobParams;

public class AdmobHelper {

    /**
     * Each public key string serves both as the preference key in saveAdmobParams and as the
     * argument callers pass to getAdUnitId. Changing a value therefore strands ids already saved
     * under the old string until the next save.
     */
    public static final String mainBannerId = "mainBannerId";
    public static final String soundsBannerId = "soundsBannerId";
    public static final String musicBannerId = "musicBannerId";
    public static final String categoryListBannerId = "categoryListBannerId";
    public static final String soundSelectorBannerId = "soundSelectorBannerId";
    public static final String tipListBannerId = "tipListBannerId";
    public static final String myMixesBannerId = "myMixesBannerId";

    /**
     * Interstitial unit keys follow the same rule as the banner keys: the string is the stored key
     * and the lookup argument for getAdUnitId.
     */
    public static final String splashInterstitialId = "splashInterstitialId";
    public static final String mainInterstitialId = "mainInterstitialId";
    public static final String categoriesListInterstitialId = "categoriesListInterstitialId";
    public static final String soundsInterstitialId = "soundsInterstitialId";
    public static final String tipListInterstitialId = "tipListInterstitialId";

    /**
     * These keys are read only through the dedicated getters below, so callers cannot reach them
     * by name.
     */
    private static final String APP_ID = "appId";
    private static final String PREFERENCE_FILE = "admob_preference";
    private static final String SHOW_ADS = "showAds";
    private static final String SHOW_INTERSTITIALS_SPLASH = "showSplashInterstitial";
    private static final String SHOW_INTERSTITIALS_MAIN = "showMainInterstitial";
    private static final String SHOW_INTERSTITIALS_MUSIC_CATEGORY = "showMusicCategoryInterstitial";
    private static final String SHOW_INTERSTITIALS_MUSIC_CATEGORY_CONST = "showMusicCategoryInterstitialConst";
    private static final String SHOW_INTERSTITIALS_ADD_SOUND = "showAddSoundInterstitial";
    private static final String SHOW_INTERSTITIALS_ADD_SOUND_CONST = "showAddSoundInterstitialConst";
    private static final String SHOW_INTERSTITIALS_MY_MIXES = "showMyMixesInterstitial";
    private static final String SHOW_INTERSTITIALS_TIP_DETAIL = "showTipDetailInterstitial";
    private static final String SHOW_INTERSTITIALS_TIP_DETAIL_CONST = "showTipDetailInterstitialConst";


    /**
     * Overwrites every stored setting from the given params; a missing key only happens before the
     * first save. On Android, putString with a null value acts like removing the key, so a null id
     * from the params later reads back as the empty-string default.
     */
    public static void saveAdmobParams(Context context, AdmobParams admobParams) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SHOW_ADS, admobParams.isShowAds());

        editor.putBoolean(SHOW_INTERSTITIALS_SPLASH, admobParams.isShowSplashInterstitial());
        editor.putBoolean(SHOW_INTERSTITIALS_MAIN, admobParams.isShowMainInterstitial());

        editor.putBoolean(SHOW_INTERSTITIALS_MUSIC_CATEGORY, admobParams.isShowMusicCategoryInterstitial());
        // The integer settings are saved alongside their flags, but their readers do not check
        // showAds.
        editor.putInt(SHOW_INTERSTITIALS_MUSIC_CATEGORY_CONST, admobParams.getShowMusicCategoryInterstitialConst());
        editor.putBoolean(SHOW_INTERSTITIALS_ADD_SOUND, admobParams.isShowAddSoundInterstitial());
        editor.putInt(SHOW_INTERSTITIALS_ADD_SOUND_CONST, admobParams.getShowAddSoundInterstitialConst());
        editor.putBoolean(SHOW_INTERSTITIALS_MY_MIXES, admobParams.isShowMyMixesInterstitial());
        editor.putBoolean(SHOW_INTERSTITIALS_TIP_DETAIL, admobParams.isShowTipDetailInterstitial());
        editor.putInt(SHOW_INTERSTITIALS_TIP_DETAIL_CONST, admobParams.getShowTipDetailInterstitialConst());

        editor.putString(APP_ID, admobParams.getAppId());

        editor.putString(splashInterstitialId, admobParams.getSplashInterstitialId());
        editor.putString(categoriesListInterstitialId, admobParams.getCategoriesListInterstitialId());
        editor.putString(soundsInterstitialId, admobParams.getSoundsInterstitialId());
        editor.putString(tipListInterstitialId, admobParams.getTipListInterstitialId());
        editor.putString(mainInterstitialId, admobParams.getMainInterstitialId());

        editor.putString(mainBannerId, admobParams.getMainBannerId());
        editor.putString(soundsBannerId, admobParams.getSoundsBannerId());
        editor.putString(musicBannerId, admobParams.getMusicBannerId());
        editor.putString(categoryListBannerId, admobParams.getCategoryListBannerId());
        editor.putString(soundSelectorBannerId, admobParams.getSoundSelectorBannerId());
        editor.putString(tipListBannerId, admobParams.getTipListBannerId());
        editor.putString(myMixesBannerId, admobParams.getMyMixesBannerId());


        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getters called right after this see the new values.
        editor.apply();
    }

    /**
     * Defaults to true, so ads are enabled before any params have been saved.
     */
    public static boolean showAds(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(SHOW_ADS, true);
    }

    /**
     * Returns "" either when ads are disabled or when no app id has been stored yet, so callers
     * cannot tell the two cases apart from the result.
     */
    public static String getAppId(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getString(APP_ID, "");
        } else return "";
    }

    /**
     * The id is meant to be one of the public key constants, e.g. getAdUnitId(context,
     * mainBannerId) returns the saved main banner id. Any other string returns "" unless something
     * was stored under it.
     */
    public static String getAdUnitId(Context context, String id){
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getString(id, "");
        } else return "";
    }

    /**
     * Splash interstitial defaults to true while ads are on.
     */
    public static boolean showInterstitialSplash(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_SPLASH, true);
        } else return false;
    }

    /**
     * Unlike the other interstitial flags, the main one defaults to false, so it stays off until a
     * save sets it true.
     */
    public static boolean showInterstitialMain(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_MAIN, false);
        } else return false;
    }

    public static boolean showInterstitialMusicCategory(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_MUSIC_CATEGORY, true);
        } else return false;
    }

    /**
     * Reads the stored count without the showAds gate and defaults to 2 when nothing was saved.
     */
    public static int getMusicCategoryInterstitialConst(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        return sharedPref.getInt(SHOW_INTERSTITIALS_MUSIC_CATEGORY_CONST, 2);
    }

    /**
     * Defaults to true while ads are on.
     */
    public static boolean showInterstitialAddSound(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_ADD_SOUND, true);
        } else return false;
    }

    /**
     * Same pattern as the music category count: no showAds check, default 2.
     */
    public static int getAddSoundInterstitialConst(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        return sharedPref.getInt(SHOW_INTERSTITIALS_ADD_SOUND_CONST, 2);
    }

    /**
     * Defaults to true while ads are on; this flag has no paired integer setting.
     */
    public static boolean showInterstitialMyMixes(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_MY_MIXES, true);
        } else return false;
    }

    /**
     * Defaults to true while ads are on.
     */
    public static boolean showInterstitialTipDetail(Context context) {
        if (showAds(context)) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PREFERENCE_FILE, Context.MODE_PRIVATE);
            return sharedPref.getBoolean(SHOW_INTERSTITIALS_TIP_DETAIL, true);
        } else return false;
    }

    /**
     * No showAds check and a default of 2, matching the other two count getters.
     */
    public static int getTipDetailInterstitialConst(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        return sharedPref.getInt(SHOW_INTERSTITIALS_TIP_DETAIL_CONST, 2);
    }
}
