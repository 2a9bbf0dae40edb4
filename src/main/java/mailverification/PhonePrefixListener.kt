/*
 * When the country picker changes, reads the selected country code from the form binding and
 * stores it as the mail model's phone prefix.
 */
package mailverification

import com.hbb20.CountryCodePicker
import pl.calnenex.carsharing.databinding.FragmentMailVerificationBinding

class PhonePrefixListener(val host: MailVerificationFragment, val binding: FragmentMailVerificationBinding) : CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        val presenter = host.mPresenter
        // The callback receives no arguments, so the picker's current selection is read from the
        // binding.
        val selectedCountryCode = binding.mvPhoneNumberPrefix.selectedCountryCode
        (presenter as MailVerificationPresenter).mailModel.phonePrefix = selectedCountryCode
    }

}
