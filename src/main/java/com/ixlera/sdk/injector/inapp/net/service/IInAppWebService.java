package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The backend's in-app calls for the current client.
 */
public interface IInAppWebService {

    Observable<DefinitionSegments> getDefinitions();

    Observable<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload);

    Observable<CheckGlobalControlGroup> checkGlobalControlGroup(List<String> controlGroupUuids);

    /**
     * isTest null or false for a campaign's message, true for a test message.
     */
    Observable<RenderJinja> renderJinjaOrForceCheckSegment(Boolean isTest, RenderJinjaOrCheckSegmentPayload payload);
}
