package app.rating

import app.resources.MapViewState
import app.resources.RemoteDataApi
import pl.calnenex.carsharing.util.api.area.VehicleZone
import pl.calnenex.carsharing.util.api.area.ZonesResponse

// The cached zone lists in the call form ZoneUpdateConsumer uses.

fun MapViewState.getSelectedZones(): List<VehicleZone> = selectedZones

fun MapViewState.getVisibleZones(): List<VehicleZone> = visibleZones

fun MapViewState.setVisibleZones(zones: List<VehicleZone>) {
    visibleZones = zones
}

fun MapViewState.setZones(zones: List<VehicleZone>) {
    this.zones = zones
}

/** The zones bundled with the app, used when nothing is cached. */
fun RemoteDataApi.zonesResponse(): ZonesResponse = fetchZones()
