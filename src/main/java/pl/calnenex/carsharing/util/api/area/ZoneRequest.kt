/*
 * Declares the app-side contract for zone data: fetching geo-fences around a position and fetching
 * a zone price, each as a one-shot Rx Single.
 */
package pl.calnenex.carsharing.util.api.area

import pl.calnenex.carsharing.data.api.area.ZonePriceResponse
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.car.VehicleType
import io.reactivex.rxjava3.core.Single

/**
 * Coordinates come first here, while ZoneService takes shapeId and carId first; a null shapeId or
 * carId is passed on unchanged.
 */
interface ZoneRequest {

    /**
     * To get list of geo-fences
     *
     * */
    fun getZones(lat: Double,
                 lon: Double,
                 shapeId: Int?,
                 carId: Long?,
                 vehicleType: VehicleType): Single<ZonesWithGroupResponse>


    /**
     * To get price for a zone
     *
     * */
    fun getPriceForZone(shapeId: Int?,
                        lat: Double,
                        lon: Double): Single<ZonePriceResponse>
}
