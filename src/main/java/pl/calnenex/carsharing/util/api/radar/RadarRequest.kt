package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import ma.a_2
import ma.p_2
import java.time.LocalDateTime

/**
 * Radar notification calls. Each update call changes one setting of the radar.
 */
interface RadarRequest {
    fun activateRadar(radar: Radar): a_2
    fun deactivateRadar(): a_2
    fun getRadar(): p_2<GetRadarResponse>
    fun updateRadarFilter(carModelsId: List<Long>): a_2
    fun updateRadarRadius(lat: Double, lon: Double, radius: Int): a_2
    /**
     * startTime and endTime are passed on as given; their order is not checked here.
     */
    fun updateRadarTime(startTime: LocalDateTime, endTime: LocalDateTime): a_2
    /**
     * Returns only the maximum radius for the given car model ids.
     */
    fun getMaxRadius(carModelsId: List<Long>): p_2<Int>
    fun getAllCarModelsPricing(): p_2<ModelGroup>
    fun getAllNewCarModelsPricing(): p_2<ModelGroupList>
    fun setAutomaticReservation(automaticReservation: AutomaticReservationData): a_2
}
