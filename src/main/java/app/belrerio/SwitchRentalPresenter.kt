/*
 * Shows the success dialog once a rental switch has finished for a given email address. It is
 * reached through EmailCallback, which passes the email to showSwitchSuccess. The dialog's button
 * then sends the user to the auth screen with that email and resets the main flow.
 */
package app.belrerio

import app.carlist.CarMapApi
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject
import account.AccountService2
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R

class SwitchRentalPresenter @Inject constructor(
    val carLogic: CarMapApi,
    internal val resourceProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    internal val accountLogic: AccountService2
) : ScreenPresenter<SwitchPriceView, AuthNavigator>(), SwitchRentalView {

    internal var packageType: PackageType? = null


    fun showSwitchSuccess(email: String) {
        // With no view attached, no dialog is shown and the navigation inside the button handler
        // never runs.
        view?.apply {
            // The email is used only when the button is tapped, where it is handed to
            // navigateToAuth.
            showDialog(
                title = resourceProvider.getString(R.string.switch_rental_result_dialog_success_title),
                subTitle = resourceProvider.getString(R.string.switch_rental_result_dialog_success_subtitle),
                icon = R.drawable.ic_success_dialog,
                buttonText = resourceProvider.getString(R.string.switch_rental_result_dialog_button_text),
                // The switch is done: the sheet closes with its dialog, as its cancel closes it.
                onButtonClick = { router?.navigateToAuth(email); dismissLoader(); postEvent(MainAction.Reset) }
            )
        }
    }
}
