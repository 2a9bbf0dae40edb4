package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface InAppTriggerDao {

    Completable saveInAppTrigger(InAppTrigger trigger);

    Completable saveInAppTriggers(List<InAppTrigger> triggers);

    Completable updateInAppTrigger(InAppTrigger trigger);

    Completable deleteInAppTrigger(InAppTrigger trigger);

    /**
     * Lookups take both clientUuid and clientId, the same pair used for display counts.
     */
    Observable<List<InAppTrigger>> searchForTrigger(String clientUuid, String clientId);

    Completable deleteInAppTriggerByCampaignHash(String clientUuid, String clientId);

    Completable clearExpiredTriggers(Long expiryTime);

}
