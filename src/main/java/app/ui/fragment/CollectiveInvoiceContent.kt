/*
 * Lays out the collective-invoice prompt as a padded, full-screen column. An inner weighted column
 * centres the icon, header and description in the space above a bottom row of two buttons. The
 * skip button wraps the DismissCallback in ActionClickHandler with kind 0. The turn-on button
 * wraps the DeferredPresenterAction in TurnOnClickHandler. Each handler is remembered against its
 * callback.
 */
package app.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import ui.button.ButtonVariant
import ui.button.Button
import app.callbacks.DeferredPresenterAction
import pl.express.traficar.R

@Composable
fun CollectiveInvoiceContent(
    onSkipClicked: DismissCallback,
    onConfirmClickedClicked: DeferredPresenterAction
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(dimensionResource(R.dimen.margin_24))) {
        // weight(1f) gives this column all the height that the button row does not use. Vertical
        // centring therefore places the content in the middle of that remaining area, not in the
        // middle of the whole screen.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment =  Alignment.CenterHorizontally) {

            Image(
                painter = painterResource(R.drawable.ic_collective_invoice),
                contentDescription = stringResource(R.string.collective_invoice_icon),
                modifier = Modifier.wrapContentSize()
            )

            // The 48 top padding sets the header apart from the icon.
            Text(
                text = stringResource(R.string.collective_invoice_header),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_48)),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.colorBlack),
                    fontSize = 24.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.font_medium))
                )
            )

            // A lineHeight of 16.8sp is 1.4 times the 12sp font size.
            Text(
                text = stringResource(R.string.collective_invoice_description),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.padding_24),
                    bottom = dimensionResource(R.dimen.padding_default)
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.neutral_05),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.8.sp
                )
            )

        }

        // fillMaxWidth followed by wrapContentWidth gives the row the column's full width. The
        // buttons keep their own measured width and sit centred within it.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally)) {
            val skipText = stringResource(R.string.action_skip)
            // The handler is rebuilt only when a different DismissCallback is passed, so
            // recomposition reuses one handler per callback instance. Kind 0 makes
            // ActionClickHandler cast the target back to DismissCallback and invoke it.
            val onSkipClick = remember(onSkipClicked) { ActionClickHandler(onSkipClicked, 0) }
            Button(onClick = onSkipClick, text = skipText, variant = ButtonVariant.OutlinePrimary)
            // This handler is likewise rebuilt only when the DeferredPresenterAction instance
            // changes. A click calls that action with no arguments.
            val onTurnOnClick = remember(onConfirmClickedClicked) { TurnOnClickHandler(onConfirmClickedClicked) }
            // No variant is passed, so this button uses the Button default.
            Button(onClick = onTurnOnClick,
                text = stringResource(R.string.collective_invoice_turn_on))
        }
    }
}
