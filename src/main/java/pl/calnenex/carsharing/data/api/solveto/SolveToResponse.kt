/*
 * Program status, with an optional block expiry and optional program details.
 */
package pl.calnenex.carsharing.data.api.solveto

import java.time.LocalDateTime

class SolveToResponse(
    val status: SolveToProgramStatusResponse,
    val blockExpirationDate: LocalDateTime?,
    val prosumerProgramDetails: SolveToDetailsResponse?
)
