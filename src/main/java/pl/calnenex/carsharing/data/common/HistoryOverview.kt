/*
 * Holds a trip summary as nullable strings: the values arrive already formatted as text and any of
 * them may be absent.
 */
package pl.calnenex.carsharing.data.common

/**
 * Distance, driving time, waiting time and hold time each have their own price field next to them.
 */
data class HistoryOverview(
    val sideNumber: String?,
    val registrationNumber: String?,
    val distance: String?,
    val distancePrice: String?,
    val drivingTime: String?,
    val drivingTimePrice: String?,
    val waitingTime: String?,
    val waitingTimePrice: String?,
    val day: String?,
    val date: String?,
    val discount: String?,
    val price: String?,
    val payment: String?,
    val startTitle:String?,
    val startDays:String?,
    val start:String?,
    val holdPrice : String?,
    val holdTime :String?
)
