/*
 * Declares the display calls for a card list screen, on top of ScreenView2, and redeclares its
 * empty-state and loading calls.
 */
package app.cards

import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.common.CardInfo
import app.maintenance.ScreenView2

interface CardListView : ScreenView2 {
    fun showAccountType(accountType: Int)

    fun showCard(card: Card)

    fun showCardError()

    fun showCards(cards: List<CardInfo>)

    override fun showEmptyState()

    override fun showLoading()
}
