/*
 * Draws the part below the card list: a full-width divider and a gap when the state holds cards,
 * then the add-payment button wired to the given callback, then a bottom gap.
 */
package app.cards2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.express.traficar.R

internal class CardListSection(val state: SwitchProfilePaymentState, val cardListContent: () -> Unit) {
    @Composable
    operator fun invoke() {
        // With an empty card list the divider and its gap are skipped, so the button follows
        // directly after whatever is drawn before this section.
        if (state.cardInfoList.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.divider_large))
                    .background(color = colorResource(R.color.colorDivider))
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        }

        AddPaymentButton(cardListContent)

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_24)))
    }
}
