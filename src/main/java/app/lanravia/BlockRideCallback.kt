package app.lanravia

import app.errormap.Failure

/**
 * Receives the failure of a service job declaration.
 */
typealias BlockRideCallback = (Failure) -> Unit
