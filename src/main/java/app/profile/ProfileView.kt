/*
 * Declares the profile screen's navigation targets and log-out, which the presenter reaches
 * through its router.
 */
package app.profile

interface ProfileView : app.maintenance.ScreenView {
    fun logOut()
    fun openRegulations()
    fun openHowItWorks()
    fun openDeleteAccount()
    fun openPayments()
    fun openAboutUs()
    fun openAdPreferences()
    fun openSecurity()
    fun openLanguage()
}
