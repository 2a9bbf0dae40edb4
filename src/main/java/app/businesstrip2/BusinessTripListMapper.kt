/*
 * Unwraps a BusinessTripsList into its businessTripDtoList, so an RxJava map step hands callers
 * the plain list.
 */
package app.businesstrip2

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsList

object BusinessTripListMapper : Function<BusinessTripsList, List<BusinessTripItem>> {
    override fun apply(list: BusinessTripsList): List<BusinessTripItem> {
        return list.businessTripDtoList
    }
}
