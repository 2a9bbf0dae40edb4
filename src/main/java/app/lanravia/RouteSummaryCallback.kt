package app.lanravia

/**
 * Runs when a declared service job is accepted.
 */
typealias RouteSummaryCallback = () -> Unit
