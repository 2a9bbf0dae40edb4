package app.errors

import location.LocationSettingsHandler

// The error callback of the user-state reload, by the name its caller imports.
typealias ErrorCallback = LocationSettingsHandler
