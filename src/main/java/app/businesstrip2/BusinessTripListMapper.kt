package app.businesstrip2

import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexList

/**
 * Returns businessTripDtoList unchanged. If it is null, RxJava map fails the stream with
 * NullPointerException.
 */
object BusinessTripListMapper : Function<ZendaVexList, List<BusinessTripItem>> {
    override fun apply(list: ZendaVexList): List<BusinessTripItem> {
        return list.businessTripDtoList
    }
}
