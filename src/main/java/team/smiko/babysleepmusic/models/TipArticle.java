/*
 * Holds a tip article read by Gson from the server's JSON: a title, two description texts and an
 * image, exposed only through getters. It is Parcelable so a screen can hand it to another.
 * writeToParcel writes the four strings in the order title, description1, description2, image, and
 * the Parcel constructor reads them back in that same order.
 */
package team.smiko.babysleepmusic.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TipArticle implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description1")
    private String description1;

    @SerializedName("description2")
    private String description2;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description1);
        dest.writeString(this.description2);
        dest.writeString(this.image);
    }

    public TipArticle() {
    }

    /**
     * Any of the four may be null; writeString and readString carry null through unchanged.
     */
    protected TipArticle(Parcel in) {
        this.title = in.readString();
        this.description1 = in.readString();
        this.description2 = in.readString();
        this.image = in.readString();
    }

    public static final Creator<TipArticle> CREATOR = new Creator<TipArticle>() {
        @Override
        public TipArticle createFromParcel(Parcel source) {
            return new TipArticle(source);
        }

        @Override
        public TipArticle[] newArray(int size) {
            return new TipArticle[size];
        }
    };
}
