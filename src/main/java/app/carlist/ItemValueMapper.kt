package app.carlist

import pl.calnenex.carsharing.data.common.maps.CarClusterItem

/**
 * Turns each type-id group into a single list of its cluster items.
 */
object ItemValueMapper: pa.d_2<fb.a_2<Long, CarClusterItem>, ma.p_2<List<CarClusterItem>>> {
    override fun apply(param: fb.a_2<Long, CarClusterItem>): ma.p_2<List<CarClusterItem>> = param.q()
}
