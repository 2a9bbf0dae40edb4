/*
 * Summarises history: the total discount and action count as integers, a rating, and per-support
 * entries.
 */
package pl.calnenex.carsharing.data.api.solveto

data class SolveToHistoryResponse(
    val totalDiscountAmount: Int,
    val totalActions: Int,
    val rating: SolveToProfileRatingRespose,
    val prosumerTechnicalSupports: List<SolveToTechnicalSupportResponse>
)
