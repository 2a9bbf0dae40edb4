package app.businesscities

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexCities

typealias OnBusinessCitiesLoaded = (ZendaVexCities) -> Unit

typealias OnBusinessCitiesError = (Failure) -> Unit
