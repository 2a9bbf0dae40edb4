/*
 * Holds one reservation with its times as plain strings; only endDateStr may be null.
 */
package pl.calnenex.carsharing.renveNo.module.data

data class BusinessReservationItem(
    val id: Long,
    val owner: String,
    val startDateTimeStr: String,
    val endDateTimeStr: String,
    val endDateStr: String?,
    val companyAddress: String,
    val endAddress: String,
    val passengerAmount: Int,
)
