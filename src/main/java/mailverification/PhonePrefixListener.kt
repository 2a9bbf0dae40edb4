package mailverification

import com.hbb20.CountryCodePicker
import databinding.RegistrationFormBinding

class PhonePrefixListener(val host: MailVerificationFragment, val binding: RegistrationFormBinding) : CountryCodePicker.OnCountryChangeListener {

    /**
     * The code is read from the bound picker, so the stored prefix always matches its current
     * selection.
     */
    override fun onCountrySelected() {
        val presenter = host.mPresenter
        val selectedCountryCode = binding.countryCodePicker.selectedCountryCode
        (presenter as MailVerificationPresenter).mailModel.phonePrefix = selectedCountryCode
    }

}
