/*
 * Draws the header above the payment methods: a top gap, the user's name when showUserName is set,
 * a gap, a full-width divider, another gap, and the payment method title. The name is read from
 * the given state, and the spacing and colours come from dimension and colour resources.
 */
package app.cards2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.express.traficar.R

internal class UserHeaderItem(val showUserName: Boolean, val state: SwitchProfilePaymentState) {
    @Composable
    internal operator fun invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_24)))
        // When the name is hidden, the top gap and the gap below it render back to back, so the
        // divider moves up by the height of the name.
        if (showUserName) {
            ProfileNameHeader(state.userName)
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxlarge)))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.divider_large))
                .background(color = colorResource(R.color.colorDivider))
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxlarge)))
        // The title uses 14sp text at weight 600 with an 18sp line height, and its bottom padding
        // separates it from whatever is drawn after this header.
        Text(
            text = stringResource(R.string.payment_method_title),
            modifier =
                Modifier
                    .padding(bottom = dimensionResource(R.dimen.margin_24)),
            style = TextStyle(
                color = colorResource(id = R.color.neutral_09),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 18.sp
            )
        )
    }
}
