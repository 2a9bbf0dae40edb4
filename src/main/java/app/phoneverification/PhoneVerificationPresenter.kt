/*
 * Drives a verification screen, where each processVerification call takes one of three paths: a
 * pending profile connection, a code delivered by email or SMS, or loading the user's phone and
 * then requesting a code or starting registration. Results of AccountService2 calls come back
 * through callback lambdas, and each of those subscriptions is bound to the presenter's
 * disposables. State lives in mutable flags copied from the call's arguments, and firstRun makes
 * the first connection-pending call only set up the screen. startCodeCountdown runs the view's
 * resend timer once a code is sent, and showVerificationError turns a Failure into an error
 * message.
 */
package app.phoneverification

import account.AccountService2
import additionalservice.ErrorResultHandler
import analytics.AnalyticsSecurityManager
import android.os.CountDownTimer
import app.errormap.ApiErrorCategory
import app.errormap.Failure
import javax.inject.Inject
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.api.account.UserPhone
import pl.express.traficar.R
import app.pro.management.ProManagementCallbackLambda
import app.pro.management.ProManagementStateLambda
import app.resources.MapViewState
import app.resources.ResourceProvider
import rx.bindTo
import servicehistory.ServiceHistoryLambda

class PhoneVerificationPresenter @Inject constructor(
    val accountLogic: AccountService2,
    val resourceProvider: ResourceProvider,
    val config: MapViewState,
    val analyticsSecurityManager: AnalyticsSecurityManager
) : ScreenPresenter<TwoFactorView, TwoFactorNavigation>(), TwoFactorContract {
    /**
     * Most of these flags are only ever set to true here, recording which path of
     * processVerification ran; verifyOnly instead copies its argument on every call.
     */
    var codeConfirmed = false
    var phoneUpdated = false
    var emailFlow = false
    var smsFlow = false
    var connectionPending = false
    var verifyOnly = false
    var verificationCode: String? = null
    var firstRun = false
    var resendTimer: CountDownTimer? = null

    /**
     * firstRun starts true, so the first connection-pending call clears it instead of starting
     * login.
     */
    init {
        firstRun = true
    }

    override fun bindView(view: DialogHost) {
        super.bindView(view)
        // Screen-shown tracking fires from both bindView and attachView, so a host that calls both
        // records it twice.
        analyticsSecurityManager.trackScreenShown()
    }

    override fun attachView(view: TwoFactorView) {
        super.attachView(view)
        analyticsSecurityManager.trackScreenShown()
    }

    override fun release() {
        super.release()
        // Cancelling before dropping the reference stops further onTick and onFinish callbacks
        // after release.
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Restarts the 60-second resend countdown and resets the code input. A timer from an earlier
     * call is cancelled before the new one starts; release() cancels the current one.
     */
    fun startCodeCountdown() {
        // View steps run only when a view is attached; the timer still starts without one, and its
        // callbacks check the view again each time.
        view?.let { view ->
            view.showProgress()
            view.clearCodeInput()
            view.setSubmitEnabled(true)
        }
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(60*1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                view?.let {
                    // Integer division truncates, so 59,500 ms left shows as 59 seconds.
                    val remainingSeconds = millisUntilFinished / 1000
                    it.startResendTimer(remainingSeconds);
                }
            }

            override fun onFinish() {
                view?.let {
                    // Reached only when the full minute runs out without a restart or cancel.
                    it.showTimeoutError()
                }
            }
        }
        resendTimer?.start()
    }

    fun processVerification(
        codeConfirmed: Boolean,
        phoneUpdated: Boolean,
        smsFlow: Boolean,
        emailFlow: Boolean,
        connectionPending: Boolean,
        verifyOnly: Boolean,
        verificationCode: String?
    ) {
        // verifyOnly is stored on every call, before any path is chosen.
        this.verifyOnly = verifyOnly
        val disposables = disposables
        val accountLogic = accountLogic

        // Branch order sets priority: if connectionPending is true and a code is also supplied,
        // the code is ignored; a code in turn skips loading the phone.
        if (connectionPending == true) {
            this.connectionPending = true
            view?.let {
                it.setTitle(resourceProvider.getString(R.string.verify_profile_connection_title))
                it.setSubtitle(resourceProvider.getString(R.string.verify_profile_connection_description))
                it.retryVerification()
            }

            // The first call only clears the flag; later calls check the connection.
            if(!firstRun) {
                view?.let { it.showRetry() }
                // The login result goes to ProManagementCallbackLambda and errors to
                // ErrorResultHandler.
                accountLogic.startLogin(view, ProManagementCallbackLambda(this, 1), ErrorResultHandler(this, 1))  bindTo disposables
            } else {
                firstRun = false
            }

        } else if (verificationCode != null) {
            // The code is stored first; if emailFlow and smsFlow are both true email wins, and if
            // neither is true nothing is shown.
            this.verificationCode = verificationCode
            if (emailFlow == true) {
                view?.let { it.showRetry() }
                this.emailFlow = true

                view?.let { it.showEmailPrompt(verificationCode) }
                view?.let { it.retryVerification() }

            } else if (smsFlow == true) {
                view?.let { it.showRetry() }
                this.smsFlow = true

                view?.let { it.showPhonePrompt(verificationCode) }
                view?.let { it.retryVerification() }
            }
        } else {
            // Called with the loaded phone number; it branches on the captured phoneUpdated
            // argument, not on the field of the same name.
            val onPhoneSubmitted =
                { phoneNumber: String ->
                    if (phoneUpdated?.equals(true) == true) {
                        this.phoneUpdated = true
                        view?.let { it.showRetry() }
                        // The inline callback tracks the sent code, restarts the countdown, then
                        // focuses the code field; ServiceHistoryLambda is the other handler.
                        accountLogic.fetchNewsFeed(view, {
                            analyticsSecurityManager.trackCodeSent()
                            startCodeCountdown()
                            view?.let { it.focusCodeField() }

                        }, ServiceHistoryLambda(this, 1))  bindTo disposables
                    } else {
                        view?.let { it.showRetry() }
                        // ProManagementStateLambda gets one outcome; the inline callback tracks a
                        // failed request, ends the flow and shows a generic error.
                        accountLogic.startRegistration(
                            view,
                            ProManagementStateLambda(this, 2),
                            {
                                analyticsSecurityManager.trackRequestFailed()
                                view?.let { it.finishFlow() }
                                view?.let { it.showError(resourceProvider.getString(R.string.error_something_went_wrong)) }
                            }
                        ) bindTo disposables
                    }
                }
            // Does something only when the codeConfirmed argument is true; otherwise a failed
            // phone load changes only analytics and possibly the subtitle.
            val onCodeRequested = {
                if (codeConfirmed) {
                    this.codeConfirmed = true
                    view?.let { it.showRetry() }
                    view?.let { it.startPhoneVerification() }
                }
            }
            // On success the subtitle shows the masked number while onPhoneSubmitted gets the full
            // one; on failure onCodeRequested runs.
            accountLogic.observeProfile(view, { phone: UserPhone ->
                analyticsSecurityManager.trackPhoneLoaded()
                val phoneNumber = phone.phoneNumber
                view?.let { it.setSubtitle(resourceProvider.getFormattedStringWithArg(R.string.code_2FA_subtitle, phone.maskedPhone))}
                onPhoneSubmitted(phoneNumber)

            }, { it: Failure ->
                analyticsSecurityManager.trackPhoneLoadFailed()
                onCodeRequested()

                // An invalid-user failure also switches the subtitle to the login variant, after
                // onCodeRequested has already run.
                if (it is Failure.InvalidUserFailure) {
                    view?.let { it.setSubtitle(resourceProvider.getString(R.string.code_2FA_login_subtitle)) }
                }
            }) bindTo disposables
        }
    }

    companion object {
        /**
         * A Failure that is ApiErrorCategory.CodeIncorrect gets the incorrect-code message and any
         * other gets the generic error; with no view attached nothing is shown.
         */
        fun showVerificationError(presenter: PhoneVerificationPresenter, failure: Failure) {
            val resProvider = presenter.resourceProvider
            if (failure is ApiErrorCategory.CodeIncorrect) {
                presenter.view?.let {
                    it.showError(resProvider.getString(R.string.code_input_incorrect_error))
                }
            } else {
                presenter.view?.let {
                    it.showError(resProvider.getString(R.string.error_something_went_wrong))
                }
            }
        }
    }
}
