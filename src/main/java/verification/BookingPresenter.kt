package verification

import account.AccountService2
import android.os.CountDownTimer
import app.analytics.EventSink
import app.errormap.ApiErrorCategory
import app.errormap.Failure
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.reservation4.ScheduleReservationServiceImpl
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import java.time.LocalDateTime
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R

/**
 * Verifies this device with a code sent by SMS before the user goes on with a reservation: it
 * sends the code, counts down the time to enter it, checks the entered code and, once the device
 * is verified, continues where the screen was opened from. The screen copies its arguments into
 * the fields below before it calls [proceed].
 */
class BookingPresenter(
    val accountService: AccountService2,
    val resourceProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val scheduleReservationLogic: ScheduleReservationServiceImpl,
    val analyticsManager: EventSink
) : ScreenPresenter<VerificationView, VerificationNavigator>(), VerificationPresenter {

    var packageType: PackageType? = null
    var radarFlow = false
    var qrScan = false
    var startDate: LocalDateTime? = null
    var vehicleClassId: Int? = null
    var parkingId: Int? = null
    var deliveryPrice: Double? = null
    var vehicleSpotId: Int? = null
    var twoFaFlow: Boolean? = null

    private var resendTimer: CountDownTimer? = null

    /**
     * Sends a new code by SMS. Once it is on its way the field is cleared and focused, resending
     * is locked and the countdown starts.
     */
    fun proceed() {
        view?.showRetry()
        accountService.resendCode(null, view) {
            view?.finishFlow()
            view?.clearCodeInput()
            view?.setResendEnabled(false)
            view?.focusCodeInput()
            startCountdown()
        }.addTo(disposables)
    }

    /** The same account requests, under the name the resend click uses. */
    val logic: AccountService2
        get() = accountService

    /** A code resent from the resend click is on its way: the field is focused and the countdown starts. */
    fun onCodeResent() {
        view?.finishFlow()
        view?.focusCodeInput()
        startCountdown()
    }

    /** Each change of the field; a complete code is sent to be checked. */
    fun updateCode(code: String) {
        if (code.length != CODE_LENGTH) return
        view?.showRetry()
        accountService.confirmSms(view, code, {
            view?.finishFlow()
            onDeviceVerified()
        }, this::onError).addTo(disposables)
    }

    /** After the account's verification state is loaded, the code is sent. */
    fun registrationCallback(presenter: BookingPresenter): () -> Unit = {
        presenter.view?.finishFlow()
        presenter.proceed()
    }

    /** An incorrect code gets its own message; any other failure the generic one. */
    fun onError(failure: Failure) {
        view?.finishFlow()
        val message = if (failure is ApiErrorCategory.CodeIncorrect) {
            resourceProvider.getString(R.string.code_input_incorrect_error)
        } else {
            resourceProvider.getString(R.string.error_something_went_wrong)
        }
        view?.showCodeError(message)
    }

    /**
     * Goes on where the screen was opened from: back to the security settings (two-factor flow),
     * out of the settings (radar), to planning the reservation (a start date was chosen), back to
     * the reservation on the map (a package was chosen), or else to the map.
     */
    private fun onDeviceVerified() {
        resendTimer?.cancel()
        val start = startDate
        val type = packageType
        when {
            twoFaFlow == true -> view?.goBack()
            radarFlow -> view?.closeSettings()
            start != null && type != null -> view?.openReservationScheduling(
                vehicleClassId ?: 0,
                type,
                start,
                parkingId ?: 0,
                deliveryPrice ?: 0.0
            )
            type != null -> view?.openMainWithReservationFlow(type)
            else -> router?.openMainScreen()
        }
    }

    /**
     * Counts down the time to enter the code; when it runs out the code expires and a new one can
     * be requested.
     */
    private fun startCountdown() {
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(RESEND_TIMEOUT_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                view?.startResendTimer(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                view?.onCodeExpired()
                view?.resetTimerIndicator()
                view?.setResendEnabled(true)
            }
        }.also { it.start() }
    }

    override fun release() {
        super.release()
        resendTimer?.cancel()
        resendTimer = null
    }

    companion object {
        private const val CODE_LENGTH = 6
        private const val RESEND_TIMEOUT_SECONDS = 30L
    }
}
