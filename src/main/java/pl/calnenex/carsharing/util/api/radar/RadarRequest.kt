/*
 * Declares the radar operations: switching the radar on or off, reading it, changing its car
 * models, area or time window, fetching pricing and setting automatic reservation.
 * RadarRequestImpl implements them over RadarService on the io scheduler.
 */
package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

interface RadarRequest {
    fun activateRadar(radar: Radar): Completable
    fun deactivateRadar(): Completable
    fun getRadar(): Single<GetRadarResponse>
    fun updateRadarFilter(carModelsId: List<Long>): Completable
    fun updateRadarRadius(lat: Double, lon: Double, radius: Int): Completable
    fun updateRadarTime(startTime: LocalDateTime, endTime: LocalDateTime): Completable
    /**
     * Resolves to just the maximum radius taken from the server response for the given car model
     * ids.
     */
    fun getMaxRadius(carModelsId: List<Long>): Single<Int>
    fun getAllCarModelsPricing(): Single<ModelGroup>
    fun getAllNewCarModelsPricing(): Single<ModelGroupList>
    fun setAutomaticReservation(automaticReservation: AutomaticReservationData): Completable
}
