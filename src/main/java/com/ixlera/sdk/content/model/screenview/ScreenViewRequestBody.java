package com.ixlera.sdk.content.model.screenview;

import java.util.HashMap;

/**
 * Body of the screen view generation.
 */
public class ScreenViewRequestBody {

    private final HashMap<String, Object> params;

    public ScreenViewRequestBody(HashMap<String, Object> params) {
        this.params = params;
    }
}
