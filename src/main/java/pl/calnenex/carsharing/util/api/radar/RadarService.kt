package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetMaxRadiusResponse
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.api.radar.UpdateRadarFilters
import pl.calnenex.carsharing.data.api.radar.UpdateRadarRadius
import pl.calnenex.carsharing.data.api.radar.UpdateRadarValidity
import iq.b_2
import iq.f_2
import iq.n_2
import iq.o_2
import iq.t_2
import ma.a_2
import ma.p_2

/**
 * Radar endpoints. activateRadar, deactivateRadar and getActiveRadar share one path and differ
 * only by annotation.
 */
interface RadarService {
    @o_2("/eaw-rest-api/notification/radar/v2")
    fun activateRadar(@iq.a_2 radar: Radar): a_2

    @b_2("/eaw-rest-api/notification/radar/v2")
    fun deactivateRadar(): a_2

    @f_2("/eaw-rest-api/notification/radar/v2")
    fun getActiveRadar(): p_2<GetRadarResponse>

    /**
     * Filter, radius and validity each have their own subpath, so one setting can change without
     * resending the others.
     */
    @n_2("/eaw-rest-api/notification/radar/v2/carModels")
    fun updateRadarFilter(@iq.a_2 updateRadarFilters: UpdateRadarFilters): a_2

    @n_2("/eaw-rest-api/notification/radar/v2/radius")
    fun updateRadarRadius(@iq.a_2 updateRadarRadius: UpdateRadarRadius): a_2

    @n_2("/eaw-rest-api/notification/radar/v2/validityPeriod")
    fun updateRadarTime(@iq.a_2 updateRadarValidity: UpdateRadarValidity): a_2

    /**
     * The id list is sent in the query string under carModelIds.
     */
    @f_2("/eaw-rest-api/notification/radar/v2/maxRadius")
    fun getMaxRadius(@t_2("carModelIds") carModelIds: List<Long>): p_2<GetMaxRadiusResponse>

    /**
     * Pricing comes from two different services. getNewPricingModel returns a list of model
     * groups.
     */
    @f_2("/eaw-api-composer-price-list/priceList/modelGroups")
    fun getPricing(): p_2<ModelGroup>

    @f_2("/eaw-api-fetcher/price-list/v2/model-groups")
    fun getNewPricingModel(): p_2<ModelGroupList>

    @n_2("/eaw-rest-api/notification/radar/v2/automaticReservation")
    fun setAutomaticReservation(@iq.a_2 request: AutomaticReservationData): a_2

}
