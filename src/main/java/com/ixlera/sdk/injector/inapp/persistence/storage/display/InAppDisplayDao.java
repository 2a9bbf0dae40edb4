/*
 * Declares asynchronous operations on stored in-app display records: inserting and deleting single
 * rows, trimming to the newest entries, counting displays per campaign and client, and copying a
 * client id onto rows by uuid.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InAppDisplayDao {

    Completable insertDisplayedInApp(InAppDisplay inAppDisplay);

    Completable deleteDisplayedInApp(InAppDisplay inAppDisplay);

    Completable deleteDisplayedInAppAboveLimit(Integer limit);

    Single<Integer> getDisplayCountForCampaign(String clientUuid, String clientId, String campaignHash, Long fromTime);

    Single<Integer> getDisplayLifetimeCountForCampaign(String clientUuid, String clientId, String campaignHash);

    Completable updateClientIdInRowsWithUuid(String clientUuid, String clientId);

}
