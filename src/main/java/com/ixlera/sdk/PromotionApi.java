package com.ixlera.sdk;

import bf.ResponseBody;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import ma.Single;

public interface PromotionApi {
    /**
     * offset and limit page through the results, and tags narrows them further.
     */
    Single<PromotionResponse> getPromotions(String filter, String sort, int offset, int limit, boolean relation, List<String> tags);

    Single<SinglePromotionResponse> getSinglePromotion(String id);

    /**
     * isAsync is passed as a String, not a boolean.
     */
    Single<ResponseBody> deletePromotion(String id, String isAsync);

    Single<SinglePromotionResponse> getPromotion(String id);

    Single<ResponseBody> enablePromotions(List<PromotionIdentifier> body);

    Single<ResponseBody> disablePromotions(List<PromotionIdentifier> body);

    /**
     * Takes a code id. assignVoucher takes a client id for the same voucher pool and returns the
     * same response type.
     */
    Single<AssignVoucherResponse> assignVoucherToCode(String codeId, String voucherPoolId);

    Single<VoucherCodesResponse> getVoucherCodes();

    Single<AssignVoucherResponse> assignVoucher(String clientId, String voucherPoolId);

    Single<ResponseBody> updatePromotion(String voucherAutomationId, String description);

}
