/*
 * Holds a sound as Gson reads it from the server's JSON, plus three fields the screens set
 * themselves: whether it is selected, whether it is playing and its sound pool id. It travels
 * between screens as a Parcelable that carries all eleven fields, the local ones included, so a
 * sound keeps its selection, volume and playing flag when handed to another screen. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. A field added to
 * one must be added to the other at the same place, or every later field is read from the wrong
 * bytes.
 */
package team.smiko.babysleepmusic.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Song implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    /**
     * Duration in seconds
     */
    @SerializedName("time")
    private int time;

    @SerializedName("license")
    private String license;

    @SerializedName("licenseUrl")
    private String licenseUrl;

    @SerializedName("attributionUrl")
    private String attributionUrl;

    /**
     * Full volume unless the server or the user sets another
     */
    @SerializedName("volume")
    private float volume = 1f;

    /**
     * These three carry no SerializedName, so Gson can only match them by their Java field names;
     * nothing else links them to the server's keys.
     */
    private boolean selected;
    private boolean playing;
    private int soundPoolId;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getSoundPoolId() {
        return soundPoolId;
    }

    public void setSoundPoolId(int soundPoolId) {
        this.soundPoolId = soundPoolId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeInt(this.time);
        dest.writeString(this.license);
        dest.writeString(this.licenseUrl);
        dest.writeString(this.attributionUrl);
        dest.writeFloat(this.volume);
        // Each boolean goes as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.soundPoolId);
    }

    /**
     * Leaves volume at its initializer value 1, every other number at 0 and every string at null,
     * as the tests' sounds rely on.
     */
    public Song() {
    }

    protected Song(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.time = in.readInt();
        this.license = in.readString();
        this.licenseUrl = in.readString();
        this.attributionUrl = in.readString();
        // Volume is read back exactly as written. A sound parcelled at 0.4 comes back at 0.4, not
        // at the field's default of 1.
        this.volume = in.readFloat();
        this.selected = in.readByte() != 0;
        this.playing = in.readByte() != 0;
        this.soundPoolId = in.readInt();
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
