/*
 * Data model for the redirect service reply, filled by Gson through the SerializedName keys and
 * passable between components as a Parcelable. The online flag is kept as an int and read as a
 * boolean.
 */
package net.jaltarex.appsredirects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppRedirectInfo implements Parcelable {

	@SerializedName("package")
	private String packageName;

	@SerializedName("online")
	private int online;

	@SerializedName("newPackage")
	private String newPackageName;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public boolean isOnline() {
		// Only 1 counts as online; 0, a missing field or any other value reads as offline.
		return online == 1;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public String getNewPackageName() {
		return newPackageName;
	}

	public void setNewPackageName(String newPackageName) {
		this.newPackageName = newPackageName;
	}

	public AppRedirectInfo() { }

	/**
	 * Parcelling part
	 */

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor's read order: package, online, new
		// package; a mismatch would fill the wrong fields.
		dest.writeString(this.packageName);
		dest.writeInt(this.online);
		dest.writeString(this.newPackageName);
	}

	protected AppRedirectInfo(Parcel in) {
		this.packageName = in.readString();
		this.online = in.readInt();
		this.newPackageName = in.readString();
	}

	/**
	 * Lets the platform rebuild instances from a Parcel and create arrays of them.
	 */
	public static final Parcelable.Creator<AppRedirectInfo> CREATOR = new Parcelable.Creator<AppRedirectInfo>() {
		@Override
		public AppRedirectInfo createFromParcel(Parcel source) {
			return new AppRedirectInfo(source);
		}

		@Override
		public AppRedirectInfo[] newArray(int size) {
			return new AppRedirectInfo[size];
		}
	};
}
