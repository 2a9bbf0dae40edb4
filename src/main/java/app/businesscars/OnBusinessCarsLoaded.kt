package app.businesscars

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer

/** Receives the cars offered for the business trip. */
typealias OnBusinessCarsLoaded = (BusinessCarOffer) -> Unit
