/*
 * Copies the status and block expiry date of a program response into SolveToDetails, along with
 * the discount, action count and rating from its program details.
 */
package app.lanravia

import pl.calnenex.carsharing.data.api.solveto.SolveToResponse
import pl.calnenex.carsharing.data.common.pro.SolveToDetails
import pl.calnenex.carsharing.data.common.pro.SolveToProgramRating
import io.reactivex.rxjava3.functions.Function

object SolveToDetailsMapper : Function<SolveToResponse, SolveToDetails> {

    override fun apply(response: SolveToResponse): SolveToDetails {
        // When the program details are absent, the three numeric fields become null and the rating
        // falls back to BLOCKED.
        return SolveToDetails(
                response.status,
                response.blockExpirationDate,
                response.prosumerProgramDetails?.discountAmountLeft,
                response.prosumerProgramDetails?.discountAmount,
                response.prosumerProgramDetails?.actionsCount,
                response.prosumerProgramDetails?.prosumerProfileRating
                        ?: SolveToProgramRating.BLOCKED)
    }
}
