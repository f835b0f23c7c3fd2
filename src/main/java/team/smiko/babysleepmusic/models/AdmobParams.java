/*
 * Gson data holder for the ad configuration returned by the API. Each field is bound by
 * @SerializedName to a JSON key of the same spelling, so renaming a Java field leaves parsing
 * intact while renaming a key breaks it. The fields fall into three groups: String ids for
 * interstitial and banner placements, boolean switches that enable each placement, and three int
 * values paired with some switches. It only stores values; nothing here validates them or links
 * the switches to the ids.
 */
package team.smiko.babysleepmusic.models;

import com.google.gson.annotations.SerializedName;

public class AdmobParams {

    /**
     * Application-level id; it stays null if the JSON omits the key.
     */
    @SerializedName("appId")
    private String appId;

    /**
     * Interstitial placement ids follow. Each one sits beside a show* switch further down, but
     * nothing in this class enforces that pairing.
     */
    @SerializedName("splashInterstitialId")
    private String splashInterstitialId;

    @SerializedName("categoriesListInterstitialId")
    private String categoriesListInterstitialId;

    @SerializedName("soundsInterstitialId")
    private String soundsInterstitialId;

    @SerializedName("tipListInterstitialId")
    private String tipListInterstitialId;

    /**
     * Banner placement ids, one per screen name; like every String here, a missing key leaves the
     * field null.
     */
    @SerializedName("mainBannerId")
    private String mainBannerId;

    @SerializedName("soundsBannerId")
    private String soundsBannerId;

    @SerializedName("musicBannerId")
    private String musicBannerId;

    @SerializedName("categoryListBannerId")
    private String categoryListBannerId;

    @SerializedName("soundSelectorBannerId")
    private String soundSelectorBannerId;

    @SerializedName("tipListBannerId")
    private String tipListBannerId;


    @SerializedName("myMixesBannerId")
    private String myMixesBannerId;

    /**
     * Primitive booleans read as false when their key is absent, so any missing switch disables
     * that behaviour.
     */
    @SerializedName("showAds")
    private boolean showAds;

    @SerializedName("showSplashInterstitial")
    private boolean showSplashInterstitial;

    @SerializedName("showMusicCategoryInterstitial")
    private boolean showMusicCategoryInterstitial;

    /**
     * Paired with showMusicCategoryInterstitial; as an int primitive it is 0 when the key is
     * missing.
     */
    @SerializedName("showMusicCategoryInterstitialConst")
    private int showMusicCategoryInterstitialConst;

    @SerializedName("showAddSoundInterstitial")
    private boolean showAddSoundInterstitial;

    /**
     * Same pairing as above, but for showAddSoundInterstitial; an absent key leaves it at 0.
     */
    @SerializedName("showAddSoundInterstitialConst")
    private int showAddSoundInterstitialConst;

    @SerializedName("showMyMixesInterstitial")
    private boolean showMyMixesInterstitial;

    @SerializedName("showTipDetailInterstitial")
    private boolean showTipDetailInterstitial;

    /**
     * Pairs with showTipDetailInterstitial and also defaults to 0.
     */
    @SerializedName("showTipDetailInterstitialConst")
    private int showTipDetailInterstitialConst;

    /**
     * Declared after the other fields but parsed the same way, since Gson matches by key and not
     * by position.
     */
    @SerializedName("showMainInterstitial")
    private boolean showMainInterstitial;

    @SerializedName("mainInterstitialId")
    private String mainInterstitialId;

    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isShowSplashInterstitial() {
        return showSplashInterstitial;
    }

    public void setShowSplashInterstitial(boolean showSplashInterstitial) {
        this.showSplashInterstitial = showSplashInterstitial;
    }

    public boolean isShowMusicCategoryInterstitial() {
        return showMusicCategoryInterstitial;
    }

    public void setShowMusicCategoryInterstitial(boolean showMusicCategoryInterstitial) {
        this.showMusicCategoryInterstitial = showMusicCategoryInterstitial;
    }

    /**
     * Returns the value exactly as parsed; callers must handle 0 themselves, because that is also
     * what a missing key produces.
     */
    public int getShowMusicCategoryInterstitialConst() {
        return showMusicCategoryInterstitialConst;
    }

    public void setShowMusicCategoryInterstitialConst(int showMusicCategoryInterstitialConst) {
        this.showMusicCategoryInterstitialConst = showMusicCategoryInterstitialConst;
    }

    public boolean isShowAddSoundInterstitial() {
        return showAddSoundInterstitial;
    }

    public void setShowAddSoundInterstitial(boolean showAddSoundInterstitial) {
        this.showAddSoundInterstitial = showAddSoundInterstitial;
    }

    public int getShowAddSoundInterstitialConst() {
        return showAddSoundInterstitialConst;
    }

    public void setShowAddSoundInterstitialConst(int showAddSoundInterstitialConst) {
        this.showAddSoundInterstitialConst = showAddSoundInterstitialConst;
    }

    public boolean isShowMyMixesInterstitial() {
        return showMyMixesInterstitial;
    }

    public void setShowMyMixesInterstitial(boolean showMyMixesInterstitial) {
        this.showMyMixesInterstitial = showMyMixesInterstitial;
    }

    public boolean isShowTipDetailInterstitial() {
        return showTipDetailInterstitial;
    }

    public void setShowTipDetailInterstitial(boolean showTipDetailInterstitial) {
        this.showTipDetailInterstitial = showTipDetailInterstitial;
    }

    public int getShowTipDetailInterstitialConst() {
        return showTipDetailInterstitialConst;
    }

    public void setShowTipDetailInterstitialConst(int showTipDetailInterstitialConst) {
        this.showTipDetailInterstitialConst = showTipDetailInterstitialConst;
    }

    /**
     * The id getters below may return null for any key the server omitted, so callers must check
     * before using them.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSplashInterstitialId() {
        return splashInterstitialId;
    }

    public void setSplashInterstitialId(String splashInterstitialId) {
        this.splashInterstitialId = splashInterstitialId;
    }

    public String getCategoriesListInterstitialId() {
        return categoriesListInterstitialId;
    }

    public void setCategoriesListInterstitialId(String categoriesListInterstitialId) {
        this.categoriesListInterstitialId = categoriesListInterstitialId;
    }

    public String getSoundsInterstitialId() {
        return soundsInterstitialId;
    }

    public void setSoundsInterstitialId(String soundsInterstitialId) {
        this.soundsInterstitialId = soundsInterstitialId;
    }

    public String getTipListInterstitialId() {
        return tipListInterstitialId;
    }

    public void setTipListInterstitialId(String tipListInterstitialId) {
        this.tipListInterstitialId = tipListInterstitialId;
    }

    public String getMainBannerId() {
        return mainBannerId;
    }

    public void setMainBannerId(String mainBannerId) {
        this.mainBannerId = mainBannerId;
    }

    public String getSoundsBannerId() {
        return soundsBannerId;
    }

    public void setSoundsBannerId(String soundsBannerId) {
        this.soundsBannerId = soundsBannerId;
    }

    public String getMusicBannerId() {
        return musicBannerId;
    }

    public void setMusicBannerId(String musicBannerId) {
        this.musicBannerId = musicBannerId;
    }

    public String getCategoryListBannerId() {
        return categoryListBannerId;
    }

    public void setCategoryListBannerId(String categoryListBannerId) {
        this.categoryListBannerId = categoryListBannerId;
    }

    public String getSoundSelectorBannerId() {
        return soundSelectorBannerId;
    }

    public void setSoundSelectorBannerId(String soundSelectorBannerId) {
        this.soundSelectorBannerId = soundSelectorBannerId;
    }

    public String getTipListBannerId() {
        return tipListBannerId;
    }

    public void setTipListBannerId(String tipListBannerId) {
        this.tipListBannerId = tipListBannerId;
    }

    public String getMyMixesBannerId() {
        return myMixesBannerId;
    }

    public void setMyMixesBannerId(String myMixesBannerId) {
        this.myMixesBannerId = myMixesBannerId;
    }

    /**
     * False when the server omits the key, just as every other switch behaves.
     */
    public boolean isShowMainInterstitial() {
        return showMainInterstitial;
    }

    public void setShowMainInterstitial(boolean showMainInterstitial) {
        this.showMainInterstitial = showMainInterstitial;
    }

    /**
     * May be null even when isShowMainInterstitial is true, because the two values are parsed
     * independently.
     */
    public String getMainInterstitialId() {
        return mainInterstitialId;
    }

    public void setMainInterstitialId(String mainInterstitialId) {
        this.mainInterstitialId = mainInterstitialId;
    }
}
