/*
 * Connects the radar screen to RadarRequest: each fetch or update method wraps a request, moves
 * its result to the Android main thread and subscribes through subscribeWithFailure, handing the
 * Disposable back to the caller. The last radar, the filtered car model ids and the maximum radius
 * are cached in fields and reused by later requests, so fetchRadars and a radar fetch or map move
 * should come before observeFilters. Changes for the UI leave through two subjects: states carries
 * Idle or the radar currently drawn, and events carries one-off RadarEvent signals. The date,
 * radius and position setters copy the cached radar and redraw it through showRadarOnMap.
 */
package app.radar2

import app.errormap.Failure
import app.errormap.NoOpConsumer
import app.errormap.subscribeWithFailure
import tn.ConfirmReservationAction
import radar.filter.FinishAction
import app.help.ErrorHandler
import app.help.UploadErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.offers.HideLoadingAction
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.CarModelPricingGroup
import pl.calnenex.carsharing.data.api.radar.DetailedGroupPricing
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.prices.PricesRequestImpl
import pl.calnenex.carsharing.data.common.radar.RadarSummary
import pl.calnenex.carsharing.util.api.radar.RadarRequest
import app.solveto.DeferredAction
import app.resources.ResourceProvider
import java.time.LocalDateTime
import javax.inject.Inject

class RadarPresenter @Inject constructor(
    private val radarRequest: RadarRequest,
    pricesRequest: PricesRequestImpl,
    val resProvider: ResourceProvider
) : RadarView {
    /**
     * Cached radar that the date, radius and position setters copy; fetchRadar and showRadarOnMap
     * replace it and refreshData clears it.
     */
    internal var radar: Radar? = null
    /**
     * Car model ids from the last fetchRadars call, attached to the radar in observeFilters; null
     * before any fetchRadars call.
     */
    private var lastCarModelIds: ArrayList<Long>? = null
    internal var maxRadiusValue: Int? = null
    /**
     * Read by isRadarLoaded; refreshData clears it.
     */
    internal var active: Boolean = false
    /**
     * Set by setListener; moveMapTo runs it with the new centre and the current radius.
     */
    private var rangeListener: ((Any, Any, Any) -> Unit)? = null

    override fun fetchRadars(
        carModelIds: List<Long>,
        activity: ScreenView2?,
        onSuccessCallback: (Int) -> Unit,
        summaryCallback: ((Failure) -> Unit)?
    ): Disposable {
        // The car model with id 66 is never sent to the radar.
        lastCarModelIds = ArrayList(carModelIds.filter { it != 66L })
        // The !! cannot fail because the field was assigned on the line above; for ids [12, 66, 7]
        // the request gets [12, 7].
        val maxRadius = radarRequest.getMaxRadius(lastCarModelIds!!)

        return maxRadius.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { maxRadiusValue = it }
            .subscribeWithFailure(activity, onSuccessCallback, summaryCallback ?: NoOpConsumer)
    }

    override fun getRadarId(): Int? {
        // Returns the maximum radius cached by fetchRadars; null until that request has succeeded.
        return maxRadiusValue
    }

    override fun setRadarId(maxRadiusValue: Int?) {
        // Only announces the value through events; maxRadiusValue itself is left unchanged here.
        events.onNext(RadarEvent.MaxRadiusChanged(maxRadiusValue))
    }

    override fun getRadar(): Radar? {
        return radar
    }

    override fun fetchRadar(
        activity: ScreenView2?,
        onSuccessCallback: (RadarSummary) -> Unit
    ): Disposable {

        return radarRequest.getRadar()
            .doOnSuccess { radar = it.radar }
            .doOnError { states.onNext(RadarState.Idle) }
            .map(RadarSummaryMapper<Any>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, onSuccessCallback)

    }

    override fun refreshData() {
        // Drops the loaded flag and the cached radar and shows Idle, so the date, radius and
        // position setters do nothing until a radar is stored again.
        active = false
        radar = null
        states.onNext(RadarState.Idle)
    }

    override fun showError() {
        events.onNext(RadarEvent.Reset)
    }

    override fun refreshRadar() {
        events.onNext(RadarEvent.ShowPicker)
    }

    override fun loadRadarDetails(activity: DialogHost?): Disposable {

        // This matches fetchRadar but has no mapping and no success callback; the radar found is
        // loaded (isRadarLoaded) and drawn on the map.
        return radarRequest.getRadar()
            .doOnSuccess(RadarResponseConsumer<Any>(this))
            .doOnError { states.onNext(RadarState.Idle) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, NoOpConsumer)

    }


    override fun onBackPressed() {
        events.onNext(RadarEvent.Close)
    }

    /**
     * Exposes the map-state subject; a new subscriber gets the current state at once, Idle at
     * first.
     */
    override fun getStartDateSelector(): BehaviorSubject<RadarState> {
        return states
    }

    override fun showStartDateSelector() {
        events.onNext(RadarEvent.Refresh)
    }

    /**
     * Exposes the event subject, which has no initial value and replays only the latest event to
     * new subscribers.
     */
    override fun getEndDateSelector(): BehaviorSubject<RadarEvent> {
        return events
    }

    override fun showProgress() {
        events.onNext(RadarEvent.Cancel)
    }

    override fun setStartDate(date: LocalDateTime) {
        // With no radar cached, this setter and the next two do nothing; otherwise the copy is
        // stored and drawn.
        radar?.copy(startDate = date)?.let { showRadarOnMap(it) }
    }

    override fun setEndDate(date: LocalDateTime) {
        radar?.copy(endDate = date)?.let { showRadarOnMap(it) }
    }

    override fun setZoomLevel(zoomLevel: Int) {
        // The zoom level is stored as the radar radius, which getRadius then returns.
        radar?.copy(radius = zoomLevel)?.let { showRadarOnMap(it) }
    }

    /**
     * Unlike the other setters, this builds a fresh Radar when none is cached. Latitude and longitude
     * come from the given position.
     */
    override fun moveMapTo(position: LatLng) {
        showRadarOnMap(radar?.copy(latitude = position.latitude, longitude = position.longitude) ?:
        Radar(
            latitude = position.latitude,
            longitude = position.longitude)
        )
        // getRadius reads the radar stored just above, so the listener gets the new centre
        // together with that radar's radius.
        rangeListener?.invoke(position.latitude, position.longitude, getRadius())
    }

    override fun setListener(listener: (Any, Any, Any) -> Unit) {
        rangeListener = listener
    }

    override fun setRadius(radius: Int) {
        events.onNext(RadarEvent.RadiusChanged(radius))
    }

    override fun showRadarOnMap(radar: Radar) {
        // The radar is cached before the state is emitted, so a subscriber that calls getRadar on
        // RadarUpdated sees this radar.
        this.radar = radar
        states.onNext(RadarState.RadarUpdated(radar))
    }


    override fun getRadius(): Int {
        // With no radar cached the result is 600.
        return radar?.radius ?: 600
    }

    override fun isRadarLoaded(): Boolean {
        return active
    }

    override fun hideRadar() {
        events.onNext(RadarEvent.Loading)
    }

    override fun observeRadarUpdates(
        activity: ScreenView2?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: UploadErrorHandler
    ): Disposable {

        // Without a cached radar, both dates come from a default-constructed Radar.
        return radarRequest.updateRadarTime((radar ?: Radar()).startDate, (radar ?: Radar()).endDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, onSuccessCallback, onErrorCallback)

    }

    override fun observeFilters(
        activity: ScreenView2?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: ErrorHandler
    ): Disposable {

        // With no radar cached, nothing is sent and an empty Disposable is returned; the copy that
        // is sent carries the ids from the last fetchRadars call, or null if there was none.
        val radar = this.radar?.copy(carModelIds = lastCarModelIds) ?: return Disposable.empty()
        val activateRadar = radarRequest.activateRadar(radar)
        return activateRadar.observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(SetRadarTask(this, radar))
            .subscribeWithFailure(activity, onSuccessCallback, onErrorCallback)
    }

    override fun observeCars(
        carModelsId: List<Long>,
        activity: ScreenView2?,
        onSuccessCallback: FinishAction
    ): Disposable {

        return radarRequest.updateRadarFilter(carModelsId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, onSuccessCallback)

    }

    override fun loadCarsForPackage(
        activity: ScreenView2?,
        onSuccessCallback: (ModelGroupList) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {

        val groupsInfo = radarRequest.getAllNewCarModelsPricing()
        return groupsInfo.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReservationCompleteConsumer<Any>(activity))
            .doOnTerminate(HideLoadingAction(activity))
            .subscribeWithFailure(activity, onSuccessCallback, onErrorCallback)

    }

    override fun showPackageOptions(
        packageType: PackageType,
        groupPricing: List<CarModelPricingGroup>
    ) {
        // Each pricing group becomes one row, and every package field comes from the first package
        // version whose type equals packageType. A group with models A and B gets the name "A, B";
        // with no matching version the fields are null and freeStop is false.
        val models = groupPricing.map {
            DetailedGroupPricing(
                it.carModels?.joinToString(", ") { it.modelName }.orEmpty(),
                it.imageUrl,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.displayName,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.start,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.periodHours,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.km,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.stopDay,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.stopNight,
                it.priceList?.priceListPackageVersion?.firstOrNull { it.type == packageType }?.freeStop ?: false
            )
        }

        // The rows are copied into an ArrayList because PricingLoaded takes that type.
        events.onNext(RadarEvent.PricingLoaded(ArrayList(models)))
    }

    override fun startAutomaticReservation(
        automaticReservation: AutomaticReservationData,
        activity: ScreenView2?,
        onSuccessCallback: ConfirmReservationAction
    ): Disposable {

        return radarRequest.setAutomaticReservation(automaticReservation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, onSuccessCallback)

    }

    override fun onAutomaticPackageVisible(modelGroups: ModelGroupList) {
        // A radar without a package type shows the standard package.
        showPackageOptions(radar?.packageType ?: PackageType.STANDARD, modelGroups.carModelGroups)
    }

    override fun clearRadar() {
        events.onNext(RadarEvent.Deactivated)
    }

    override fun observeReservation(
        activity: DialogHost?,
        onSuccessCallback: () -> Unit
    ): Disposable {

        val deactivateRadar =  radarRequest.deactivateRadar()
        return deactivateRadar.observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(ClearRadarTask(
                        this
                    ))
                    .subscribeWithFailure(activity, onSuccessCallback)

    }

    override fun searchRadarsNear(
        latitude: Double,
        longitude: Double,
        radius: Int,
        activity: DialogHost?,
        onSuccessCallback: DeferredAction
    ): Disposable {

        // The coordinates and radius are sent as given rather than taken from the cached radar.
        return radarRequest.updateRadarRadius(latitude, longitude, radius)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailure(activity, onSuccessCallback)

    }

    /**
     * Declared last but initialised with the instance, so both subjects exist before any method is
     * called.
     */
    private val events: BehaviorSubject<RadarEvent> = BehaviorSubject.create()
    private val states: BehaviorSubject<RadarState> = BehaviorSubject.createDefault(RadarState.Idle)
}
