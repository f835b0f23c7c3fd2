/*
 * Holds a label string together with a duration in seconds, for example ("30 min", 1800), and can
 * be passed between Android components as a Parcelable. writeToParcel writes the String first and
 * then the int, and the Parcel constructor reads them back in that same order. CREATOR is the
 * factory Android uses to rebuild instances.
 */
package team.smiko.babysleepmusic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerModel implements Parcelable {

    private String timeText;
    /**
     * No range is enforced here; the setter accepts any int, including zero or negative values.
     */
    private int timeSeconds;

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match TimerModel(Parcel): the String first, then the int.
        dest.writeString(this.timeText);
        dest.writeInt(this.timeSeconds);
    }

    public TimerModel() {
    }

    /**
     * Convenience constructor that sets both fields at once; the no-argument one leaves timeText
     * null and timeSeconds 0.
     */
    public TimerModel(String timeText, int timeSeconds) {
        this.timeText = timeText;
        this.timeSeconds = timeSeconds;
    }

    protected TimerModel(Parcel in) {
        this.timeText = in.readString();
        this.timeSeconds = in.readInt();
    }

    /**
     * Must stay public static and named CREATOR for Android to find it during unparceling.
     */
    public static final Creator<TimerModel> CREATOR = new Creator<TimerModel>() {
        @Override
        public TimerModel createFromParcel(Parcel source) {
            return new TimerModel(source);
        }

        @Override
        public TimerModel[] newArray(int size) {
            return new TimerModel[size];
        }
    };
}
