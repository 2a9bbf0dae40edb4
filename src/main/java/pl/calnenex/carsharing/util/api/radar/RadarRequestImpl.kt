package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.api.radar.UpdateRadarFilters
import pl.calnenex.carsharing.data.api.radar.UpdateRadarRadius
import pl.calnenex.carsharing.data.api.radar.UpdateRadarValidity
import ma.a_2
import ma.p_2
import java.time.LocalDateTime

/**
 * Each method ends with the same kb.a_2.c step, as in the promotion requests.
 */
internal class RadarRequestImpl(private val api: RadarService) : RadarRequest {
    override fun activateRadar(radar: Radar): a_2 =
        api.activateRadar(radar).j(kb.a_2.c)

    override fun deactivateRadar(): a_2 =
        api.deactivateRadar().j(kb.a_2.c)

    /**
     * getRadar reads the radar through getActiveRadar.
     */
    override fun getRadar(): p_2<GetRadarResponse> =
        api.getActiveRadar().k(kb.a_2.c)

    /**
     * The plain parameters are wrapped into request bodies here, so callers never build
     * UpdateRadar* objects themselves.
     */
    override fun updateRadarFilter(carModelsId: List<Long>): a_2 =
        api.updateRadarFilter(UpdateRadarFilters(carModelsId)).j(kb.a_2.c)

    override fun updateRadarRadius(lat: Double, lon: Double, radius: Int): a_2 =
        api.updateRadarRadius(UpdateRadarRadius(lat, lon, radius)).j(kb.a_2.c)

    override fun updateRadarTime(startTime: LocalDateTime, endTime: LocalDateTime): a_2 =
        api.updateRadarTime(UpdateRadarValidity(startTime, endTime)).j(kb.a_2.c)

    /**
     * Only maxRadius is kept from the response; the rest of GetMaxRadiusResponse is dropped.
     */
    override fun getMaxRadius(carModelsId: List<Long>): p_2<Int> =
        api.getMaxRadius(carModelsId).g { response -> response.maxRadius }.k(kb.a_2.c)

    override fun getAllCarModelsPricing(): p_2<ModelGroup> =
        api.getPricing().k(kb.a_2.c)

    override fun getAllNewCarModelsPricing(): p_2<ModelGroupList> =
        api.getNewPricingModel().k(kb.a_2.c)

    override fun setAutomaticReservation(automaticReservation: AutomaticReservationData): a_2 =
        api.setAutomaticReservation(automaticReservation).j(kb.a_2.c)

}
