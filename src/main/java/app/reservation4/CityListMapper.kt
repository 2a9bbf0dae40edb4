/*
 * Maps a city response to its city list and, on the way, stores that same list in the service
 * through setCities before passing it downstream.
 */
package app.reservation4

import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.map.CityResponse
import io.reactivex.rxjava3.functions.Function

class CityListMapper(private val service: ScheduleReservationServiceImpl) : Function<CityResponse, List<City>> {
    override fun apply(response: CityResponse): List<City> {
        service.setCities(response.cities)
        return response.cities
    }
}
