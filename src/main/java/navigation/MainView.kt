package navigation

import app.maintenance.BaseRouter
import app.navigation.clicks.AccountView

/**
 * The side menu's screen: what NavigationPresenter shows on it besides the account state of
 * [AccountView], and the screens the menu opens, so it is handed to the presenter as its router
 * too.
 */
interface MainView : AccountView, BaseRouter {
    fun showBusinessProfile()

    fun showEmployeeProfile()

    fun showProgramProSignUp()

    fun showVersion()

    fun showVerifying()

    fun showUnlockGroup()

    fun hideBadge()

    fun showInitProgramDialog()

    fun showHubInfoDialog()

    fun showVerifyAccountDialog()

    /**
     * An error with its title, as a dialog.
     */
    fun showErrorDialog(title: Int, message: Int)

    /**
     * Starts observing the promotions; the subscription is kept in the presenter's disposables.
     */
    fun subscribeToUpdates()

    fun openPaymentScreen(label: String)

    fun openTitledScreen(label: String)

    fun openStartActivity()

    fun openMainActivity()

    fun openPackages()

    fun openSwitchAccounts()

    fun openScheduledReservations()

    fun openFinalGrade()

    fun openPromotions()

    fun openProDetails()

    fun openFillUserData()

    fun openFillDrivingLicenseData()

    fun openEditProfileSettings()

    fun openHelpSettings()

    fun openSettings()
}
