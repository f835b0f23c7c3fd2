/*
 * Realm row for one song, used both for favorites and for songs inside mixes. A separate dbId key
 * lets the same song appear in several places.
 */
package team.smiko.babysleepmusic.ddbb.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SongDB extends RealmObject {

    /**
     * Both constants name dbId, not id, so every query by SongDB.ID filters on the row key.
     */
    public static final String PRIMARY_KEY_FIELD = "dbId";
    @PrimaryKey
    private int dbId;
    /**
     * The song's own id, which stays unchanged whichever key the row has.
     */
    private int id;
    private String name;
    private String url;
    private int time;
    private String license;
    private String licenseUrl;
    private String attributionUrl;
    /**
     * Copied to and from the Song volume by SongMapper.
     */
    private float volume;

    public static final String ID = "dbId";

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getAttributionUrl() {
        return attributionUrl;
    }

    public void setAttributionUrl(String attributionUrl) {
        this.attributionUrl = attributionUrl;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
