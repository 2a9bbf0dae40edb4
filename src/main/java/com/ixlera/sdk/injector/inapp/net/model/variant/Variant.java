package com.ixlera.sdk.injector.inapp.net.model.variant;

/**
 * One variant of a message: its share of clients in percent, its type, whether the backend
 * renders it per client (dynamic), and its content.
 */
public class Variant {

    private String id;
    private int percent;
    private String type;
    private Boolean isDynamic = false;
    private Value value = new Value();

    public String getId() {
        return id;
    }

    public int getPercent() {
        return percent;
    }

    public String getType() {
        return type;
    }

    public Boolean getIsDynamic() {
        return isDynamic;
    }

    public Value getValue() {
        return value;
    }

    /**
     * The message's HTML, its layout (InAppTemplate) and whether it may draw under system bars.
     */
    public static class Value {

        private String html;
        private String template;
        private Boolean includeSafeArea = false;

        public String getHtml() {
            return html;
        }

        public String getTemplate() {
            return template;
        }

        public Boolean getIncludeSafeArea() {
            return includeSafeArea;
        }
    }
}
