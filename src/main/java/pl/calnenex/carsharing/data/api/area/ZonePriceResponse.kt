/*
 * Carries one zone's name, group name, payment flag and price, all of them nullable.
 */
package pl.calnenex.carsharing.data.api.area

data class ZonePriceResponse(
    val zoneName: String?,
    val zoneGroupName: String?,
    val paymentEnabled: Boolean?,
    val price: Double?
)
