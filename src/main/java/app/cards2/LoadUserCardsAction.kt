/*
 * Requests the user's cards through the presenter's payments request, stores the raw cards,
 * converts each into a display CardInfo whose texts, colours and flags depend on its status, and
 * publishes the result. The new state is made by copying currentState with the new list, then
 * assigned to paymentState. The request's subscription is added to the presenter's disposables, so
 * it is released together with them.
 */
package app.cards2

import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.registration.CardStatus
import pl.calnenex.carsharing.data.common.CardInfo
import pl.calnenex.carsharing.data.common.CardStatusData
import pl.express.traficar.R

internal class LoadUserCardsAction(private val presenter: ProfilePaymentPresenter) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            // The lambda receives the response carrying creditCards and mainCreditCardId, and
            // cards and currentState are written only inside it, so nothing changes until the
            // request delivers.
            paymentsRequest.getUserCards(view) {
                cards = it.creditCards

                // The mapping keeps the response order, and an empty card list yields an empty
                // cardInfoList.
                currentState = currentState.copy(cardInfoList = cards.map { card ->
                    val statusData: CardStatusData = when (card.status) {
                        // Inactive, expired and verification cards cannot be set as main, and of
                        // these only inactive and expired cards show the default-card marker.
                        CardStatus.INACTIVE -> CardStatusData(
                            statusText = resourceProvider.getString(R.string.card_status_inactive),
                            statusColor = resourceProvider.getColor(R.color.colorRed),
                            textColor = resourceProvider.getColor(R.color.colorDisabled),
                            canSetAsMainCard = false,
                            isDefaultCardVisible = true
                        )
                        // The expiry date is inserted into the status text, and a null date is
                        // replaced by an empty string.
                        CardStatus.EXPIRED -> CardStatusData(
                            statusText = resourceProvider.getFormattedStringWithArg(R.string.card_status_expired, card.expirationDate.orEmpty()),
                            statusColor = resourceProvider.getColor(R.color.colorRed),
                            textColor = resourceProvider.getColor(R.color.colorDisabled),
                            canSetAsMainCard = false,
                            isDefaultCardVisible = true
                        )
                        CardStatus.VERIFICATION -> CardStatusData(
                            statusText = resourceProvider.getString(R.string.card_status_verification),
                            statusColor = resourceProvider.getColor(R.color.colorBlack),
                            textColor = resourceProvider.getColor(R.color.colorDisabled),
                            canSetAsMainCard = false,
                            isDefaultCardVisible = false
                        )
                        // Any other status is shown as a usable card without a status label.
                        else -> CardStatusData(
                            statusText = null,
                            statusColor = resourceProvider.getColor(R.color.colorBlack),
                            textColor = resourceProvider.getColor(R.color.colorBlack),
                            canSetAsMainCard = true,
                            isDefaultCardVisible = false
                        )
                    }
                    // isMain is true only for the card whose id equals mainCreditCardId: with a
                    // main id of 7 and cards 5 and 7, only the second is marked main, and if no id
                    // matches, none is.
                    CardInfo(
                        id = card.id,
                        name = card.name,
                        statusData = statusData,
                        cardNumber = card.suffix,
                        cardExpirationDate = card.expirationDate,
                        cardBrand = card.type,
                        ownerFirstName = card.ownerFirstName,
                        ownerLastName = card.ownerLastName,
                        isMain = it.mainCreditCardId == card.id
                    )
                })
                // Assigning after the copy leaves currentState and paymentState holding the same
                // state value.
                paymentState.value = currentState
            }.addTo(disposables)
        }
    }
}
