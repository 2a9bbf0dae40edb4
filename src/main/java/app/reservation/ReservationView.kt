/*
 * Screen operations the reservation presenter drives: cancel-button state, car identifiers and
 * image, and the countdown with its suffix.
 */
package app.reservation

import app.maintenance.ScreenView2

interface ReservationView : ScreenView2 {
    fun enableCancelButton()

    fun disableCancelButton()

    fun showRegistrationNumber(registrationNumber: String)

    fun showCarImage(disabledImage: String?)

    fun hideTimer()

    fun showTimer(time: String, suffix: String)

    fun showSideNumber(sideNumber: String)
}
