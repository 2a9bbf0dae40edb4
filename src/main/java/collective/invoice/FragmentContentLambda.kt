/*
 * Turns the presenter's LiveData into Compose State, seeded with its current value so the first
 * composition already has data, and renders the invoice content inside the pricing theme.
 */
package collective.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState
import pricing.PricingContainer

@Composable
fun CreateCompanyFirstStepFragment.FragmentContentLambda() {
	val stateLiveData: State<CollectiveInvoiceState?> = mPresenter.stateLiveData.asFlow().collectAsState(mPresenter.stateLiveData.value)

	PricingContainer.ThemedContent {
		CollectiveInvoiceContentLambda(stateLiveData)
	}
}
