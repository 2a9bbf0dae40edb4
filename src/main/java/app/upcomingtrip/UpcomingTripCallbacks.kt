package app.upcomingtrip

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

/** Receives the next business trip. */
typealias OnUpcomingTripLoaded = (BusinessTripItem) -> Unit

typealias OnUpcomingTripError = (Failure) -> Unit
