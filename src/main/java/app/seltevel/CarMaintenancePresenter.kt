/*
 * Drives the maintenance start screen. It loads driver-support data, fills the view with the first
 * and second service cars, and keeps subscriptions to reservation cost, rental status and a
 * countdown. A successful load with a first car shows that car's info and the panels for its
 * status. It also records the service counts that the close-car click compares, then replaces the
 * earlier cost and status subscriptions. Every subscription goes into `disposables`. The cost,
 * status and timer ones are also kept in fields, so a new one removes and disposes the previous
 * one rather than stacking. `isRentMode`, set by cost updates, decides which minutes text
 * `updateMinutes` shows.
 */
package app.seltevel

import app.callbacks.ReservationEndHandler
import app.carlist.CarMapApi
import app.countdown.Countdown
import app.maintenance.LegacyBasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import pl.calnenex.carsharing.data.api.maintenance.SecondServiceCar
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.express.traficar.R
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CarMaintenancePresenter @Inject constructor(
    val maintenanceLogic: CarMaintenanceLogic,
    val resProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val carLogic: CarMapApi,
    val reservationTimer: Countdown,
) : LegacyBasePresenter<CarMaintenanceView, CarLocationView>(), LocationUtils {

    /**
     * The router doubles as the location view.
     */
    override val locationView: CarLocationView?
        get() = router

    /** The same logic as [maintenanceLogic], under the name the screen's click handlers use. */
    val repository: CarMaintenanceLogic
        get() = maintenanceLogic

    /** The same logic again, under the name the send-maintenance click uses. */
    val maintenanceRepository: CarMaintenanceLogic
        get() = maintenanceLogic

    /**
     * The id of the maintenance whose photos are kept while the service runs; the start screen's
     * loads set none, so its send-maintenance click does nothing until one is set.
     */
    var maintenanceId: Int? = null

    /**
     * Set from the second service car on each successful load; a later load without a second car
     * leaves the earlier value in place.
     */
    var vin: String? = null
    /**
     * Set only when a load sees a `RENT` status; both stay null until then, so a null-to-null
     * comparison counts as equal.
     */
    var completedServices: Int? = null
    var totalServices: Int? = null

    /**
     * False until the first cost update arrives.
     */
    var isRentMode = false

    /**
     * Each of these holds the latest subscription of its kind so the next one can remove it from
     * `disposables` first.
     */
    private var costDisposable: Disposable? = null
    private var statusDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    /**
     * The load is asynchronous, so `showContent` runs before its data arrives.
     */
    fun refresh() {
        loadDriverSupport()
        startTimer()
        view?.showContent()
    }


    /**
     * When `isRentMode` is true the minutes go to `showHoldTime`, otherwise to `showRentTime`,
     * both with the word for minute.
     */
    fun updateMinutes(minutes: String) {
        if (isRentMode) {
            view?.showHoldTime(minutes, resProvider.getString(R.string.minute))
        } else view?.showRentTime(minutes, resProvider.getString(R.string.minute))
    }

    /**
     * Every success or failure callback reads `view` when it runs, so a detached view gets no
     * calls.
     */
    fun loadDriverSupport() {
        maintenanceLogic.getDriverSupport(
                view = view,
                onSuccessCallback = { driverSupport ->
                    val mainCarDetails = driverSupport.firstServiceCarDto

                    if (mainCarDetails != null) {
                        // Loading is hidden and `Start` is posted only when a first service car
                        // exists; without one the success path sets only `vin`.
                        view?.hideLoading()
                        view?.postEvent(MaintenanceEvent.Start)
                        view?.setLoading(false)

                        view?.showCarsLeftToService(driverSupport.carsLeftToServiceAmount)

                        view?.showCarInfo(
                            orderNumber = mainCarDetails.reservedCar?.orderNumber.toString(),
                            regNumber = mainCarDetails.reservedCar?.regNumber,
                            model = mainCarDetails.reservedCar?.model ?: "",
                            location = mainCarDetails.reservedCar?.location ?: "",
                            carName = run {
                                // Time left until the reservation ends is computed but not shown
                                mainCarDetails.endDate?.let { Duration.between(LocalDateTime.now(), it).toMillis() }
                                // As the last expression of `run`, this lookup supplies `carName`;
                                // it is null when there is no reserved car.
                                mainCarDetails.reservedCar?.let { carLogic.getCarNameById(it.modelId) }
                            }
                        )

                        // `RESERVED` and `HOLD` behave the same: the hold timer shows only when
                        // `holdStarted` is true, and null counts as false.
                        when (mainCarDetails.status) {
                            ReservationStatus.RESERVED -> {
                                if (mainCarDetails.holdStarted == true) {
                                    view?.showHoldTimer()
                                } else {
                                    view?.showReservedCarInfo()
                                }
                            }

                            ReservationStatus.HOLD -> {
                                if (mainCarDetails.holdStarted == true) {
                                    view?.showHoldTimer()
                                } else {
                                    view?.showReservedCarInfo()
                                }
                            }

                            ReservationStatus.RENT -> {
                                val supportDetails =
                                    mainCarDetails.reservedCar?.supportDetails

                                val displayNavigationDetails =
                                    supportDetails?.displayNavigationDetails ?: false

                                // With no support details both sides are null and compare equal,
                                // so this is true. For 3 of 5 the progress shows 3/5. For 5 of 5
                                // it shows the all-completed panel when navigation details are
                                // enabled, otherwise completed 5/5.
                                val completedAllServices =
                                    supportDetails?.totalServicesCompleted == supportDetails?.totalServiceJobs
                                completedServices =
                                    mainCarDetails.reservedCar?.supportDetails?.totalServicesCompleted
                                totalServices =
                                    mainCarDetails.reservedCar?.supportDetails?.totalServiceJobs
                                if (!completedAllServices) {
                                    view?.showServicesProgress(
                                        completedServices ?: 0,
                                        totalServices ?: 0
                                    )
                                } else {
                                    if (displayNavigationDetails) {
                                        view?.showAllServicesCompleted()
                                    } else
                                        view?.showServicesCompleted(
                                            completedServices ?: 0,
                                            totalServices ?: 0
                                        )
                                }
                            }

                            else -> {}
                        }
                        // The second car panel is updated only when a first car exists.
                        updateSecondService(driverSupport.secondServiceCarDto)

                        // Removing the old subscription first keeps repeated loads from adding
                        // parallel cost observers.
                        costDisposable?.let { disposables.remove(it) }
                        costDisposable = rentalLogic.observeReservationCost(
                                view = view,
                                onSuccess = { reservationCost ->
                                    startTimer()
                                    if (reservationCost.reservedCar?.regNumber == null) {
                                        isRentMode = false
                                        startTimer()
                                    } else {
                                        isRentMode = true
                                        startTimer()
                                    }
                                },
                                onFailed = {
                                    view?.showLoadError()
                                    view?.setLoading(false)
                                },
                            ).addTo(disposables)

                        statusDisposable?.let { disposables.remove(it) }
                        // The presenter is cast to the untyped base so the end handler can use it;
                        // `kind` is passed as 1.
                        statusDisposable = rentalLogic.observeRentalStatus(
                                view,
                                ReservationEndHandler(
                                    presenter = this as LegacyBasePresenter<Any?, Any?>,
                                    kind = 1,
                                )
                            ).addTo(disposables)
                    }
                    driverSupport.secondServiceCarDto?.let {
                        vin = it.vin
                    }

                },
                onFailure = {
                    view?.showLoadError()
                    view?.setLoading(false)
                }
            ).addTo(disposables)
    }


    /**
     * A null second car shows the no-service-car state instead.
     */
    fun updateSecondService(secondCar: SecondServiceCar?) {
        if (secondCar != null) {
            view?.showSecondServiceCar(
                orderNumber = secondCar.orderNumber.toString(),
                carModelName = secondCar.carModelName,
                location = secondCar.location,
                carName = run {
                    // Time left until the reservation ends is computed but not shown
                    Duration.between(LocalDateTime.now(), secondCar.reservationEndDate).toMillis()
                    // This lookup by model id is the last expression of `run`, so it becomes the
                    // shown car name.
                    carLogic.getCarNameById(secondCar.carModelId)
                }
            )
        } else view?.showNoServiceCar()
    }

    /**
     * Ticks are delivered on the main thread to `TimerTickLambda`; the previous timer subscription
     * is removed first so only one receives ticks.
     */
    fun startTimer() {
        timerDisposable?.let { disposables.remove(it) }
        timerDisposable = (reservationTimer.events
                    .observeOn(AndroidSchedulers.mainThread())).subscribeBy(onNext = TimerTickLambda(this)).addTo(disposables)
    }

}
