package app.reservation4

import util.function.d_2
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleCategoriesList

internal object VehicleClassesSelector : d_2<VehicleCategoriesList, Any> {
    /**
     * The result is typed Any, so callers have to cast the class list.
     */
    override fun apply(t: VehicleCategoriesList) = t.vehicleClassDtoList
}
