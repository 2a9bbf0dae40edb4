/*
 * Holds technical support responses with summary figures; unlike SolveToDetails, the rating is a
 * String and the discount total an Int.
 */
package pl.calnenex.carsharing.data.common.pro

import pl.calnenex.carsharing.data.api.solveto.SolveToTechnicalSupportResponse

data class SolveToHistory(
        val prosumerTechnicalSupports: List<SolveToTechnicalSupportResponse>,
        val rating: String,
        val totalActions: Int,
        val totalDiscountAmount: Int
)
