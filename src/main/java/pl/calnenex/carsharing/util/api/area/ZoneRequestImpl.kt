package pl.calnenex.carsharing.util.api.area

import pl.calnenex.carsharing.data.api.area.ZonePriceResponse
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.car.VehicleType
import kb.a_2
import ma.p_2

/**
 * Only subscribeOn is applied here, unlike ZendaVexRequestImpl, so callers choose where zone
 * results are observed.
 */
class ZoneRequestImpl(private val service: ZoneService) : ZoneRequest {

    override fun getPriceForZone(shapeId: Int?, lat: Double, lon: Double): p_2<ZonePriceResponse> {
        return service.getPriceForZone(shapeId, lat, lon)
            .subscribeOn(a_2.c)
    }

    override fun getZones(lat: Double,
                          lon: Double,
                          shapeId: Int?,
                          carId: Long?,
                          vehicleType: VehicleType): p_2<ZonesWithGroupResponse> {
        // The service takes parameters in a different order. lat and lon are both Double, so
        // swapping them would still compile.
        return service.getZones(shapeId, carId, lat, lon, vehicleType)
            .subscribeOn(a_2.c)
    }
}
