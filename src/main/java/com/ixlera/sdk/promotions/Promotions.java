package com.ixlera.sdk.promotions;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

/**
 * Promotions is the static API class which exposes several functions related to Promotions module.
 *
 * Features responsible for retrieving promotions and vouchers:
 *  <ul>
 *      <li>getPromotions - returns promotions for a client</li>
 *      <li>assignVoucherCode - assigns voucher code for self-assigned vouchers</li>
 *      <li>getOrAssignVoucher - get already assigned voucher code, or assign a new one</li>
 *      <li>getAssignedVoucherCodes - get voucher codes assigned to the client</li>
 *  </ul>
 *  And several methods related to single promotions:
 *  <ul>
 *      <li>getPromotionByUuid / getPromotionByCode - get a single promotion</li>
 *      <li>activatePromotionByUuid / activatePromotionByCode - activate a promotion</li>
 *      <li>deactivatePromotionByUuid / deactivatePromotionByCode - deactivate a promotion</li>
 *      <li>activatePromotionsBatch - activate promotions in batches</li>
 *      <li>deactivatePromotionsBatch - deactivate promotions in batches</li>
 *  </ul>
 */
public abstract class Promotions {
    /**
     * Stays null until init() runs, and every API method below dereferences it. Calling any of
     * them before init() throws a NullPointerException.
     */
    private static PromotionsApi service;

    /**
     * Creates the single PromotionsApi instance. The schedulers it gets make each call run on the
     * IO scheduler and deliver its result on the main scheduler.
     */
    public static void init() {
        // A second call to init() throws instead of replacing the existing service, so callers
        // cannot swap the instance after setup.
        if (service != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        SchedulerProvider schedulerProvider = new SchedulerProvider();
        service = new PromotionsApi(schedulerProvider);
    }

    /**
     * Get promotions available for the user, with some additional parameters and filtering options
     *
     * @param promotionsRequest {@link PromotionsApiQuery} containing information about additional
     * parameters and filtering options.
     * @return data API call containing {@link PromotionResponse}
     */
    public static IDataApiCall<PromotionResponse> getPromotions(PromotionsApiQuery promotionsRequest) {
        return service.getPromotions(promotionsRequest);
    }

    /**
     * Get promotions available for the user, using the default query
     *
     * @return data API call containing {@link PromotionResponse}
     */
    public static IDataApiCall<PromotionResponse> getPromotions() {
        // The default query asks for page 1 with a limit of 100 and no metadata. Statuses, types
        // and sort parameters stay null, so none of them is sent.
        return getPromotions(new PromotionsApiQuery());
    }

    /**
     * Assign voucher code to the user (for self-assigned vouchers only)
     *
     * @return data API call containing {@link AssignVoucherResponse}
     */
    public static IDataApiCall<AssignVoucherResponse> assignVoucherCode(@NonNull String code) {
        return service.assignVoucherCode(code);
    }

    /**
     * Get voucher codes assigned to the user
     *
     * @return data API call containing {@link VoucherCodesResponse}
     */
    public static IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        return service.getAssignedVoucherCodes();
    }

    /**
     * Get assigned or assign new voucher code to the user
     *
     * @return data API call containing {@link AssignVoucherResponse}
     **/
    public static IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(@NonNull String code) {
        return service.getOrAssignVoucher(code);
    }


    /**
     * Get a single promotion by its UUID
     *
     * @return data API call containing {@link SinglePromotionResponse}
     **/
    public static IDataApiCall<SinglePromotionResponse> getPromotionByUuid(@NonNull String uuid) {
        return service.getPromotionByUuid(uuid);
    }

    /**
     * Get a single promotion by its code
     *
     * @return data API call containing {@link SinglePromotionResponse}
     **/
    public static IDataApiCall<SinglePromotionResponse> getPromotionByCode(@NonNull String code) {
        return service.getPromotionByCode(code);
    }

    /**
     * Activate a single promotion by uuid
     *
     * @return API call
     **/
    public static IApiCall activatePromotionByUuid(@NonNull String uuid) {
        return service.activatePromotionByUuid(uuid);
    }

    /**
     * Activate a single promotion by code
     *
     * @return API call
     **/
    public static IApiCall activatePromotionByCode(@NonNull String code) {
        return service.activatePromotionByCode(code);
    }

    /**
     * Deactivate a single promotion by uuid
     *
     * @return API call
     **/
    public static IApiCall deactivatePromotionByUuid(@NonNull String uuid) {
        return service.deactivatePromotionByUuid(uuid);
    }

    /**
     * Deactivate a single promotion by code
     *
     * @return API call
     **/
    public static IApiCall deactivatePromotionByCode(@NonNull String code) {
        return service.deactivatePromotionByCode(code);
    }

    /**
     * Activate multiple promotions at once
     *
     * @return API call
     **/
    public static IApiCall activatePromotionsBatch(List<PromotionIdentifier> request) {
        // The list is passed through unchanged. Entries are neither checked nor deduplicated here.
        return service.activatePromotionsBatch(request);
    }

    /**
     * Deactivate multiple promotions at once
     *
     * @return API call
     **/
    public static IApiCall deactivatePromotionsBatch(List<PromotionIdentifier> request) {
        return service.deactivatePromotionsBatch(request);
    }

    /**
     * Serializes the response as pretty-printed JSON for display or for passing to another layer.
     */
    public static String toJson(PromotionResponse response) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(response);
        } catch (Exception e) {
            // Any serialization failure is printed and replaced by an empty JSON object, so this
            // method does not propagate the exception.
            e.printStackTrace();
        }

        return "{}";
    }

}
