/*
 * Operations the fragment implements so the presenter can switch forms, read the country code and
 * show errors.
 */
package editprofile.contact

import androidx.annotation.StringRes
import app.maintenance.ScreenView

interface ProfileContactView : ScreenView {

	fun showPhoneFields()

	fun showEmailFields()

	fun getSelectedCountryCode(): String

	fun showError(@StringRes messageRes: Int)
}
