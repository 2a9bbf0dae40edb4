package pl.calnenex.carsharing.data.api.solveto

import pl.calnenex.carsharing.data.common.pro.SolveToProgramRating

/**
 * Every field may be null; discount amounts are Double here but Int in SolveToActionResponse.
 */
class SolveToDetailsResponse(
    val prosumerProfileRating: SolveToProgramRating?,
    val actionsCount: Int?,
    val discountAmount: Double?,
    val discountAmountLeft: Double?
)
