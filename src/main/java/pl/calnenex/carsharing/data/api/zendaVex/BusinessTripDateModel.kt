/*
 * Sealed row type with a month-header case and a case that wraps a BusinessTripItem.
 */
package pl.calnenex.carsharing.data.api.zendaVex

sealed class BusinessTripDateModel {
    data class MonthHeader(val month: String) : BusinessTripDateModel()
    data class Item(val businessTripItem: BusinessTripItem) : BusinessTripDateModel()
}
