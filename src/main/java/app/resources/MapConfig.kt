package app.resources

// The stored map and app settings, by the name some screens import.
typealias MapConfig = MapViewState
