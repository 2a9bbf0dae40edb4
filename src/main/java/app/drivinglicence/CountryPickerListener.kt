/*
 * Passes the nationality picker's selected country code to the presenter, which updates resident
 * status, EU fields and notices.
 */
package app.drivinglicence

import pl.calnenex.carsharing.databinding.FragmentFillDataDrivingLicenceBinding
import com.hbb20.CountryCodePicker

class CountryPickerListener(
    private val fragment: FillDrivingLicenceFragment,
    private val binding: FragmentFillDataDrivingLicenceBinding
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        fragment.presenter.onCountryChanged(binding.fdNationalityCountryCode.selectedCountryNameCode)
    }
}
