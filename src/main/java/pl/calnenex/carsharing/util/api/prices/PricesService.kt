/*
 * Declares the Retrofit endpoints used by PricesRequestImpl. Each one is a GET returning an RxJava
 * Single, so the HTTP call is made only when the Single is subscribed, and again on each new
 * subscription. All five carry a SpecificTimeout of 4000 milliseconds. They use absolute URLs,
 * which Retrofit uses as given instead of resolving them against the configured base URL.
 */
package pl.calnenex.carsharing.util.api.prices

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.api.SpecificTimeout
import pl.calnenex.carsharing.data.api.prices.AllModelsPricingResponse
import pl.calnenex.carsharing.data.api.prices.HoldPricingResponse
import pl.calnenex.carsharing.data.api.prices.PricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricingResponse

interface PricesService {

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/models")
    fun getPricing(): Single<AllModelsPricingResponse>

    /**
     * Hits the same path as getPricing with the model id added as the id query parameter, and the
     * body is read as a PricingResponse instead of the all-models response.
     */
    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/models")
    fun getPricingForModel(@Query(value = "id") carModelId: Int): Single<PricingResponse>

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/valid")
    fun getPricingForCar(@Query(value = "carVin") carVin: String): Single<PricingResponse>

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @GET("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/hold")
    fun getHoldReservationPricing(): Single<HoldPricingResponse>

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @GET("https://api-cloud.carsharing.example/eaw-settlement/api/price-list/stop")
    fun getStopPricing(): Single<StopPricingResponse>
}
