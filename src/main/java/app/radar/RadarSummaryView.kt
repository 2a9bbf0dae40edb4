/*
 * Display callbacks for the radar summary: reservation state on or off, and the active
 * reservation's details.
 */
package app.radar

import app.maintenance.ScreenView2

interface RadarSummaryView : ScreenView2 {
    fun showReservationInactive()
    fun showReservationActive()
    fun showActiveReservation(
        range: String,
        time: String,
        date: String,
        modelName: String,
        imageUrl: String?
    )
}
