/*
 * Reads the nationality picker and hands its code to onCountryChanged, the same as
 * CountryPickerListener does.
 */
package app.drivinglicence

import pl.calnenex.carsharing.databinding.FragmentFillDataDrivingLicenceBinding
import com.hbb20.CountryCodePicker

class ResidenceCountryListener(
    private val fragment: FillDrivingLicenceFragment,
    private val binding: FragmentFillDataDrivingLicenceBinding
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        fragment.presenter.onCountryChanged(binding.fdNationalityCountryCode.selectedCountryNameCode)
    }
}
