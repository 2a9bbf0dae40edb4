/*
 * Describes one action by its type, discount amount, optional grant flag and optional rating.
 */
package pl.calnenex.carsharing.data.api.solveto

data class SolveToActionResponse(
    val id: Int?,
    val action: SolveToActionType,
    val discountAmount: Int,
    val discountGranted: Boolean?,
    val prosumerActionRating: SolveToProfileRatingRespose?
)
