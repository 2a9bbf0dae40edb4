/*
 * Declares pricing lookups by car VIN, by model id, for all models, for stop time, and for the
 * hold-reservation price. Callback methods deliver their result through success and error lambdas.
 * The Single methods leave subscription, threading and error handling to the caller.
 */
package pl.calnenex.carsharing.util.api.prices

import pl.calnenex.carsharing.data.api.prices.AllModelsPricingResponse
import pl.calnenex.carsharing.data.api.prices.PricingPackage
import pl.calnenex.carsharing.data.api.prices.PricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricing
import pl.calnenex.carsharing.data.api.prices.StopPricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricingType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * This interface mixes two styles. The callback methods take a nullable view and return Disposable, while
 * the three parameterless ones return Single with no view or callbacks.
 */
interface PricesRequest {
    /**
     * The result arrives already keyed by PackageType, not as a raw response object.
     */
    fun getCarPricing(carVin: String, view: DialogHost?, onSuccessCallback: (Map<PackageType, PricingPackage>) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
    fun getAllCarModelsPricing(view: DialogHost?, onSuccessCallback: (AllModelsPricingResponse) -> Unit, onErrorCallback: (Failure) -> Unit) : Disposable
    fun getCarModelPricing(carModelId: Int, view: DialogHost?, onSuccessCallback: (PricingResponse) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
    /**
     * The result is a single numeric price with no wrapper type.
     */
    fun getHoldReservationPricing() : Single<Double>
    fun getAllCarModelsPricingForCache(): Single<AllModelsPricingResponse>
    /**
     * This is the same stop pricing as getStopPricing, but delivered as a map keyed by
     * StopPricingType instead of a StopPricingResponse.
     */
    fun getStopPricingForReservation(): Single<Map<StopPricingType, StopPricing>>
    fun getStopPricing(view: DialogHost?, onSuccessCallback: (StopPricingResponse) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
}
