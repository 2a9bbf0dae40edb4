package com.ixlera.sdk.content.model.screenview;

import java.util.ArrayList;
import java.util.List;

/**
 * A generated screen view: its id, name, priority, audience and data (nested lists and maps, in
 * which documents appear as maps holding slug, uuid and schema).
 */
public class ScreenView {

    private String id;
    private String name;
    private Integer priority;
    private Audience audience = new Audience();
    private Object data;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public Audience getAudience() {
        return audience;
    }

    public Object getData() {
        return data;
    }

    /**
     * The segments the screen view was generated for, and the query that picked them.
     */
    public static class Audience {

        private List<String> segments = new ArrayList<>();
        private String query;

        public List<String> getSegments() {
            return segments;
        }

        public String getQuery() {
            return query;
        }
    }
}
