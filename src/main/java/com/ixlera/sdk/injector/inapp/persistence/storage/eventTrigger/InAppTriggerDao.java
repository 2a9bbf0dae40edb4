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
     * Lookups take the clientUuid and the trigger's name, the event action that shows the campaign.
     */
    Observable<List<InAppTrigger>> searchForTrigger(String clientUuid, String trigger);

    Completable deleteInAppTriggerByCampaignHash(String campaignHash, String clientUuid);

    Completable clearExpiredTriggers(Long expiryTime);

}
