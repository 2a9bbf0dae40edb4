package app.zendavex

import app.drivinglicence.VehicleInfoHandler

// The loaded-vehicle callback of the price switch screen, by the name it imports.
typealias ScreenAction = VehicleInfoHandler
