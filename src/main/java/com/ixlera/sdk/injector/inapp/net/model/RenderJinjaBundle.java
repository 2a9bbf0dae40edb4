/*
 * Carries one step of the search between the steps: the backend's render, the definition it
 * belongs to and its control groups, plus flags that later steps set. The four-argument
 * constructor sets the first four fields. The empty constructor leaves the render, definition and
 * control groups null and every flag false.
 */
package com.ixlera.sdk.injector.inapp.net.model;

/**
 * One step of the search for a message to show: the render, the definition it is for, the
 * control groups, and whether the search is finished.
 */
public class RenderJinjaBundle {

    private RenderJinja renderJinja;
    private Boolean shouldRender = false;
    private InAppDefinition inAppDefinition;
    private ControlGroupsInfo controlGroupsInfo;
    /**
     * Neither constructor sets forceCheckSegment, dynamic or searchFinished; only their setters
     * change them.
     */
    private Boolean forceCheckSegment = false;
    private boolean dynamic = false;
    private boolean searchFinished = false;

    public RenderJinjaBundle() {
    }

    /**
     * shouldRender is stored as given and may be null, unlike the false it starts with under the
     * empty constructor.
     */
    public RenderJinjaBundle(RenderJinja renderJinja, Boolean shouldRender, InAppDefinition inAppDefinition, ControlGroupsInfo controlGroupsInfo) {
        this.renderJinja = renderJinja;
        this.shouldRender = shouldRender;
        this.inAppDefinition = inAppDefinition;
        this.controlGroupsInfo = controlGroupsInfo;
    }

    public RenderJinja getRenderJinja() {
        return renderJinja;
    }

    public Boolean getShouldRender() {
        return shouldRender;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public ControlGroupsInfo getControlGroupsInfo() {
        return controlGroupsInfo;
    }

    public Boolean getForceCheckSegment() {
        return forceCheckSegment;
    }

    public void setForceCheckSegment(Boolean forceCheckSegment) {
        this.forceCheckSegment = forceCheckSegment;
    }

    public boolean getDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isSearchFinished() {
        return searchFinished;
    }

    public void setSearchFinished(boolean searchFinished) {
        this.searchFinished = searchFinished;
    }
}
