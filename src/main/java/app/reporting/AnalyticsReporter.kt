/*
 * Maps each AnalyticsSecurityManager callback to a fixed snake_case event name and forwards it
 * through the private track helper. Every override is a one-line delegation. Nothing is kept
 * between calls, so the caller decides their order and any call may repeat.
 */
package app.reporting

import analytics.AnalyticsSecurityManager
import app.analytics.AnalyticsTracker
import app.analytics.EventParams

/**
 * Sends the security screens' events through [AnalyticsTracker], one event name per call, with
 * no parameters.
 */
class AnalyticsReporter(private val analytics: AnalyticsTracker) : AnalyticsSecurityManager {

    /**
     * Each call builds a new, empty EventParams, so no event sends a parameter and no call shares
     * a parameter object with another.
     */
    private fun track(eventName: String) {
        analytics.trackEvent(eventName, EventParams())
    }

    override fun trackScreenShown() = track("security_screen_shown")

    override fun trackPhoneLoaded() = track("security_phone_loaded")

    override fun trackPhoneLoadFailed() = track("security_phone_load_failed")

    override fun trackPhoneUpdated() = track("security_phone_updated")

    override fun trackPhoneUpdateFailed() = track("security_phone_update_failed")

    override fun trackCodeSent() = track("security_code_sent")

    /**
     * Although it is named like a click handler rather than trackX, it sends an event in the same
     * way as the rest.
     */
    override fun resendCodeClicked() = track("security_code_resend_clicked")

    override fun trackRequestFailed() = track("security_request_failed")

    override fun trackTwoFactorSwitchClicked() = track("security_two_factor_switch_clicked")

    override fun trackTwoFactorConfirmed() = track("security_two_factor_confirmed")

    override fun trackTwoFactorRemoved() = track("security_two_factor_removed")

    override fun trackTwoFactorDialogDismissed() = track("security_two_factor_dialog_dismissed")

    override fun trackDevicesClicked() = track("security_devices_clicked")

    /**
     * These three device events use the devices_ prefix instead of security_.
     */
    override fun logDevicesScreenOpened() = track("devices_screen_opened")

    override fun logDevicesLoaded() = track("devices_loaded")

    override fun logEndAllSessions() = track("devices_end_all_sessions")

    override fun trackVerification() = track("security_verification_done")

    override fun trackVerificationFailure() = track("security_verification_failed")

    override fun trackContactMailFailure() = track("security_contact_mail_failed")

    override fun onEmailUpdated() = track("security_email_updated")
}
