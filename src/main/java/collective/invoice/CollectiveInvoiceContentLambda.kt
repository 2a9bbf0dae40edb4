/*
 * Renders the invoice switch only once the observed state is non-null. Switching on while not yet
 * declared updates the presenter state directly; any other toggle asks the view for the turn-off
 * confirmation.
 */
package collective.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState

@Composable
fun CreateCompanyFirstStepFragment.CollectiveInvoiceContentLambda(stateLiveData: State<CollectiveInvoiceState?>) {
	stateLiveData.value?.let { collectiveInvoiceState: CollectiveInvoiceState ->
		CollectiveInvoiceSwitch(
			state = collectiveInvoiceState
		) { isChecked: Boolean ->
			if (isChecked && mPresenter.state.isCollectiveInvoiceDeclared.not()) {
				mPresenter.state = mPresenter.state.copy(isCollectiveInvoiceDeclared = true)
			} else {
				// Reached when switching off, and also when switching on while already declared.
				mPresenter.view?.showTurnOffDialog()
			}
		}
	}
}
