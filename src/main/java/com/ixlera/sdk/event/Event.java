/*
 * Models one tracked event as Gson serializes it. Action, label and params come from the
 * constructor, while uuid and time start as null and are set later through their setters, as
 * Tracker does when it stamps an event. Equality and hashing cover all five fields.
 */
package com.ixlera.sdk.event;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * A tracked event: its action, a label, parameters, the client it happened to and when.
 */
public class Event {

    @SerializedName("action")
    private String action;

    @SerializedName("label")
    private String label;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("time")
    private Date time;

    @SerializedName("params")
    private HashMap<String, Object> params;

    public Event(String action, String label, HashMap<String, Object> params) {
        this.action = action;
        this.label = label;
        // A null params becomes an empty map, so an event built with this constructor always has a
        // map to read or add to.
        this.params = params != null ? params : new HashMap<String, Object>();
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event other = (Event) o;
        // Because uuid and time count here, two events with the same action, label and params are
        // unequal once they are stamped with different clients or times.
        return Objects.equals(action, other.action) && Objects.equals(label, other.label)
                && Objects.equals(uuid, other.uuid) && Objects.equals(time, other.time)
                && Objects.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, label, uuid, time, params);
    }

    @Override
    public String toString() {
        return "Event{action=" + action + ", label=" + label + ", uuid=" + uuid + ", time=" + time + ", params=" + params + "}";
    }
}
