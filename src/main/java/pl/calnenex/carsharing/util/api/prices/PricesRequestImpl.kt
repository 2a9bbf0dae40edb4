package pl.calnenex.carsharing.util.api.prices

import app.errormap.Failure
import errormap.subscribeWithFailure
import kb.a_2
import ma.p_2
import app.maintenance.DialogHost
import na.b_2
import pl.calnenex.carsharing.data.api.prices.AllModelsPricingResponse
import pl.calnenex.carsharing.data.api.prices.PricingPackage
import pl.calnenex.carsharing.data.api.prices.PricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricing
import pl.calnenex.carsharing.data.api.prices.StopPricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricingType
import pl.calnenex.carsharing.data.api.reservation.PackageType

/**
 * Callback variants call showRetry on subscribe and finishFlow once the request terminates. view
 * may be null, and then only the callbacks run.
 */
class PricesRequestImpl(
    private val pricesService: PricesService
) : PricesRequest {

    override fun getAllCarModelsPricing(
        view: DialogHost?,
        onSuccessCallback: (AllModelsPricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): b_2 = pricesService.getPricing()
        .subscribeOn(a_2.c)
        .observeOn(la.a_2.a())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * This adds no view hooks and does not subscribe. The caller subscribes and handles errors
     * itself.
     */
    override fun getAllCarModelsPricingForCache(): p_2<AllModelsPricingResponse> {
        return pricesService.getPricing()
            .subscribeOn(a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getCarModelPricing(
        carModelId: Int,
        view: DialogHost?,
        onSuccessCallback: (PricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): b_2 = pricesService.getPricingForModel(carModelId)
        .subscribeOn(a_2.c)
        .observeOn(la.a_2.a())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * associateBy keeps the last package for a repeated type, so duplicates collapse to one entry.
     * finishFlow also runs on dispose, so a request cancelled before it ends still closes what
     * showRetry opened.
     */
    override fun getCarPricing(
        carVin: String,
        view: DialogHost?,
        onSuccessCallback: (Map<PackageType, PricingPackage>) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): b_2 = pricesService.getPricingForCar(carVin)
        .map { it.packages.associateBy { p -> p.type } }
        .subscribeOn(a_2.c)
        .observeOn(la.a_2.a())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .doOnDispose { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback,
            onErrorCallback
        )

    /**
     * There is no observeOn here, so holdPrice arrives on the thread set by subscribeOn. Callers
     * switch threads themselves if they need to.
     */
    override fun getHoldReservationPricing(): p_2<Double> =
        pricesService.getHoldReservationPricing()
            .subscribeOn(a_2.c)
            .map { it.holdPrice }

    override fun getStopPricing(
        view: DialogHost?,
        onSuccessCallback: (StopPricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): b_2 = pricesService.getStopPricing()
        .subscribeOn(a_2.c)
        .observeOn(la.a_2.a())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * There is no observeOn here either. A repeated stop type keeps only its last entry.
     */
    override fun getStopPricingForReservation(): p_2<Map<StopPricingType, StopPricing>> =
        pricesService.getStopPricing()
            .map { it.stop.associateBy { s -> s.type } }
            .subscribeOn(a_2.c)
}
