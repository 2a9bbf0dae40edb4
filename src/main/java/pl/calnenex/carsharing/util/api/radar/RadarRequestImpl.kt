/*
 * Adapts RadarService to RadarRequest by forwarding each call. Loose arguments are first packed
 * into the request body types the service expects, and for getMaxRadius the response is unwrapped
 * to a single number. Every returned stream is cold and subscribes on RxJava's io scheduler, so
 * the HTTP call runs off the calling thread once someone subscribes.
 */
package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.api.radar.UpdateRadarFilters
import pl.calnenex.carsharing.data.api.radar.UpdateRadarRadius
import pl.calnenex.carsharing.data.api.radar.UpdateRadarValidity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime

/**
 * Each method ends with the same Schedulers.io() step, as in the promotion requests.
 */
internal class RadarRequestImpl(private val api: RadarService) : RadarRequest {
    override fun activateRadar(radar: Radar): Completable =
        api.activateRadar(radar).subscribeOn(Schedulers.io())

    override fun deactivateRadar(): Completable =
        api.deactivateRadar().subscribeOn(Schedulers.io())

    override fun getRadar(): Single<GetRadarResponse> =
        api.getActiveRadar().subscribeOn(Schedulers.io())

    /**
     * The list goes out as given, empty or not, inside an UpdateRadarFilters body.
     */
    override fun updateRadarFilter(carModelsId: List<Long>): Completable =
        api.updateRadarFilter(UpdateRadarFilters(carModelsId)).subscribeOn(Schedulers.io())

    /**
     * Sends lat, lon and radius together in one UpdateRadarRadius body, so changing the area
     * always resends all three.
     */
    override fun updateRadarRadius(lat: Double, lon: Double, radius: Int): Completable =
        api.updateRadarRadius(UpdateRadarRadius(lat, lon, radius)).subscribeOn(Schedulers.io())

    /**
     * Passes both times on as given in one UpdateRadarValidity body; their JSON form is set by the
     * converter Retrofit is built with.
     */
    override fun updateRadarTime(startTime: LocalDateTime, endTime: LocalDateTime): Completable =
        api.updateRadarTime(UpdateRadarValidity(startTime, endTime)).subscribeOn(Schedulers.io())

    /**
     * The map step runs on the thread that delivers the response, which subscribeOn makes an io
     * thread; callers see only the maxRadius value of the GetMaxRadiusResponse.
     */
    override fun getMaxRadius(carModelsId: List<Long>): Single<Int> =
        api.getMaxRadius(carModelsId).map { response -> response.maxRadius }.subscribeOn(Schedulers.io())

    override fun getAllCarModelsPricing(): Single<ModelGroup> =
        api.getPricing().subscribeOn(Schedulers.io())

    override fun getAllNewCarModelsPricing(): Single<ModelGroupList> =
        api.getNewPricingModel().subscribeOn(Schedulers.io())

    override fun setAutomaticReservation(automaticReservation: AutomaticReservationData): Completable =
        api.setAutomaticReservation(automaticReservation).subscribeOn(Schedulers.io())

}
