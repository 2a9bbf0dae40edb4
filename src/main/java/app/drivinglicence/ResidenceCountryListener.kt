package app.drivinglicence

import app.ui.binding.RegistrationFormBinding
import com.hbb20.CountryCodePicker

class ResidenceCountryListener(
    private val fragment: FillDrivingLicenceFragment,
    private val binding: RegistrationFormBinding
) : CountryCodePicker.OnCountryChangeListener {
    /**
     * Reads the code from phoneCountryPicker and passes it to onCountryChanged, which sets
     * foreignResident.
     */
    override fun onCountrySelected() {
        fragment.presenter.onCountryChanged(binding.phoneCountryPicker.selectedCountryNameCode)
    }
}
