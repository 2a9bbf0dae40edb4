/*
 * Holds the mutable state of one definition as it passes the control group checks: the definition,
 * whether a local or a global control group is active, the uuid of the active global group, and
 * whether processing may go on. Every flag starts false except canContinueProcessing, which starts
 * true, so a bundle that no step marks lets the definition continue.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

/**
 * A definition on its way to showing, with the control groups found for it and whether it may go
 * on.
 */
public class ControlGroupBundle {

    private InAppDefinition inAppDefinition;
    private Boolean localControlGroupActive = false;
    private Boolean globalControlGroupActive = false;
    private String activeGlobalControlGroupUuid;
    private Boolean canContinueProcessing = true;

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public void setInAppDefinition(InAppDefinition inAppDefinition) {
        this.inAppDefinition = inAppDefinition;
    }

    public Boolean isLocalControlGroupActive() {
        return localControlGroupActive;
    }

    public void setLocalControlGroupActive(Boolean localControlGroupActive) {
        this.localControlGroupActive = localControlGroupActive;
    }

    public Boolean isGlobalControlGroupActive() {
        return globalControlGroupActive;
    }

    public void setGlobalControlGroupActive(Boolean globalControlGroupActive) {
        this.globalControlGroupActive = globalControlGroupActive;
    }

    public String getActiveGlobalControlGroupUuid() {
        return activeGlobalControlGroupUuid;
    }

    public void setActiveGlobalControlGroupUuid(String activeGlobalControlGroupUuid) {
        this.activeGlobalControlGroupUuid = activeGlobalControlGroupUuid;
    }

    public Boolean getCanContinueProcessing() {
        return canContinueProcessing;
    }

    public void setCanContinueProcessing(Boolean canContinueProcessing) {
        this.canContinueProcessing = canContinueProcessing;
    }

    /**
     * Boolean.TRUE.equals reads a null passed to either setter as false instead of throwing on
     * unboxing; for example, local null with global true gives true.
     */
    public boolean isAnyControlGroupActive() {
        return Boolean.TRUE.equals(localControlGroupActive) || Boolean.TRUE.equals(globalControlGroupActive);
    }
}
