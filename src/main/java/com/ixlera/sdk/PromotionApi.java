/*
 * Promotion and voucher operations. They cover paged promotion listing, fetching, enabling,
 * disabling, deleting and updating promotions, and assigning vouchers from a pool either to a code
 * or to a client. Each call returns an Observable of a response model or of the raw body.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;


public interface PromotionApi {
    /**
     * offset and limit select the page; filter, sort, relation and tags are further listing
     * options passed with each call.
     */
    Observable<PromotionResponse> getPromotions(String filter, String sort, int offset, int limit, boolean relation, List<String> tags);

    Observable<SinglePromotionResponse> getSinglePromotion(String id);

    Observable<ResponseBody> deletePromotion(String id, String isAsync);

    Observable<SinglePromotionResponse> getPromotion(String id);

    Observable<ResponseBody> enablePromotions(List<PromotionIdentifier> body);

    Observable<ResponseBody> disablePromotions(List<PromotionIdentifier> body);

    Observable<AssignVoucherResponse> assignVoucherToCode(String codeId, String voucherPoolId);

    Observable<VoucherCodesResponse> getVoucherCodes();

    Observable<AssignVoucherResponse> assignVoucher(String clientId, String voucherPoolId);

    Observable<ResponseBody> updatePromotion(String voucherAutomationId, String description);

}
