/*
 * Screen contract for the address form. AddressClickListener calls the four field error methods
 * when a required address field is blank.
 */
package address

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.account.Address

interface AddressFormView : ScreenView2 {

    fun showAddressPreview(header: String?, data: Address)

    fun clearErrors()

    fun showStreetNoError(error: String)

    fun showStreetError(error: String)

    fun showPostCodeError(error: String)

    fun showCityError(error: String)

    fun showInvalidInput(error: String)

    fun showToolbarTitle(title: String?)
}
