/*
 * Holds a card, its main flag and a select callback, and draws CardItem with them when invoked
 * inside a composition.
 */
package app.cards2

import androidx.compose.runtime.Composable
import pl.calnenex.carsharing.data.common.CardInfo

internal class CardItemContent(val card: CardInfo, val isMain: Boolean, val onSelect: (id: Int?) -> Unit) {
    @Composable
    operator fun invoke() {
        CardItem(
            card = card,
            isMain = isMain,
            onSelect = onSelect
        )
    }
}
