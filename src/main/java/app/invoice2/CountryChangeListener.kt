/*
 * Copies the picker's selected country name code into the presenter each time the user picks a
 * country.
 */
package app.invoice2

import com.hbb20.CountryCodePicker

class CountryChangeListener(
    private val fragment: InvoiceFragment
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        fragment.mPresenter.country =
            fragment.binding.invoiceCountryPicker.selectedCountryNameCode
    }
}
