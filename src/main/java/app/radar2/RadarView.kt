package app.radar2

import app.errors.ApiErrorMessageCallback
import app.help.ErrorHandler
import app.help.PostCompleteAction
import app.help.UploadErrorHandler
import app.login.LoginResultCallback
import app.login.ResultLambda
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.solveto.DeferredAction
import tn.ConfirmReservationAction
import app.belrerio.PresenterAction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.CarModelPricingGroup
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.maps.LatLng
import radar.filter.FinishAction
import java.time.LocalDateTime

/**
 * Screen-side operations for the radar feature: map position, radar date range and radius, and
 * loading of radars, cars and reservations.
 */
interface RadarView {
    fun onBackPressed()

    fun clearRadar()

    fun hideRadar()

    /**
     * Radius is an Int, so setRadius and getRadius work in whole units only.
     */
    fun setRadius(radius: Int)

    fun setStartDate(startDate: LocalDateTime)

    fun setEndDate(endDate: LocalDateTime)

    fun setZoomLevel(zoomLevel: Int)

    /**
     * Takes null as well as an id, and getRadarId can return null in turn.
     */
    fun setRadarId(radarId: Int?)

    fun getRadarId(): Int?

    fun refreshRadar()

    fun fetchRadar(
        action: ScreenView2?,
        finishAction: Function1<*, *>,
    ): Disposable

    /**
     * The search is centred on the given coordinates at the given zoom level.
     */
    fun searchRadarsNear(
        latitude: Double,
        longitude: Double,
        zoomLevel: Int,
        dialog: DialogHost?,
        action: DeferredAction,
    ): Disposable

    fun loadRadarDetails(dialog: DialogHost?): Disposable

    fun getStartDateSelector(): BehaviorSubject<Any?>

    fun getEndDateSelector(): BehaviorSubject<Any?>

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

    /**
     * Options are shown for one package type together with its car model pricing groups.
     */
    fun showPackageOptions(packageType: PackageType, carModels: List<CarModelPricingGroup>)

    fun fetchRadars(
        carModelIds: List<*>,
        view: ScreenView2?,
        consumer: Function1<*, *>,
        errorMessage: ApiErrorMessageCallback?,
    ): Disposable

    fun observeRadarUpdates(
        view: ScreenView2?,
        globalErrorHandler: PresenterAction,
        radarConsumer: UploadErrorHandler,
    ): Disposable

    fun showError()

    fun observeFilters(
        view: ScreenView2?,
        f: PostCompleteAction,
        errorConsumer: ErrorHandler,
    ): Disposable

    fun observeCars(
        locations: List<*>,
        view: ScreenView2?,
        locationsConsumer: FinishAction,
    ): Disposable

    fun loadCarsForPackage(
        view: ScreenView2?,
        consumer: ResultLambda,
        listenerErrorHandler: LoginResultCallback,
    ): Disposable

    /**
     * The complete callback is a plain () -> Unit, so EmptyAction fits when nothing should run.
     */
    fun observeReservation(dialog: DialogHost?, complete: () -> Unit): Disposable

    fun showStartDateSelector()

    fun refreshData()
}
