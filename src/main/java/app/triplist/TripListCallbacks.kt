package app.triplist

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

/** Receives the user's business trips. */
typealias OnZendaVexLoaded = (List<BusinessTripItem>) -> Unit

typealias OnZendaVexError = (Failure) -> Unit
