/*
 * Runs a result callback chosen by kind. Kind 0 checks the lost-items switch and shows a server
 * error. Kind 1 unpacks a Pair of two string lists into a two-argument function. Kind 2 fills an
 * invoice presenter from the response's invoice. Other kinds warn that data failed to load. A
 * target of the wrong type makes its cast throw.
 */
package app.lostitems

import app.invoice2.InvoicePresenter
import pl.calnenex.carsharing.data.api.invoice.InvoiceResponse
import pl.express.traficar.R
import app.reservation.pricing.ReservationPricingPresenter

class ResultHandlerLambda(
        private val kind: Int,
        private val target: Any,
    ) : (Any) -> Unit {
        override fun invoke(res: Any) {
            when (kind) {
                0 -> (target as LostItemsPresenter).let { p ->
                    p.view?.setSubmitEnabled(true)
                    p.view?.showError(R.string.error_internal_server)
                }
                1 -> (target as (List<String?>, List<String?>) -> Unit).invoke((res as Pair<*, *>).first as List<String?>, res.second as List<String?>)
                2 -> (target as InvoicePresenter).populateFromInvoice((res as InvoiceResponse).invoice)
                else -> (target as ReservationPricingPresenter).let { p ->
                    p.view?.showWarningRes(R.string.error_load_data)
                }
            }
        }
    }
