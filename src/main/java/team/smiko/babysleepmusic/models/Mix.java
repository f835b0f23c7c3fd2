/*
 * Named collection of Song objects, used as the sound list, that can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the id, the
 * name and the list in the same order, otherwise reading a Mix back misplaces its fields. CREATOR
 * is the factory that Android looks up to rebuild Mix instances.
 */
package team.smiko.babysleepmusic.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Mix implements Parcelable {

    /**
     * Marker id for objects that have no real id; GetFavoritesInteractorImpl gives it to the
     * favourites Category.
     */
    public static final int NO_ID = -1;

    private int id;
    private String name;
    private ArrayList<Song> sounds;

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

    public ArrayList<Song> getSounds() {
        return sounds;
    }

    public void setSounds(ArrayList<Song> sounds) {
        this.sounds = sounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeTypedList writes the count and then each Song, or a -1 marker when the list is
        // null; createTypedArrayList then turns that marker back into null.
        dest.writeTypedList(sounds);
    }

    public Mix() {
    }

    protected Mix(Parcel in) {
        // The reads must follow the writes in writeToParcel exactly: int, String, then the typed
        // list.
        this.id = in.readInt();
        this.name = in.readString();
        this.sounds = in.createTypedArrayList(Song.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR, so it must keep both its name
     * and its modifiers.
     */
    public static final Creator<Mix> CREATOR = new Creator<Mix>() {
        @Override
        public Mix createFromParcel(Parcel source) {
            return new Mix(source);
        }

        @Override
        public Mix[] newArray(int size) {
            return new Mix[size];
        }
    };
}
