package app.history

import app.resources.MapViewState
import pl.calnenex.carsharing.data.api.account.UserType

/**
 * The signed-in user's settings that shape a past ride's details.
 */
class UserSettings(private val config: MapViewState) {

    /**
     * Rides of business accounts are paid by the company, so their prices and invoice are not
     * shown; the account types are those AccountController.isBusinessAccount counts.
     */
    fun hidePrices(): Boolean =
        config.userState?.userDetails?.accountType.let {
            it == UserType.BUSINESS || it == UserType.COMPANY || it == UserType.COMPANY_TRIPS
        }
}
