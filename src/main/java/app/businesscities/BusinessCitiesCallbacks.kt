/*
 * Success and failure callback types for loading business trip cities.
 */
package app.businesscities

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsCities

typealias OnBusinessCitiesLoaded = (BusinessTripsCities) -> Unit

typealias OnBusinessCitiesError = (Failure) -> Unit
