/*
 * Defines the closed set of events a clustered map can emit: camera moves, taps, car or cluster
 * selection, zone choice, count updates, and two commands with no data. A when expression over
 * ClusterEvent can handle every case without an else branch.
 */
package pl.calnenex.carsharing.util.map

import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.MapClusteredItem
import pl.calnenex.carsharing.util.api.area.ZoneType

sealed class ClusterEvent {

    class LocationChanged(val location: LatLng) : ClusterEvent()

    class LocationTapped(val location: LatLng) : ClusterEvent()

    class CarItemSelected(val carClusterItem: CarClusterItem) : ClusterEvent()

    /**
     * Carries several car items together with a zoom level and a location.
     */
    class ClusterGroup(
        val carClusterItems: ArrayList<CarClusterItem>,
        val zoomLevel: Float,
        val location: LatLng,
    ) : ClusterEvent()

    class MapItemTapped(val mapClusterItem: MapClusteredItem) : ClusterEvent()

    class ZoneSelected(val zoneType: ZoneType?) : ClusterEvent()

    class CountChanged(val count: Int) : ClusterEvent()

    /**
     * These are objects because they carry no data, so one instance serves every use.
     */
    object Reset : ClusterEvent()
    object ClearAll : ClusterEvent()
}
