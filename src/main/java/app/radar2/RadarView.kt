/*
 * Declares the contract between the radar screen and its presenter. It covers setters and getters
 * for radius, dates, zoom and radar id, map moves, and calls that start loads. Each load returns a
 * Disposable that the caller keeps in order to cancel it. Results come back through the callbacks
 * passed in, such as finishAction or consumer. Date selection is exposed as BehaviorSubjects,
 * which replay their latest value to each new subscriber.
 */
package app.radar2

import app.errormap.Failure
import app.help.ErrorHandler
import app.help.UploadErrorHandler
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.solveto.DeferredAction
import tn.ConfirmReservationAction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.CarModelPricingGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.common.radar.RadarSummary
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.maps.LatLng
import radar.filter.FinishAction
import java.time.LocalDateTime

interface RadarView {
    fun onBackPressed()

    fun clearRadar()

    fun hideRadar()

    fun setRadius(radius: Int)

    fun setStartDate(startDate: LocalDateTime)

    fun setEndDate(endDate: LocalDateTime)

    fun setZoomLevel(zoomLevel: Int)

    /**
     * Registers the callback that runs the radar search, with latitude, longitude and range, when
     * the radar's centre moves. It stays registered until replaced.
     */
    fun setListener(listener: (Any, Any, Any) -> Unit)

    /**
     * Null is accepted here, and getRadarId can return null.
     */
    fun setRadarId(radarId: Int?)

    fun getRadarId(): Int?

    fun refreshRadar()

    /** After the radar is activated: the set-up closes on its summary ([onBackPressed]). */
    fun refresh() = onBackPressed()

    /**
     * finishAction receives a RadarSummary, the type that RadarSummaryMapper builds from a
     * GetRadarResponse.
     */
    fun fetchRadar(
        action: ScreenView2?,
        finishAction: (RadarSummary) -> Unit,
    ): Disposable

    /**
     * dialog is nullable, so a search can start without a dialog host.
     */
    fun searchRadarsNear(
        latitude: Double,
        longitude: Double,
        zoomLevel: Int,
        dialog: DialogHost?,
        action: DeferredAction,
    ): Disposable

    fun loadRadarDetails(dialog: DialogHost?): Disposable

    /**
     * The start and end selectors carry different element types, RadarState and RadarEvent.
     */
    fun getStartDateSelector(): BehaviorSubject<RadarState>

    fun getEndDateSelector(): BehaviorSubject<RadarEvent>

    fun getRadius(): Int

    fun getRadar(): Radar?

    fun isRadarLoaded(): Boolean

    fun moveMapTo(latLng: LatLng)

    fun showRadarOnMap(radar: Radar)

    fun startAutomaticReservation(
        reservationData: AutomaticReservationData,
        view: ScreenView2?,
        callback: ConfirmReservationAction,
    ): Disposable

    fun showProgress()

    fun showPackageOptions(packageType: PackageType, carModels: List<CarModelPricingGroup>)

    fun fetchRadars(
        carModelIds: List<Long>,
        view: ScreenView2?,
        consumer: (Int) -> Unit,
        errorMessage: ((Failure) -> Unit)?,
    ): Disposable

    fun observeRadarUpdates(
        view: ScreenView2?,
        globalErrorHandler: () -> Unit,
        radarConsumer: UploadErrorHandler,
    ): Disposable

    fun showError()

    fun observeFilters(
        view: ScreenView2?,
        f: () -> Unit,
        errorConsumer: ErrorHandler,
    ): Disposable

    fun observeCars(
        locations: List<Long>,
        view: ScreenView2?,
        locationsConsumer: FinishAction,
    ): Disposable

    /**
     * The ModelGroupList given to consumer is the argument type that onAutomaticPackageVisible
     * takes.
     */
    fun loadCarsForPackage(
        view: ScreenView2?,
        consumer: (ModelGroupList) -> Unit,
        listenerErrorHandler: (Failure) -> Unit,
    ): Disposable

    /**
     * complete takes no argument, so only completion, not a result, reaches the caller.
     */
    fun observeReservation(dialog: DialogHost?, complete: () -> Unit): Disposable

    fun showStartDateSelector()

    /**
     * Publishes, for the package type of the radar, the pricing of the loaded car model groups.
     */
    fun onAutomaticPackageVisible(modelGroups: ModelGroupList)

    fun refreshData()
}
