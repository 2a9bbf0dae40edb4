package com.ixlera.sdk.injector.inapp.net.model.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * How a message shows: its priority (lower first), its delay in seconds, the UTM tags added to its
 * links, parameters added to its events and the global control groups it uses.
 */
public class Options {

    private Integer priority = 0;
    private Integer delay = 0;
    private HashMap<String, String> utm = new HashMap<>();
    private HashMap<String, Object> additionalParameters = new HashMap<>();
    private List<String> usesGlobalControlGroups = new ArrayList<>();

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public HashMap<String, String> getUtm() {
        return utm;
    }

    public void setUtm(HashMap<String, String> utm) {
        this.utm = utm;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public List<String> getUsesGlobalControlGroups() {
        return usesGlobalControlGroups;
    }
}
