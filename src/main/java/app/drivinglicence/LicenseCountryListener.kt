/*
 * Copies the licence-country picker's code into drivingData and marks the licence as foreign for
 * any code other than "PL", then updates the notices and the nationality hint.
 */
package app.drivinglicence

import pl.calnenex.carsharing.databinding.FragmentFillDataDrivingLicenceBinding
import com.hbb20.CountryCodePicker

class LicenseCountryListener(
    private val fragment: FillDrivingLicenceFragment,
    private val binding: FragmentFillDataDrivingLicenceBinding
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        val selectedCountryNameCode = binding.fdCountryLicense.selectedCountryNameCode
        with(fragment.presenter) {
            drivingData.licenseCountry = selectedCountryNameCode
            // foreignLicense lets isLicenseNumberValid accept any non-blank number instead of the
            // two letter-and-digit formats.
            foreignLicense = if (selectedCountryNameCode == "PL") {
                view?.hideForeignNotice()
                false
            } else {
                view?.showForeignNotice2()
                true
            }
            view?.updateNationalityHint()
        }
    }
}
