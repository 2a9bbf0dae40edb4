package app.ui.views

import app.maintenance.Presenter

// The trip destination screen names its presenter and view contract by these names.
typealias TripDestinationPresenterImpl = BusinessTripPresenter
typealias TripDestinationPresenter = Presenter
typealias TripDestinationView = PricePackageView
