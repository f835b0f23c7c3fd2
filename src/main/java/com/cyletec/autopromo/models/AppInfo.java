/*
 * The app the promo server recommends, as Gson reads it from the server's reply.
 */
package com.cyletec.autopromo.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection from the JSON keys named in each SerializedName. A key
 * missing from the reply leaves its field null. With no setters or constructor, the getters are
 * the only way to read the values out.
 */
public class AppInfo {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("promoURL")
    private String promoURL;

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPromoURL() {
        return promoURL;
    }
}
