/*
 * Forwards each zone call to the Retrofit ZoneService and subscribes it on the io scheduler; no
 * observeOn is added, so results arrive off the main thread and callers must switch threads before
 * touching UI.
 */
package pl.calnenex.carsharing.util.api.area

import pl.calnenex.carsharing.data.api.area.ZonePriceResponse
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.car.VehicleType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ZoneRequestImpl(private val service: ZoneService) : ZoneRequest {

    override fun getPriceForZone(shapeId: Int?, lat: Double, lon: Double): Single<ZonePriceResponse> {
        return service.getPriceForZone(shapeId, lat, lon)
            .subscribeOn(Schedulers.io())
    }

    override fun getZones(lat: Double,
                          lon: Double,
                          shapeId: Int?,
                          carId: Long?,
                          vehicleType: VehicleType): Single<ZonesWithGroupResponse> {
        // Arguments are reordered to the service's shapeId, carId, lat, lon order; swapping lat
        // and lon would still compile but query another point.
        return service.getZones(shapeId, carId, lat, lon, vehicleType)
            .subscribeOn(Schedulers.io())
    }
}
