/*
 * A multi-purpose function object in which kind picks one of three unrelated actions, each casting
 * target and value to what that branch expects. Kind 0 handles a tapped profile: an active profile
 * opens login prefilled with its email, and an inactive one shows a warning dialog whose positive
 * button runs SendAgainCallback. Kind 1 stores purchased packages on a PackagesViewModel and shows
 * them. Any other kind shows an unknown-error message on a reservation presenter.
 */
package app.switchaccount

import app.ui.purchasedpackages.PackagesViewModel
import pl.calnenex.carsharing.data.api.account.UserProfile
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem
import pl.calnenex.carsharing.ui.futureReservation.FutureReservationPresenter as ReservationPresenter
import pl.express.traficar.R

class SwitchAccountHandler(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val profile = value as UserProfile
                val presenter = (target as SwitchAccountFragment).presenter as SwitchAccountViewModel
                if (profile.isActive) {
                    presenter.router?.openAuth(profile.email)
                } else {
                    val view = presenter.view
                    // With no view bound, a tap on an inactive profile gives no feedback.
                    if (view != null) {
                        val resources = presenter.resourceProvider
                        view.showDialog(
                            resources.getString(R.string.profile_switch_account_profile_not_active_dialog_title),
                            resources.getString(R.string.profile_switch_account_profile_not_active_dialog_description),
                            positiveButtonText = resources.getString(R.string.action_send_again),
                            onPositiveClick = SendAgainCallback(presenter, profile),
                            iconRes = R.drawable.ic_warning_not_active
                        )
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<PurchasedPackagesItem>
                val packagesViewModel = target as PackagesViewModel
                // The list is stored before being shown, so the view model keeps it even when no
                // view is attached to display it.
                packagesViewModel.purchasedPackages = list
                packagesViewModel.view?.showPackages(list)
            }
            else -> {
                (target as ReservationPresenter).view?.showInfoRes(R.string.unknown_error)
            }
        }
    }
}
