/*
 * Immutable pair of a document slug and the values to generate the document with. The payload map
 * is stored as given and not copied, so later changes the caller makes to it show through
 * getPayload.
 */
package com.ixlera.sdk.content.model.document;

import java.util.HashMap;

/**
 * Which document to generate (its slug) and with which values.
 */
public class DocumentApiQuery {

    private final String feedSlug;
    private final HashMap<String, Object> payload;

    public DocumentApiQuery(String feedSlug, HashMap<String, Object> payload) {
        this.feedSlug = feedSlug;
        this.payload = payload;
    }

    public String getFeedSlug() {
        return feedSlug;
    }

    public HashMap<String, Object> getPayload() {
        return payload;
    }
}
