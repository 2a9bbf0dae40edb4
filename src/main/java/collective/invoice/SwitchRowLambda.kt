/*
 * Lays out the collective invoice setting: a bold label and a switch pushed to opposite ends of
 * one row, with a small centered tooltip below, inside a padded full-size column. The switch shows
 * the declared flag and is disabled when the invoice is not available to the user.
 */
package collective.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState
import pl.express.traficar.R

@Composable
fun SwitchRowLambda(state: CollectiveInvoiceState, onChanged: (Boolean) -> Unit) {
	Column(modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.margin_24))) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Fixed color and weight 600 instead of theme values; the line height is 1.25 times
			// the font size (17.5 / 14), as in the tooltip (12.5 / 10).
			Text(
				stringResource(R.string.collective_invoice_switch_label),
				style = TextStyle(
					color = Color(0xFF0E1525),
					fontSize = 14.sp,
					fontWeight = FontWeight(600),
					lineHeight = 17.5.sp
				)
			)
			// The checked value comes only from the state, and a tap just forwards the requested
			// value to onChanged, so the switch moves only after new state is published.
			Switch(
				checked = state.isCollectiveInvoiceDeclared,
				onCheckedChange = { onChanged(it) },
				enabled = state.isCollectiveInvoiceAvailableToUser
			)
		}

		// The top padding separates the tooltip from the row; centering applies to the lines
		// inside the text's own width.
		Text(
			stringResource(R.string.collective_invoice_switch_tooltip),
			modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_16)),
			style = TextStyle(
				color = Color(0xFFADB0B8),
				fontSize = 10.sp,
				fontWeight = FontWeight(600),
				textAlign = TextAlign.Center,
				lineHeight = 12.5.sp
			)
		)
	}
}
