/*
 * Holds the invoice form's field values and checks them before they are used. populateFromInvoice
 * copies a stored Invoice into both the view's inputs and the presenter's fields. validate reads
 * only the presenter's fields, not the view, and asks the view to flag each failing field. It
 * checks every field instead of stopping at the first failure, so all errors show together; the
 * NIP is optional but must pass its checksum when given, while flatNr and country are not checked.
 */
package app.invoice2

import pl.calnenex.carsharing.data.api.registration.Invoice
import pl.calnenex.carsharing.util.api.invoice.InvoiceRequestImpl
import account.AccountService2
import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class InvoicePresenter @Inject constructor(
    val invoiceRequest: InvoiceRequestImpl,
    val accountLogic: AccountService2,
    val analyticsManager: EventSink,
) : LegacyBasePresenter<InvoiceView, InvoiceRouter>() {

    var companyName: String? = null
    var nip: String? = null
    var street: String? = null
    var houseNr: String? = null
    var flatNr: String? = null
    var postcode: String? = null
    var city: String? = null
    /**
     * Defaults to "PL", but populateFromInvoice copies the invoice's country even when it is null,
     * while the view is given "PL" in that case.
     */
    var country: String? = "PL"

    fun populateFromInvoice(invoice: Invoice?) {
        // A null invoice leaves both the view and the fields unchanged.
        invoice ?: return

        view?.setName(invoice.companyName ?: "")
        view?.setNip(invoice.nip ?: "")
        view?.setCountryCode(invoice.country ?: "PL")
        view?.setStreet(invoice.street ?: "")
        view?.setHouseNo(invoice.houseNr ?: "")
        view?.setFlatNo(invoice.flatNr ?: "")
        view?.setPostalCode(invoice.postcode ?: "")
        view?.setCity(invoice.city ?: "")

        companyName = invoice.companyName
        nip = invoice.nip
        street = invoice.street
        houseNr = invoice.houseNr
        flatNr = invoice.flatNr
        postcode = invoice.postcode
        city = invoice.city
        country = invoice.country
    }

    fun validate(): Boolean {
        var isOk = true

        if (companyName.isNullOrBlank()) {
            view?.showNameError()
            isOk = false
        }

        val nipValue = nip
        if (!nipValue.isNullOrBlank()) {
            // Dashes and spaces are removed, so "123-456 78 90" becomes ten characters; trim also
            // drops control characters at either end.
            val digits = nipValue.replace(Regex("-"), "").replace(Regex(" "), "").trim { it <= ' ' }
            // Stays false unless the cleaned value is exactly ten digits, so a wrong length or any
            // letter is reported as a NIP error.
            var isNipValid = false
            // Polish NIP checksum: weighted sum of the first nine digits modulo 11 must equal the last digit
            if (digits.length == 10 && digits.all { it.isDigit() }) {
                val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
                var sum = 0
                for (index in 0 until 9) {
                    sum += digits.substring(index, index + 1).toInt() * weights[index]
                }
                // Example: for 1234567890 the weighted sum is 230, and 230 % 11 = 10, which does
                // not equal the last digit 0, so it fails. A remainder of 10 can never match a
                // single digit.
                isNipValid = sum % 11 == digits.substring(9, 10).toInt()
            }
            if (!isNipValid) {
                view?.showNipError()
                isOk = false
            }
        }

        if (street.isNullOrBlank()) {
            view?.showStreetError()
            isOk = false
        }
        if (houseNr.isNullOrBlank()) {
            view?.showHouseNoError()
            isOk = false
        }
        if (postcode.isNullOrBlank()) {
            view?.showPostalCodeError()
            isOk = false
        }
        if (city.isNullOrBlank()) {
            view?.showCityError()
            isOk = false
        }
        return isOk
    }
}
