package analytics

/**
 * Analytics events of the account security screens: phone number, two-factor sign-in and the
 * list of signed-in devices.
 */
interface AnalyticsSecurityManager {
    fun trackScreenShown()

    fun trackPhoneLoaded()

    fun trackPhoneLoadFailed()

    fun trackPhoneUpdated()

    fun trackPhoneUpdateFailed()

    fun trackCodeSent()

    fun resendCodeClicked()

    fun trackRequestFailed()

    fun trackTwoFactorSwitchClicked()

    fun trackTwoFactorConfirmed()

    fun trackTwoFactorRemoved()

    fun trackTwoFactorDialogDismissed()

    fun trackDevicesClicked()

    fun logDevicesScreenOpened()

    fun logDevicesLoaded()

    fun logEndAllSessions()

    fun trackVerification()

    fun trackVerificationFailure()

    fun trackContactMailFailure()

    fun onEmailUpdated()
}
