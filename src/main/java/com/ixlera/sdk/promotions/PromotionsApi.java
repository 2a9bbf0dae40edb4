/*
 * Turns each promotion and voucher operation into a reactive call on the remote promotions api
 * from ServiceProvider and returns it wrapped for the caller. Every method builds its Observable
 * the same way: the request is subscribed on the io scheduler, and results are observed on the
 * main scheduler. Both schedulers come from the SchedulerSource given at construction. Calls
 * without a payload are wrapped in BasicApiCall, and calls with one in BasicDataApiCall. Single
 * activation and deactivation send a key name from PromotionActivationKey plus a value.
 * getPromotions first flattens its query into comma-joined strings and a sort list, and voucher
 * calls add the client uuid from Client.
 */
package com.ixlera.sdk.promotions;

import com.ixlera.sdk.PromotionApi;
import com.ixlera.sdk.SchedulerSource;
import com.ixlera.sdk.ServiceProvider;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.enums.ApiQuerySortingOrder;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionActivationKey;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionSortingKey;
import com.ixlera.sdk.promotions.model.promotion.PromotionStatus;
import com.ixlera.sdk.promotions.model.promotion.PromotionType;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class PromotionsApi {
    /**
     * Supplies the io scheduler used for subscription and the main scheduler used for delivery in
     * every method.
     */
    private SchedulerSource executors;
    /**
     * Resolved once per instance when it is constructed; every method below shares this one api
     * object.
     */
    private PromotionApi api = ServiceProvider.getPromotionApi();

    public PromotionsApi(SchedulerSource executors) {
        this.executors = executors;
    }

    /**
     * Activation goes through updatePromotion with the CODE key name, which tells the server to
     * read the value as a promotion code; activatePromotionByUuid makes the same call with the
     * UUID key name.
     */
    public IApiCall activatePromotionByCode(String code) {
        Observable call = api.updatePromotion(PromotionActivationKey.CODE.getKey(), code)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicApiCall(call);
    }

    public IDataApiCall<PromotionResponse> getPromotions(PromotionsApiQuery promotionsApiQuery) {
        // Both joins return null rather than an empty string when the list is null or empty, so in
        // that case the filter is passed on as null.
        String statuses = joinStatuses(promotionsApiQuery.statuses);
        String types = joinTypes(promotionsApiQuery.types);
        // Unlike the joins, this is never null: with no sort parameters it is an empty list.
        List<String> sortParameters = toSortList(promotionsApiQuery);

        // limit, page and includeMeta are passed through unchanged from the query, where they
        // default to 100, 1 and false.
        Observable<PromotionResponse> call = api
                .getPromotions(statuses, types, promotionsApiQuery.limit, promotionsApiQuery.page, promotionsApiQuery.includeMeta, sortParameters)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicDataApiCall<>(call);
    }

    public IDataApiCall<AssignVoucherResponse> assignVoucherCode(String code) {
        // The voucher is requested for the current client, identified by the value
        // Client.getUuid() returns when this method runs.
        Observable<AssignVoucherResponse> call = api.assignVoucherToCode(code, Client.getUuid())
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());
        return new BasicDataApiCall<>(call);
    }

    /**
     * Mirrors activation but uses deletePromotion; the key name again tells the server how to read
     * the value.
     */
    public IApiCall deactivatePromotionByCode(String code) {
        Observable call = api.deletePromotion(PromotionActivationKey.CODE.getKey(), code)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicApiCall(call);
    }

    public IApiCall deactivatePromotionByUuid(String uuid) {
        Observable call = api.deletePromotion(PromotionActivationKey.UUID.getKey(), uuid)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicApiCall(call);
    }

    public IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(String code) {

        // Uses assignVoucher rather than assignVoucherToCode, which is the call behind
        // assignVoucherCode, and also passes the client uuid.
        Observable<AssignVoucherResponse> call = api.assignVoucher(code, Client.getUuid())
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicDataApiCall<AssignVoucherResponse>(call);
    }

    public IDataApiCall<SinglePromotionResponse> getPromotionByCode(String code) {
        // Lookup by code uses getSinglePromotion, while lookup by uuid below uses getPromotion.
        Observable<SinglePromotionResponse> call = api.getSinglePromotion(code)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicDataApiCall<SinglePromotionResponse>(call);
    }

    public IDataApiCall<SinglePromotionResponse> getPromotionByUuid(String code) {
        Observable<SinglePromotionResponse> call = api.getPromotion(code)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());

        return new BasicDataApiCall<SinglePromotionResponse>(call);
    }

    /**
     * Appends each status's getStatus value followed by a comma. For statuses with values "a" and
     * "b", the builder holds "a,b,", and cutting the last character gives "a,b".
     */
    private String joinStatuses(List<PromotionStatus> statuses) {
        if (statuses != null && !statuses.isEmpty()) {
            StringBuilder statusesStringBuilder = new StringBuilder();
            for (PromotionStatus status : statuses) {
                statusesStringBuilder.append(status.getStatus()).append(",");
            }

            String statusesString = statusesStringBuilder.toString();
            // The list is non-empty here, so there is always exactly one trailing comma to drop.
            return statusesString.substring(0, statusesString.length() - 1);
        }

        return null;
    }

    /**
     * Joins types the same way as joinStatuses, using each type's getType value.
     */
    private String joinTypes(List<PromotionType> types) {
        if (types != null && !types.isEmpty()) {
            StringBuilder typesStringBuilder = new StringBuilder();
            for (PromotionType type : types) {
                typesStringBuilder.append(type.getType()).append(",");
            }

            String typesString = typesStringBuilder.toString();
            return typesString.substring(0, typesString.length() - 1);
        }

        return null;
    }

    /**
     * Sends the whole list to enablePromotions in one request; each identifier carries its own key
     * name, so uuid and code entries can sit in the same list.
     */
    public IApiCall activatePromotionsBatch(List<PromotionIdentifier> request) {
        Observable call = api.enablePromotions(request)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());
        return new BasicApiCall(call);
    }

    public IApiCall activatePromotionByUuid(String uuid) {
        Observable call = api.updatePromotion(PromotionActivationKey.UUID.getKey(), uuid)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());
        return new BasicApiCall(call);
    }

    public IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        Observable<VoucherCodesResponse> call =  api.getVoucherCodes()
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());
        return new BasicDataApiCall<>(call);
    }

    /**
     * Batch counterpart of deactivation, sending the list to disablePromotions in one request.
     */
    public IApiCall deactivatePromotionsBatch(List<PromotionIdentifier> request) {
        Observable call = api.disablePromotions(request)
                .subscribeOn(executors.getIoScheduler())
                .observeOn(executors.getMainScheduler());
        return new BasicApiCall(call);
    }

    // Each sort parameter becomes "key,order"
    private List<String> toSortList(PromotionsApiQuery promotionsApiQuery) {
        List<String> query = new ArrayList<>();
        if (promotionsApiQuery.sortParameters != null && !promotionsApiQuery.sortParameters.isEmpty()) {
            // sortParameters is a LinkedHashMap, so entries come out in the order the caller added
            // them, and the resulting list keeps that order.
            for (Map.Entry<PromotionSortingKey, ApiQuerySortingOrder> entry : promotionsApiQuery.sortParameters.entrySet()) {
                query.add(entry.getKey().getKey() + "," + entry.getValue().getOrder());
            }
        }
        return query;
    }

}
