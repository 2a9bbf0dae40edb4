package pl.calnenex.carsharing.data.api.solveto

/**
 * Program membership state, read through SolveToResponse.status by its callers.
 */
enum class SolveToProgramStatusResponse {
    JOINED, BLOCKED, NOT_JOINED, ABANDONED
}
