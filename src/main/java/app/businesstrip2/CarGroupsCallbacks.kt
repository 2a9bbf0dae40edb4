package app.businesstrip2

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexLocations

/** Receives the car groups (locations) of a city. */
typealias OnCarGroupsLoaded = (ZendaVexLocations) -> Unit

typealias OnCarGroupsError = (Failure) -> Unit
