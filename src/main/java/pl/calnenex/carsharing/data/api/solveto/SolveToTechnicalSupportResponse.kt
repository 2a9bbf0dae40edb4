/*
 * One technical support entry: its actions, timestamp, car model, order number, ratings and
 * discount.
 */
package pl.calnenex.carsharing.data.api.solveto

import java.time.LocalDateTime

/**
 * rating is a Double, while prosumerActionRating is an enum value.
 */
data class SolveToTechnicalSupportResponse(
    val id: Int,
    val actions: List<SolveToActionResponse>,
    val date: LocalDateTime,
    val carModel: String,
    val carOrderNumber: Int,
    val prosumerActionRating: SolveToProfileRatingRespose,
    val rating: Double,
    val discountAmount: Int
)
