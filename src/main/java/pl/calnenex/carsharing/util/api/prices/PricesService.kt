package pl.calnenex.carsharing.util.api.prices

import iq.f_2
import iq.t_2
import java.util.concurrent.TimeUnit
import ma.p_2
import pl.calnenex.carsharing.data.api.SpecificTimeout
import pl.calnenex.carsharing.data.api.prices.AllModelsPricingResponse
import pl.calnenex.carsharing.data.api.prices.HoldPricingResponse
import pl.calnenex.carsharing.data.api.prices.PricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricingResponse

/**
 * Each call times out after 4000 ms (4 s). The limit is set per method through SpecificTimeout, so
 * changing one leaves the others alone.
 */
interface PricesService {

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @f_2("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/models")
    fun getPricing(): p_2<AllModelsPricingResponse>

    /**
     * This uses the same path as getPricing. Only the "id" parameter narrows the result to one
     * model.
     */
    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @f_2("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/models")
    fun getPricingForModel(@t_2(value = "id") carModelId: Int): p_2<PricingResponse>

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @f_2("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/valid")
    fun getPricingForCar(@t_2(value = "carVin") carVin: String): p_2<PricingResponse>

    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @f_2("https://api-cloud.carsharing.example/eaw-api-composer-price-list/priceList/hold")
    fun getHoldReservationPricing(): p_2<HoldPricingResponse>

    /**
     * This call uses a different base path from the other price calls.
     */
    @SpecificTimeout(4000, TimeUnit.MILLISECONDS)
    @f_2("https://api-cloud.carsharing.example/eaw-settlement/api/price-list/stop")
    fun getStopPricing(): p_2<StopPricingResponse>
}
