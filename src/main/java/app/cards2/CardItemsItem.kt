/*
 * Draws the card at a given list index with CardItem, followed by a small vertical gap, taking the
 * main flag from the card itself.
 */
package app.cards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import pl.calnenex.carsharing.data.common.CardInfo
import pl.express.traficar.R

internal class CardItemsItem(val cards: List<CardInfo>, val onSelect: (id: Int?) -> Unit) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must be within the list, since an out-of-range index throws.
        val card = cards[index]
        CardItem(
            card = card,
            isMain = card.isMain,
            onSelect = onSelect
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_smaller)))
    }
}
