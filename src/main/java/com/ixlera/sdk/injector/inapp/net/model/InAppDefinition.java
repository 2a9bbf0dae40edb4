package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An in-app message campaign: who sees it (audience), when (conditions: event triggers, capping,
 * time window), what (contents: its variants) and how (options).
 */
public class InAppDefinition {

    @SerializedName("campaignHash")
    private String campaignHash;

    @SerializedName("audience")
    private Audience audience = new Audience();

    @SerializedName("conditions")
    private Conditions conditions = new Conditions();

    @SerializedName("contents")
    private Contents contents = new Contents();

    @SerializedName("options")
    private Options options = new Options();

    public String getCampaignHash() {
        return campaignHash;
    }

    public Audience getAudience() {
        return audience;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public Contents getContents() {
        return contents;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * Whether the campaign targets a segment the backend must confirm the client is in, and
     * whether the backend decides that when the message is about to show.
     */
    public static class Audience {

        @SerializedName("isSegment")
        private Boolean isSegment = false;

        @SerializedName("forceSegment")
        private Boolean forceSegment = false;

        public Boolean getIsSegment() {
            return isSegment;
        }

        public void setIsSegment(Boolean isSegment) {
            this.isSegment = isSegment;
        }

        public Boolean getForceSegment() {
            return forceSegment;
        }
    }

    /**
     * The events that show the message, how often it may show and in which time window.
     */
    public static class Conditions {

        @SerializedName("eventTriggers")
        private List<EventTrigger> eventTriggers = new ArrayList<>();

        @SerializedName("capping")
        private Capping capping;

        @SerializedName("startDate")
        private Date startDate;

        @SerializedName("endDate")
        private Date endDate;

        public List<EventTrigger> getEventTriggers() {
            return eventTriggers;
        }

        public Capping getCapping() {
            return capping;
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }
    }

    /**
     * How many times the message may show in its lifetime, and per period of periodSeconds; null
     * means no limit.
     */
    public static class Capping {

        @SerializedName("lifetime")
        private Integer lifetime;

        @SerializedName("perPeriod")
        private Integer perPeriod;

        @SerializedName("periodSeconds")
        private Long periodSeconds;

        public Integer getLifetime() {
            return lifetime;
        }

        public Integer getPerPeriod() {
            return perPeriod;
        }

        public Long getPeriodSeconds() {
            return periodSeconds;
        }
    }

    /**
     * The variants and how one is chosen (InAppContentType).
     */
    public static class Contents {

        @SerializedName("type")
        private String type;

        @SerializedName("variants")
        private List<Variant> variants = new ArrayList<>();

        public String getType() {
            return type;
        }

        public List<Variant> getVariants() {
            return variants;
        }

        public void setVariants(List<Variant> variants) {
            this.variants = variants;
        }
    }
}
