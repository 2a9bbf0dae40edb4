package app.events

/**
 * The presenter of RadarMapFragment, as the fragment holds it.
 */
interface RadarMapView
