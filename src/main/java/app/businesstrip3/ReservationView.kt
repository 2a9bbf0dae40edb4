/*
 * Declares what the business trip presenter needs from its screen beyond ScreenView2: the loaded
 * vehicle summary, trip details, a reservation form, a date range, a map location and an offline
 * message. The showLocation arguments may be null when no hub location is known.
 */
package app.businesstrip3

import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import app.maintenance.ScreenView2
import java.time.LocalDateTime

interface ReservationView : ScreenView2 {
    fun showVehicleSummary(summary: VehicleSummary)
    fun showTripDetails(
        driverName: String,
        driverPhoneNumber: String,
        driverEmail: String,
        vehicle: String,
        location: String,
        startDate: LocalDateTime,
        endDate: LocalDateTime
    )
    fun showReservationForm(
        vehicleName: String,
        address: String,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        notes: String?,
        commitment: Boolean?
    )
    fun showDateRange(startDate: LocalDateTime, endDate: LocalDateTime)
    fun showLocation(latitude: Double?, longitude: Double?, label: String?)
    fun showOfflineMessage()
}
