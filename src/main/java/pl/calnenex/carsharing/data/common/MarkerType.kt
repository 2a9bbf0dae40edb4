/*
 * Lists the kinds of marker as a sealed hierarchy, so a `when` over them can be exhaustive; all
 * but Car and MapItem are singleton objects.
 */
package pl.calnenex.carsharing.data.common

sealed class MarkerType {
    object City : MarkerType()
    object MobilityHub : MarkerType()
    data class Car(
        val name: String?,
        val modelTypeId: Long?,
    ) : MarkerType()

    object BusinessCar : MarkerType()
    /**
     * isHub is a var, so it can change after creation and shifts equals and hashCode.
     */
    data class MapItem(val typeId: Int?, val isParking: Boolean, var isHub: Boolean) : MarkerType()
    object ParkingHotspotItem : MarkerType()
    object ScooterParkingItem : MarkerType()
    object RateUs : MarkerType()
}
