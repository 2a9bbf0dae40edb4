/*
 * Screens and callbacks that PaymentsActivity implements for the presenter and for its own event
 * routing.
 */
package pl.calnenex.carsharing.ui.payments

import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardCharacterType

interface PaymentsView : DialogHost {
    fun showRegulations()
    fun showBusinessData()
    fun showRodo()
    fun finishAddCard()
    fun showSettlementsEmail(email: String)
    fun showCollectiveInvoice()
    fun showCreateCompanyAccount(nip: String)
    /**
     * All four parameters default to null, so callers pass only what applies; PaymentsActivity
     * treats a non-null cardType as the prefilled-card case.
     */
    fun showCardForm(
        rentalProcess: Boolean? = null,
        scheduledReservation: Boolean? = null,
        card: Card? = null,
        cardType: CardCharacterType? = null
    )
}
