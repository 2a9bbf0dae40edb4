/*
 * Read-only model of a generated document. No code here sets its fields, so they stay null unless
 * a deserializer fills them.
 */
package com.ixlera.sdk.content.model.document;

/**
 * A generated document: its identity, schema and content.
 */
public class Document {

    private String uuid;
    private String slug;
    private String schema;
    /**
     * Typed as Object, so it can hold content of any shape.
     */
    private Object content;

    public String getUuid() {
        return uuid;
    }

    public String getSlug() {
        return slug;
    }

    public String getSchema() {
        return schema;
    }

    public Object getContent() {
        return content;
    }
}
