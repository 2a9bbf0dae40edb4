/*
 * Declares the RxJava operations on stored variant containers: reads return a Single list, and
 * writes return a Completable. Lookups combine a client uuid or client id with a campaign hash.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface VariantDao {

    Single<List<VariantContainer>> getAllVariants();

    Completable saveVariant(VariantContainer progress);

    Completable insertVariants(List<VariantContainer> variantContainer);

    Completable updateVariantContainer(VariantContainer container);

    Single<List<VariantContainer>> searchForVariant(String clientUuid, String clientId, String cmpHash);

    Completable deleteVariantContainer(VariantContainer container);

    Completable clearExpiredVariants(Long currentTimeStamp);

    Completable updateClientIdInRowsWithUuid(String clientUuid, String clientId);
}
