package com.ixlera.sdk;

/**
 * Provides the SDK's API services to its modules.
 */
public final class ServiceProvider {

    private static PromotionApi promotionApi;

    private ServiceProvider() {
    }

    public static synchronized PromotionApi getPromotionApi() {
        if (promotionApi == null) {
            promotionApi = new PromotionService(NetworkModule.provideRestClient());
        }
        return promotionApi;
    }
}
