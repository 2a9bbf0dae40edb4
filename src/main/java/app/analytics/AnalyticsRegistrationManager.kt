/*
 * Every method builds a new EventParams, lets an optional block fill it, and hands the event name
 * and params to the tracker in one call. No state is kept between calls, so the methods can run in
 * any order and any number of times. Methods without arguments send the params as constructed,
 * with nothing added. Nullable strings are sent as empty strings, so their keys are never left
 * out.
 */
package app.analytics

/**
 * Analytics of the sign-up journey: registration form, regulations, e-mail verification, user and
 * driving licence data, and the prompts that lead a user to complete the account. Each call sends
 * one event through [AnalyticsTracker.trackEvent], named after the step it reports.
 */
open class AnalyticsRegistrationManager(private val analytics: AnalyticsTracker) {

    /**
     * The default block adds nothing, so parameterless events still pass a new EventParams.
     * configure runs before trackEvent, so every value is set before the event is sent.
     */
    private fun send(eventName: String, configure: (EventParams) -> Unit = {}) {
        val params = EventParams()
        configure(params)
        analytics.trackEvent(eventName, params)
    }

    // Journey on the map screen

    fun initUserJourneySteps() = send("registration_journey_started")

    fun onAccountIncomplete() = send("registration_account_incomplete")

    /**
     * The step number is the event's only parameter, under the key step, and each call sends a
     * separate registration_step event.
     */
    fun registerStep(step: Int) = send("registration_step") { it.putInt(step, "step") }

    fun trackScreenDismissed() = send("registration_prompt_dismissed")

    fun trackSignInPromptShown() = send("registration_sign_in_prompt")

    fun registerLocalNotificationListener() = send("registration_local_notification")

    fun registerRemoteNotificationListener() = send("registration_remote_notification")

    // Registration form

    fun trackScreen() = send("window_register")

    fun trackSubmit() = send("button_register_submit")

    /**
     * This sends event_register_success, while the next method sends event_registration_success, a
     * separate event name.
     */
    fun trackRegistrationDone() = send("event_register_success")

    fun logRegistrationSuccess() = send("event_registration_success")

    fun logRegistrationFailure() = send("event_registration_fail")

    // Regulations and consents

    fun trackRegulationsScreen() = send("window_register_regulations")

    /**
     * A null promo code is sent as an empty string, so every event of this kind carries the
     * promo_code key.
     */
    fun trackPromoCode(promoCode: String?) = send("event_register_promo_code") {
        it.putString("promo_code", promoCode.orEmpty())
    }

    fun trackMarketingConsents(push: Boolean, email: Boolean, textMessage: Boolean) =
        send("event_register_marketing_consents") {
            it.putBoolean("push", push)
            it.putBoolean("email", email)
            // textMessage is reported under the key sms, not under its parameter name.
            it.putBoolean("sms", textMessage)
        }

    // E-mail verification

    fun trackEmailVerificationShown() = send("window_email_verification")

    fun trackOpenMailClicked() = send("button_email_verification_open_mail")

    fun trackSkipClicked() = send("button_email_verification_skip")

    // Account verification

    fun trackScreenViewed() = send("window_verify_account")

    fun trackStrategySelected() = send("button_verify_account_strategy")

    fun trackContinueClicked() = send("button_verify_account_continue")

    // User data

    fun trackUserDataScreen() = send("window_ca_fill_data")

    fun trackAddressSubmit() = send("button_ca_fill_data_address_save")

    fun trackDocumentsClosed() = send("button_ca_fill_data_documents_close")

    fun logFillDataConfirmed() = send("button_ca_fill_data_confirm")

    fun logFillDataSkipped() = send("button_ca_fill_data_skip")

    fun logFillDataRequired() = send("event_ca_fill_data_required")

    fun logRegistrationFailed() = send("event_ca_fill_data_fail")

    /**
     * Either value may be null, and each null becomes an empty string, so both keys are present on
     * every error event.
     */
    fun logRegistrationError(errorCode: String?, errorMessage: String?) =
        send("event_ca_fill_data_error") {
            it.putString("error_code", errorCode.orEmpty())
            it.putString("error_message", errorMessage.orEmpty())
        }

    // Driving licence

    fun onDrivingLicenceScreen() = send("window_ca_fill_driving_data")

    fun onAddLicencePhotoClick() = send("button_ca_fill_driving_data_photo")

    fun trackGalleryClicked() = send("button_ca_fill_driving_data_gallery")

    fun logDrivingLicenseSubmit() = send("button_ca_fill_driving_data_save")
}
