/*
 * Drives the payment cards screen. When a view is bound or attached, it logs the screen to
 * analytics and observes the user's accounts. The selected subject id from those accounts is
 * stored and then used to load cards. Loaded cards are kept raw in cards and mapped to CardInfo
 * rows, each with status styling and a main-card flag, and the rows are handed to the view.
 * Requests go through RxUtils.subscribe into disposables, and the action and handler classes
 * nearby work through this presenter's public members.
 */
package app.cards

import javax.inject.Inject

import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import app.resources.ResourceProvider
import app.toast.MessageType
import account.AccountService2
import account.IgnoreResultLambda
import rx.RxUtils

import pl.calnenex.carsharing.data.api.account.UserAccounts
import pl.calnenex.carsharing.data.api.payments.CardResponse
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardStatus
import pl.calnenex.carsharing.data.common.CardInfo
import pl.calnenex.carsharing.data.common.CardStatusData
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.express.traficar.R

class PaymentCardsPresenter @Inject constructor(
        val paymentsRequest: PaymentsRequestImp,
        val analytics: EventSink,
        private val resourceProvider: ResourceProvider,
        val accountLogic: AccountService2,
        private val analyticsRegistrationManager: AnalyticsRegistrationManager) : ScreenPresenter<CardListView, Any>(), PaymentCardsContract {
    /**
     * Both this and selectedSubjectId are set to the same account value by the observers;
     * loadCards picks one of them depending on useAltSubject.
     */
    var subjectId: Int? = null
    var selectedSubjectId: Int? = null
    var currentCardId: String = ""
    /**
     * Holds the raw Card list from the last successful load; it stays at its old value when a
     * request fails or is skipped.
     */
    var cards: List<Card> = emptyList()

    /**
     * Each account update stores the selected subject and then reloads. Because this happens on
     * every update, the view is refreshed whenever the observed accounts change.
     */
    override fun bindView(view: DialogHost) {
        super.bindView(view)
        analytics.trackPaymentCardsScreen()
        accountLogic.observeCars(this.view, { userAccounts: UserAccounts ->
            subjectId = userAccounts.selectedSubjectId
            selectedSubjectId = userAccounts.selectedSubjectId
            loadCards(pendingRefresh)
        }, IgnoreResultLambda.INSTANCE)
    }

    /**
     * Does the same work as bindView, for a CardListView attached rather than a DialogHost bound.
     */
    override fun attachView(view: CardListView) {
        super.attachView(view)
        analytics.trackPaymentCardsScreen()
        accountLogic.observeCars(this.view, { userAccounts: UserAccounts ->
            subjectId = userAccounts.selectedSubjectId
            selectedSubjectId = userAccounts.selectedSubjectId
            loadCards(pendingRefresh)
        }, IgnoreResultLambda.INSTANCE)
    }

    /**
     * Passed as freshCards by every shown caller of loadCards. False asks for plain user cards,
     * and true asks for subject-scoped cards.
     */
    var pendingRefresh = false
    var useAltSubject = false

    /**
     * Example: with freshCards true, useAltSubject false and subjectId 5, this requests
     * getUserCardsWithSubject(5). If the chosen id is null, no request is made and the view keeps
     * its rows.
     */
    fun loadCards(freshCards: Boolean) {
        // Shared by all three request paths. A card is marked as main only when its id equals
        // mainCreditCardId, so at most one row per distinct id gets the flag.
        val onSuccess = { cardResponse: CardResponse ->
            cards = cardResponse.creditCards
            val list = cardResponse.creditCards.map { card ->
                CardInfo(
                        card.id, card.name, buildCardStatusData(card),
                        card.suffix, card.expirationDate, card.type,
                        card.ownerFirstName, card.ownerLastName, cardResponse.mainCreditCardId == card.id, card)
            }

            view?.showCards(list)

            if (list.isEmpty()) {
                view?.showLoading()
            }
        }

        // Without fresh cards the plain user cards are loaded; otherwise the cards of the chosen subject, if known
        if (!freshCards) {
            RxUtils.subscribe(paymentsRequest.getUserCards(view) { onSuccess(it) }, disposables)
        } else if (!useAltSubject) {
            if (subjectId != null) {
                RxUtils.subscribe(paymentsRequest.getUserCardsWithSubject(subjectId!!, view) { onSuccess(it) }, disposables)
            }
        } else if (selectedSubjectId != null) {
            RxUtils.subscribe(paymentsRequest.getUserCardsWithSubject(selectedSubjectId!!, view) { onSuccess(it) }, disposables)
        }
    }

    /**
     * Maps a card status to its label and styling. NOT_ACTIVE and NOT_WORKING share red and
     * disabled colours and the flags false, true. 3D Secure processing uses black and disabled
     * with false, false.
     */
    private fun buildCardStatusData(card: Card): CardStatusData {
        return when (card.status) {
            CardStatus.NOT_ACTIVE -> {
                CardStatusData(resourceProvider.getString(R.string.card_status_inactive),
                        resourceProvider.getColor(R.color.colorRed),
                        resourceProvider.getColor(R.color.colorDisabled),
                        false, true)
            }

            CardStatus.NOT_WORKING -> {
                // The expiry date is put into the label, and a null date becomes an empty string.
                CardStatusData(resourceProvider.getFormattedStringWithArg(R.string.card_status_expired,
                        card.expirationDate ?: ""),
                        resourceProvider.getColor(R.color.colorRed),
                        resourceProvider.getColor(R.color.colorDisabled),
                        false, true)
            }

            CardStatus.PROCESSING_3D_SECURE -> {
                CardStatusData(resourceProvider.getString(R.string.card_status_verification),
                        resourceProvider.getColor(R.color.colorBlack),
                        resourceProvider.getColor(R.color.colorDisabled),
                        false, false)
            }

            else -> {
                // Every other status gets no label, black for both colours, and the flags true,
                // false.
                CardStatusData(null,
                        resourceProvider.getColor(R.color.colorBlack),
                        resourceProvider.getColor(R.color.colorBlack),
                        true, false)
            }
        }
    }

    /**
     * Keeps the company e-mail for the mail row and shows the company rows.
     */
    override fun onCompanyEmail(email: String) {
        currentCardId = email
        view?.showCardError()
    }

    /**
     * Callers pass the message first and the title second, and this reverses them for
     * showInfoMessage.
     */
    fun showError(message: Int, title: Int) {
        view?.showInfoMessage(title, message, MessageType.ERROR)
    }
}
