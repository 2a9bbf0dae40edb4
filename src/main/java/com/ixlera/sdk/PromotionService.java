/*
 * Implements PromotionApi by forwarding each call to one PromotionsService endpoint and returning
 * its Observable unchanged. deletePromotion and updatePromotion wrap a single key and value in a
 * one-element PromotionIdentifier list for the same bulk deactivate and activate endpoints that
 * disablePromotions and enablePromotions use. No instance is cached here.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Promotions and vouchers of the client, in the client's session.
 */
public class PromotionService extends BaseService<PromotionsService> implements PromotionApi {

    /**
     * Package-private, so only code in com.ixlera.sdk can construct it; null adds no interceptors.
     */
    PromotionService(RestClient restClient) {
        super(restClient, null, PromotionsService.class);
    }

    @Override
    public Observable<PromotionResponse> getPromotions(String statuses, String types, int limit, int page, boolean includeMeta, List<String> sort) {
        // All arguments, including limit, page and sort, are passed through unchecked.
        return api.getPromotions(statuses, types, limit, page, includeMeta, sort);
    }

    @Override
    public Observable<SinglePromotionResponse> getSinglePromotion(String code) {
        return api.getPromotionByCode(code);
    }

    /**
     * Deactivates the promotion that key and value identify.
     */
    @Override
    public Observable<ResponseBody> deletePromotion(String key, String value) {
        // deactivate takes a list, so the single identifier becomes a list of one.
        return api.deactivate(Collections.singletonList(new PromotionIdentifier(key, value)));
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotion(String uuid) {
        return api.getPromotionByUuid(uuid);
    }

    @Override
    public Observable<ResponseBody> enablePromotions(List<PromotionIdentifier> body) {
        // Uses the same activate endpoint as updatePromotion, with the caller's full list.
        return api.activate(body);
    }

    @Override
    public Observable<ResponseBody> disablePromotions(List<PromotionIdentifier> body) {
        return api.deactivate(body);
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucherToCode(String code, String clientUuid) {
        // Calls the assignVoucher endpoint, whereas assignVoucher below calls getOrAssignVoucher.
        return api.assignVoucher(code, clientUuid);
    }

    @Override
    public Observable<VoucherCodesResponse> getVoucherCodes() {
        return api.getVoucherCodes();
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucher(String code, String clientUuid) {
        // Calls getOrAssignVoucher with the same code and client uuid arguments as
        // assignVoucherToCode.
        return api.getOrAssignVoucher(code, clientUuid);
    }

    /**
     * Activates the promotion that key and value identify.
     */
    @Override
    public Observable<ResponseBody> updatePromotion(String key, String value) {
        // activate takes a list, so the single identifier becomes a list of one.
        return api.activate(Collections.singletonList(new PromotionIdentifier(key, value)));
    }
}
