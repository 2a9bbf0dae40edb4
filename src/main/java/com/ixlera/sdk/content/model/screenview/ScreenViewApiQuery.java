package com.ixlera.sdk.content.model.screenview;

import java.util.HashMap;

/**
 * Which screen view to generate (its feed slug) and with which parameters.
 */
public class ScreenViewApiQuery {

    private final String feedSlug;
    private final HashMap<String, Object> params;

    public ScreenViewApiQuery(String feedSlug, HashMap<String, Object> params) {
        this.feedSlug = feedSlug;
        this.params = params;
    }

    public String getFeedSlug() {
        return feedSlug;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
