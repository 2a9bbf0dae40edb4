package app.drivinglicence

import app.ui.binding.RegistrationFormBinding
import com.hbb20.CountryCodePicker

class CountryPickerListener(
    private val fragment: FillDrivingLicenceFragment,
    private val binding: RegistrationFormBinding
) : CountryCodePicker.OnCountryChangeListener {
    /**
     * Passes the phone picker's country code to the presenter on every selection.
     */
    override fun onCountrySelected() {
        fragment.presenter.onCountryChanged(binding.phoneCountryPicker.selectedCountryNameCode)
    }
}
