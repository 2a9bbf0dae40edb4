/*
 * Gson fills serverTime from the JSON field of the same name; it stays null when the field is
 * missing.
 */
package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The backend's current time.
 */
public class ServerTimeResponse {

    @SerializedName("serverTime")
    private Date serverTime;

    public Date getServerTime() {
        return serverTime;
    }
}
