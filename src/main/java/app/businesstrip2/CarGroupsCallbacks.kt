package app.businesstrip2

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsLocations

/** Receives the car groups (locations) of a city. */
typealias OnCarGroupsLoaded = (BusinessTripsLocations) -> Unit

typealias OnCarGroupsError = (Failure) -> Unit
