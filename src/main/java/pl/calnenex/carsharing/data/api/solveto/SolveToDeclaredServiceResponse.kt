/*
 * Bundles the action responses with the PIN and membership flags; being a plain class, it compares
 * by identity.
 */
package pl.calnenex.carsharing.data.api.solveto

class SolveToDeclaredServiceResponse(
    val prosumerActions: List<SolveToActionResponse>,
    val transactionPin: String?,
    val pinAvailable: Boolean,
    val pinGenerated: Boolean,
    val userInProsumerProgram: Boolean
)
