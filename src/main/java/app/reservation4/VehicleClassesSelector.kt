/*
 * Reduces a VehicleCategoriesList to its vehicleClassDtoList, passed on typed only as Any.
 */
package app.reservation4

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleCategoriesList

internal object VehicleClassesSelector : Function<VehicleCategoriesList, Any> {
    override fun apply(t: VehicleCategoriesList) = t.vehicleClassDtoList
}
