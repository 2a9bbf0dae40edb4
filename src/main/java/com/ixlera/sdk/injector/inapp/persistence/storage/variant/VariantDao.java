package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.List;

import ma.a_2;
import ma.p_2;

public interface VariantDao {

    p_2<List<VariantContainer>> getAllVariants();

    a_2 saveVariant(VariantContainer progress);

    a_2 insertVariants(List<VariantContainer> variantContainer);

    a_2 updateVariantContainer(VariantContainer container);

    /**
     * Finds rows for cmpHash stored under either clientUuid or clientId, so one call may return
     * several rows.
     */
    p_2<List<VariantContainer>> searchForVariant(String clientUuid, String clientId, String cmpHash);

    a_2 deleteVariantContainer(VariantContainer container);

    a_2 clearExpiredVariants(Long currentTimeStamp);

    a_2 updateClientIdInRowsWithUuid(String clientUuid, String clientId);
}
