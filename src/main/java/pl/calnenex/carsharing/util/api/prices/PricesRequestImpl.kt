/*
 * Wraps PricesService calls in RxJava pipelines that run the request on the IO scheduler. Methods
 * taking a DialogHost and callbacks subscribe at once. They call the host's showRetry on subscribe
 * and finishFlow after success or error, pass the result through subscribeWithFailure, and return
 * the Disposable so the caller can cancel. Methods returning Single leave subscribing to the
 * caller, so no request is sent until then.
 */
package pl.calnenex.carsharing.util.api.prices

import app.errormap.Failure
import app.errormap.subscribeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.prices.AllModelsPricingResponse
import pl.calnenex.carsharing.data.api.prices.PricingPackage
import pl.calnenex.carsharing.data.api.prices.PricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricing
import pl.calnenex.carsharing.data.api.prices.StopPricingResponse
import pl.calnenex.carsharing.data.api.prices.StopPricingType
import pl.calnenex.carsharing.data.api.reservation.PackageType

class PricesRequestImpl(
    private val pricesService: PricesService
) : PricesRequest {

    override fun getAllCarModelsPricing(
        view: DialogHost?,
        onSuccessCallback: (AllModelsPricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable = pricesService.getPricing()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * Makes the same request as getAllCarModelsPricing but without host hooks or callbacks;
     * results arrive on the main thread, and errors go to whoever subscribes.
     */
    override fun getAllCarModelsPricingForCache(): Single<AllModelsPricingResponse> {
        return pricesService.getPricing()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same pipeline as getAllCarModelsPricing, forwarding the model id to
     * getPricingForModel.
     */
    override fun getCarModelPricing(
        carModelId: Int,
        view: DialogHost?,
        onSuccessCallback: (PricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable = pricesService.getPricingForModel(carModelId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * Maps packages by type, and map runs on the IO thread because it sits before observeOn; when
     * types repeat the last package wins, so types A, B, A give two entries with A holding the
     * third package. doAfterTerminate does not fire when the subscription is disposed before a
     * response, so doOnDispose also calls finishFlow in that case.
     */
    override fun getCarPricing(
        carVin: String,
        view: DialogHost?,
        onSuccessCallback: (Map<PackageType, PricingPackage>) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable = pricesService.getPricingForCar(carVin)
        .map { it.packages.associateBy { p -> p.type } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .doOnDispose { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback,
            onErrorCallback
        )

    /**
     * Has no observeOn, so the hold price is emitted on an IO thread; callers that touch the UI
     * must switch threads themselves.
     */
    override fun getHoldReservationPricing(): Single<Double> =
        pricesService.getHoldReservationPricing()
            .subscribeOn(Schedulers.io())
            .map { it.holdPrice }

    override fun getStopPricing(
        view: DialogHost?,
        onSuccessCallback: (StopPricingResponse) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable = pricesService.getStopPricing()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailure(
            view,
            onSuccessCallback, onErrorCallback
        )

    /**
     * Keys stop entries by type on the IO thread, keeping the last entry when a type repeats, and
     * leaves the result off the main thread.
     */
    override fun getStopPricingForReservation(): Single<Map<StopPricingType, StopPricing>> =
        pricesService.getStopPricing()
            .map { it.stop.associateBy { s -> s.type } }
            .subscribeOn(Schedulers.io())
}
