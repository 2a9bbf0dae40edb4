package app.customerservice

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.invoice.InvoiceCompanyData
import pl.calnenex.carsharing.data.api.registration.Invoice
import app.invoice2.InvoicePresenter
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

// Shared success callback; kind selects the target and what is done with the result.
class ResultCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 needs a RequestHelpPresenter target and a List<HelpOption> result. The
            // element type is not checked by the cast.
            0 -> {
                val list = p1 as List<HelpOption>
                (target as RequestHelpPresenter).view?.showHelpItems(list)
            }
            1 -> {
                val data = p1 as InvoiceCompanyData
                val subjects = data.subjects
                val presenter = target as InvoicePresenter
                // The country code defaults to "PL" when the presenter has none.
                val countryCode = presenter.country ?: "PL"
                presenter.populateFromInvoice(Invoice(subjects.name, subjects.nip, subjects.street,
                        subjects.houseNr, subjects.flatNr, subjects.postcode, subjects.city,
                        countryCode))
            }
            else -> {
                // Any kind other than 0 or 1 expects an Rx Notification result and an Rx Consumer target.
                val value = (p1 as Notification<*>).value
                (target as Consumer<Any?>).accept(value)
            }
        }
    }
}
