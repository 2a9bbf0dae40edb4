/*
 * Places the switch row in a full-size Surface, passing the state and change callback through
 * unchanged.
 */
package collective.invoice

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState

@Composable
fun CollectiveInvoiceSwitch(state: CollectiveInvoiceState, onChanged: (Boolean) -> Unit) {
	Surface(modifier = Modifier.fillMaxSize()) {
		SwitchRowLambda(state, onChanged)
	}
}
