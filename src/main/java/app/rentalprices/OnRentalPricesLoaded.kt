package app.rentalprices

import pl.calnenex.carsharing.data.api.car.VehicleInfoData

/** Receives the private rental prices of the selected car. */
typealias OnRentalPricesLoaded = (VehicleInfoData) -> Unit
