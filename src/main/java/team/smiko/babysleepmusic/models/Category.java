/*
 * Holds a category of sounds as Gson reads it from the server's JSON: its id, title, one image, a
 * list of image URLs and its songs. It is passed between screens as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same five fields in the same order: id, title, image,
 * images, songs. The songs are written as a typed list and rebuilt through Song.CREATOR, so each
 * Song's own parcel layout is nested inside this one.
 */
package team.smiko.babysleepmusic.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("images")
    private ArrayList<String> images;

    @SerializedName("songs")
    private ArrayList<Song> songs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    public void setSongs(ArrayList<Song> songs) {
        this.songs = songs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        // A null images list is written as a null marker, and createStringArrayList turns it back
        // into null, so a category without images survives the round trip.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.songs);
    }

    public Category() {
    }

    protected Category(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.images = in.createStringArrayList();
        // Each song is rebuilt by Song's Parcel constructor, so a change to Song's field order
        // must also change its writeToParcel to match, or every Category parcel breaks.
        this.songs = in.createTypedArrayList(Song.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
