/*
 * Holds the end address, coordinates and start and end date strings sent for a business
 * reservation.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * forceSchedule defaults to true unless the caller passes false.
 */
class BusinessReservationRequest(
    @SerializedName("endAddress")
    val endAddress: String,
    @SerializedName("endLat")
    val endLat: Double,
    @SerializedName("endLon")
    val endLon: Double,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("forceSchedule")
    val forceSchedule: Boolean = true
)
