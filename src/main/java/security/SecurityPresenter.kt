/*
 * Holds the security screen's two-factor state and turns it into subtitle text and switch
 * position. Its flags are written by SecurityFragment's subscriptions and read by the switch
 * listener.
 */
package security

import account.AccountService2
import analytics.AnalyticsSecurityManager
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.express.traficar.R

class SecurityPresenter @Inject constructor(
    val accountLogic: AccountService2,
    private val resourceProvider: ResourceProvider,
    val analyticsSecurityManager: AnalyticsSecurityManager
) : ScreenPresenter<SecurityView, SecurityNavigator>(),
    SecurityPresenterContract {

    /**
     * Mirrors the account's second-factor status; it stays false until the check reports.
     */
    var twoFactorEnabled: Boolean = false
    /**
     * Gates the switch listener, and it stays false until the profile loads.
     */
    var loaded: Boolean = false

    override fun setView(view: SecurityView) {
        super.setView(view)
        analyticsSecurityManager.trackScreenShown()
    }

    /**
     * Example: when twoFactorEnabled is true, this shows the remove subtitle and checks the
     * switch; when false, it shows the plain subtitle and leaves the switch unchecked. With no
     * view attached, both steps are skipped.
     */
    fun updateSubtitle() {
        when {
            twoFactorEnabled -> view?.setSubtitle(
                resourceProvider.getString(R.string.security_2FA_remove_subtitle)
            )
            else -> view?.setSubtitle(
                resourceProvider.getString(R.string.security_2FA_subtitle)
            )
        }

        view?.setSwitchChecked(twoFactorEnabled)
    }
}
