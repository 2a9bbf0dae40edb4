/*
 * Stores the license country picked in the picker and sets licenseRequired to false for PL and
 * true otherwise, showing the matching fields before it refreshes the form state.
 */
package driver.documents

import pl.calnenex.carsharing.databinding.DialogFillDataBinding
import com.hbb20.CountryCodePicker

class LicenseCountryPickerListener(private val fragment: FillDataDialog, private val binding: DialogFillDataBinding) : CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        val isPl = binding.fdCountryLicense.selectedCountryNameCode

        fragment.presenter.run {
            userData.licenseCountry = isPl

            if (isPl == "PL") {
                view?.showPolishLicenseFields()
                licenseRequired = false
            } else {
                view?.showDrivingLicenseNotice()
                licenseRequired = true
            }

            // Runs for every selection, PL or not.
            view?.refreshFormState()
        }
    }
}
