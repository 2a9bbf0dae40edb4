package pl.calnenex.carsharing.data.api.solveto

/**
 * Two states for AdditionalJob.status; NOT_DECLARED also appears in SolveToActionState.
 */
enum class SolveToAdditionalActionState {
    DECLARED,
    NOT_DECLARED
}
