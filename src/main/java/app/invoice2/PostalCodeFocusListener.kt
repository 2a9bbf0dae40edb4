/*
 * Reformats a Polish postal code typed without its dash when the postal-code field loses focus.
 */
package app.invoice2

import android.view.View

class PostalCodeFocusListener(
    private val fragment: InvoiceFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        val presenter = fragment.mPresenter
        if (focus) {
            return
        }
        // Only runs for country "PL". For example, postcode "12345" matches and has length 5, so
        // "12-345" is written to the view, not to presenter.postcode directly, while "12-345" is
        // left alone.
        if (presenter.country == "PL") {
            val postCode = presenter.postcode
            // A five-digit Polish postal code is shown as NN-NNN.
            postCode.takeIf { !it.isNullOrBlank() && it.matches("\\d{2}-?\\d{3}".toRegex()) }
                ?.let {
                    (if (it.length == 5) StringBuilder(it).apply { insert(2, '-') }
                        .toString() else null)
                        ?.let { code -> presenter.view?.setPostalCode(code) }
                }
        }
    }
}
