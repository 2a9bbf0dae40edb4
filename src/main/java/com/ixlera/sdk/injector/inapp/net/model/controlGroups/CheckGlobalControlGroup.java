package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import java.util.HashMap;

/**
 * The backend's answer on global control groups: whether it knows the client, and for each group
 * whether the client is in it.
 */
public class CheckGlobalControlGroup {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Boolean clientKnown = false;
        private HashMap<String, Boolean> controlGroups = new HashMap<>();

        public Boolean getClientKnown() {
            return clientKnown;
        }

        public HashMap<String, Boolean> getControlGroupsHashmap() {
            return controlGroups;
        }
    }
}
