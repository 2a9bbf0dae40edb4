/*
 * Groups a program status, an optional block expiry, three nullable totals and a rating; the
 * totals have no defaults, so callers must pass them, even as null.
 */
package pl.calnenex.carsharing.data.common.pro

import pl.calnenex.carsharing.data.api.solveto.SolveToProgramStatusResponse
import java.time.LocalDateTime

class SolveToDetails(
    val status: SolveToProgramStatusResponse = SolveToProgramStatusResponse.NOT_JOINED,
    val blockExpirationDate: LocalDateTime? = null,
    val totalDiscountAmount: Double?,
    val totalSavedAmount: Double?,
    val totalActions: Int?,
    val rating: SolveToProgramRating = SolveToProgramRating.POSITIVE
)
