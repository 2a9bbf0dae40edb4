/*
 * Screen operations the verification presenter calls on its view: focusing and clearing the code
 * input, driving the resend countdown and button, showing the masked phone and code errors, and
 * opening follow-up screens.
 */
package verification

import app.maintenance.ScreenView2
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.reservation.PackageType

interface VerificationView : ScreenView2 {
    fun focusCodeInput()
    fun startResendTimer(timeout: Long)
    fun closeSettings()
    fun clearCodeInput()
    /**
     * Called when a sent code can no longer be used; the input is reset.
     */
    fun onCodeExpired()
    fun resetTimerIndicator()
    fun showMaskedPhone(maskedPhoneNumber: String)
    fun showCodeError(errorText: String)
    fun openMainWithReservationFlow(packageType: PackageType)
    /**
     * Enables or disables the resend button without showing or hiding it.
     */
    fun setResendEnabled(enabled: Boolean)
    fun openReservationScheduling(
        vehicleId: Int,
        packageType: PackageType,
        startDate: LocalDateTime,
        parkingId: Int,
        deliveryPrice: Double
    )
    fun showNotificationDialog()
    fun goBack()
}
