/*
 * Draws the add-payment button and passes the stored click callback through.
 */
package app.cards2

import androidx.compose.runtime.Composable

internal class CardListScreenWrapper(val cardList: () -> Unit) {
    @Composable
    operator fun invoke() {
        AddPaymentButton(cardList)
    }
}
