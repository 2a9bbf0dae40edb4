/*
 * Function types that receive either a list of business trips or a Failure.
 */
package app.triplist

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

/** Receives the user's business trips. */
typealias OnBusinessTripsLoaded = (List<BusinessTripItem>) -> Unit

/**
 * Takes the Failure and returns nothing.
 */
typealias OnBusinessTripsError = (Failure) -> Unit
