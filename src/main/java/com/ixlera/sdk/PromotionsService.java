/*
 * Declares the Retrofit contract for promotion and voucher calls. A Retrofit instance turns each
 * method into an HTTP request and delivers the parsed reply as an RxJava Observable. The paths are
 * relative, so they resolve against that instance's base URL.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's promotion and voucher endpoints.
 */
public interface PromotionsService {

    /**
     * Each argument becomes a query parameter. The sort list is sent as one repeated parameter per
     * element, so ["a", "b"] gives sort=a&sort=b.
     */
    @GET("v4/promotions")
    Observable<PromotionResponse> getPromotions(@Query("statuses") String statuses, @Query("types") String types, @Query("limit") int limit, @Query("page") int page, @Query("includeMeta") boolean includeMeta, @Query("sort") List<String> sort);

    /**
     * Retrofit URL-encodes the code before placing it in the path.
     */
    @GET("v4/promotions/by-code/{code}")
    Observable<SinglePromotionResponse> getPromotionByCode(@Path("code") String code);

    @GET("v4/promotions/by-uuid/{uuid}")
    Observable<SinglePromotionResponse> getPromotionByUuid(@Path("uuid") String uuid);

    /**
     * Returns the raw ResponseBody, so the caller gets no parsed model back from activation or
     * deactivation.
     */
    @POST("v4/promotions/activate")
    Observable<ResponseBody> activate(@Body List<PromotionIdentifier> body);

    @POST("v4/promotions/deactivate")
    Observable<ResponseBody> deactivate(@Body List<PromotionIdentifier> body);

    /**
     * The voucher code goes into the path and the client's uuid into the query.
     */
    @POST("v4/vouchers/{code}/assign")
    Observable<AssignVoucherResponse> assignVoucher(@Path("code") String code, @Query("clientUuid") String clientUuid);

    @POST("v4/vouchers/{code}/get-or-assign")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Path("code") String code, @Query("clientUuid") String clientUuid);

    @GET("v4/vouchers/codes")
    Observable<VoucherCodesResponse> getVoucherCodes();
}
