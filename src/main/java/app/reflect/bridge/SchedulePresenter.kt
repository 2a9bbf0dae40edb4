/*
 * Loads a schedule for an integer range and forwards screen events to the current activity.
 * setRange stores a full range and loads it, or reloads the stored pair when a bound is missing.
 * loadSchedule formats an endpoint, fetches on the IO scheduler, maps the result and stores it in
 * the reservation repository on the main thread. Progress is shown at subscribe time and hidden by
 * ViewRefreshRunnable when the stream ends. Every subscription is added to the composite
 * disposable created in init.
 */
package app.reflect.bridge

import config.Endpoints
import logging.Logger
import app.reservation3.ReservationRepository
import mivirix.remote.BusinessReservationRepositoryImpl
import mivirix.remote.ReservationScheduleMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.express.traficar.R
import presentation.ActivityHolder

class SchedulePresenter @Inject constructor(
    private val businessReservationsLogic: BusinessReservationRepositoryImpl,
    private val config: ReservationRepository
) : ActivityHolder<ScheduleScreen, CompletionListener>(), ScheduleView {

    /**
     * The inherited disposables field is assigned here so the addTo call in loadSchedule always
     * has a container.
     */
    init {
        disposables = CompositeDisposable()
    }

    /**
     * These hold the last full range given to setRange; both start at 0, so a reload before any
     * full range requests 0 to 0.
     */
    private var rangeStart = 0
    private var rangeEnd = 0

    override fun onError() {
        currentActivity?.showBookingDetails()
    }

    override fun onRetry() {
        currentActivity?.openScheduleSelection()
    }

    override fun onSelected() {
        currentActivity?.showRetryMessage()
    }

    /**
     * Stores the range and loads its schedule when both bounds are given, otherwise reloads the last stored range
     *
     * @param start First bound of the schedule range
     * @param end   Second bound of the schedule range
     */
    override fun setRange(start: Int?, end: Int?) {
        if (start != null && end != null) {
            rangeStart = start
            rangeEnd = end
            // For example, setRange(3, 7) followed by setRange(null, 7) loads 3 to 7 twice; a lone
            // bound is ignored.
            loadSchedule(start, end)
        } else {
            loadSchedule(rangeStart, rangeEnd)
        }
    }

    private fun loadSchedule(rangeStart: Int, rangeEnd: Int) {
        // The format resource is filled with the main endpoint, then the start and end bounds in
        // that order.
        val endpoint = businessReservationsLogic.resourceProvider.getFormattedString(
            R.string.csb_get_schedule_endpoint, Endpoints.MAIN_ENDPOINT, rangeStart, rangeEnd
        )
        // doFinally hides progress after success, error or disposal, and a failure is only logged.
        businessReservationsLogic.api.getReservationSchedule(endpoint)
            .subscribeOn(Schedulers.io())
            .map(ReservationScheduleMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { currentActivity?.showProgress() }
            .doFinally(ViewRefreshRunnable(this))
            .subscribe({ schedule ->
                @Suppress("UNCHECKED_CAST")
                config.setMonthSchedule(schedule as List<MiviRix>)
            }, ErrorLogger.instance)
            .addTo(disposables)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            currentActivity?.showProgress()
        } else {
            currentActivity?.hideProgress()
        }
    }

    /**
     * Shows the list on the current screen, then notifies the previous activity that loading
     * finished.
     */
    override fun onLoadCompleted() {
        currentActivity?.showList()
        previousActivity?.onCompleted()
    }

    /**
     * One shared stateless instance serves as the error consumer, so every failed schedule load
     * goes to the logger.
     */
    private class ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.instance().log(throwable)
        }

        companion object {
            val instance = ErrorLogger()
        }
    }
}
