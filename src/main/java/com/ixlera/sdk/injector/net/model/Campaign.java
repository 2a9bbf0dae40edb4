/*
 * Gson fills id and title from the JSON keys of the same names, and a missing key leaves its field
 * null.
 */
package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * The campaign a push belongs to.
 */
public class Campaign {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
