/*
 * Declares the storage operations for definition rows. Each write returns an RxJava Completable,
 * which reports only success or an error, and each lookup returns a Single holding a list of rows.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The definitions table; a row is keyed by campaignHash and clientUuid.
 */
public interface InAppDefinitionDao {

    Completable saveInAppDefinition(InAppStorageDefinition definition);

    Completable saveInAppDefinitions(List<InAppStorageDefinition> definitions);

    Completable deleteInAppDefinition(InAppStorageDefinition definition);

    Completable updateInAppDefinition(InAppStorageDefinition definition);

    Completable updateClientIdInRowsWithUuid(String clientUuid, String clientId);

    Completable clearExpiredDefinitions(Long expiration);

    Completable deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);

    /**
     * Matches many campaign hashes in one call, but only for a single client UUID.
     */
    Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHash, String clientUUID);

    Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String uuid);
}
