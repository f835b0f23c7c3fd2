/*
 * Compile-time switches and endpoint paths for this build: booleans choose which optional UI
 * sections and features exist, and relative paths name server resources for categories, ad
 * settings and favorites images.
 */
package team.smiko.babysleepmusic;

public class Constants {
    /**
     * If UI contains optional sections
     */
    public static final boolean FAVORITES_SECTION = true;
    /**
     * As static final constants these values are inlined into callers, so changing one needs every
     * user recompiled.
     */
    public static final boolean LULLABIES_APP = true;
    public static final boolean SOUNDS_SECTION = false;
    public static final boolean TIPS_SECTION = false;
    public static final boolean SHOW_ADS = true;
    public static final int AUTOPROMO_DIALOG_COUNT = 2;

    /**
     * URL where get categories
     */
    public static final String MUSIC_CATEGORIES_URL = "/apps/lullabies/getLullabies.php";
    public static final String SOUNDS_CATEGORIES_URL = "";

    /**
     * URL where get admob_android.json
     */
    public static final String ADMOB_JSON_PATH = "/apps/lullabies/admob_android.json";

    /**
     * URL where get images of Favorites
     */
    public static final String FAVORITES_IMAGES_URL = "/apps/lullabies/getFavoritesImg.php";

    /**
     * URL to cookies legal info of app
     */
    public static final String COOKIES_URL = "https://legal.example/cookies.html";

    /**
     * URL to tips
     */
    public static final String TIPS_URL = "";
}
