/*
 * Reacts to a nationality pick by storing its country code in the presenter's user data, switching
 * the form between Polish and non-Polish fields, and showing or hiding the post code hint.
 */
package driver.documents

import pl.calnenex.carsharing.databinding.DialogFillDataBinding
import com.hbb20.CountryCodePicker

class CountryPickerListener(private val fragment: FillDataDialog, private val binding: DialogFillDataBinding) : CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        val countryCode = binding.fdNationalityCountryCode.selectedCountryNameCode
        with(fragment.presenter) {
            userData.country = countryCode
            // pendingCheck ends false for PL and true for any other code, and
            // PostCodeFocusListener reformats only while it is false.
            pendingCheck = if (countryCode == "PL") {
                view?.showPolishCountryFields()
                false
            } else {
                view?.showNonPolishLicenseFields()
                true
            }

            if (UserDataPresenter.isOutsideEu(countryCode)) {
                view?.showPostCodeHint()
            } else {
                view?.hideCountryNotice()
            }

            view?.showSelectedCountry(countryCode)
        }
    }
}
