/*
 * Declares what an account form screen can be told to do: toggle and focus its inputs, show
 * loading, errors and success, fill in personal, address and card fields, and open a 3D screen by
 * URL. Progress handling comes from ScreenView.
 */
package accountform

import androidx.annotation.StringRes
import app.maintenance.ScreenView

interface AccountFormView : ScreenView {
    fun enableSubmit()
    fun disableSubmit()
    override fun showLoading()
    override fun hideProgress()
    fun focusSecurityCode()
    fun focusExpiryDate()

    fun setTitleResource(@StringRes titleResource: Int)
    fun setFirstName(firstName: String)
    fun showSecurityCodeError(error: String)
    fun setStreet(street: String)
    fun setHouseNumber(houseNumber: String?)
    fun setPostalCode(postalCode: String)
    fun setCity(city: String)
    fun setPhone(phone: String)
    fun setEmail(email: String?)
    fun clearErrors()
    fun setSubtitle(subtitle: String?)
    fun openScreen3D(url: String)
    fun setExpiryDate(expiryDate: String?)
    fun setCardholderName(cardholderName: String)
    fun setTextColor(textColor: Int)

    fun showSuccess()
}
