/*
 * Holds the result of the control group checks for one message, fixed at construction: the gcg
 * flag, the local control group flag and gcgUuid. Neither flag depends on the other, so both may
 * be true at once.
 */
package com.ixlera.sdk.injector.inapp.net.model;

/**
 * Which control group, if any, keeps the message from the client.
 */
public class ControlGroupsInfo {

    private final boolean gcgActive;
    private final boolean localControlGroupActive;
    private final String gcgUuid;

    public ControlGroupsInfo(boolean gcgActive, boolean localControlGroupActive, String gcgUuid) {
        this.gcgActive = gcgActive;
        this.localControlGroupActive = localControlGroupActive;
        this.gcgUuid = gcgUuid;
    }

    public boolean isGCGActive() {
        return gcgActive;
    }

    public boolean isLocalControlGroupActive() {
        return localControlGroupActive;
    }

    public String getGcgUuid() {
        return gcgUuid;
    }
}
