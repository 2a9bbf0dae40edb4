package pl.calnenex.carsharing.ui.radar.automaticReservation

import pricing.ui.PricePackageAdapter

// The price package list of the reservation screens, by the name they import.
typealias AutomaticReservationAdapterV2 = PricePackageAdapter
