/*
 * Holds the collective invoice state and copies every assignment into a LiveData that the Compose
 * screen observes.
 */
package collective.invoice

import androidx.lifecycle.MutableLiveData
import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState
import pl.calnenex.carsharing.util.api.invoice.InvoiceRequestImpl

class CollectiveInvoicePresenter @Inject constructor(
	val invoiceRequest: InvoiceRequestImpl
) : ScreenPresenter<ICollectiveInvoiceView, Any>() {

	val stateLiveData = MutableLiveData<CollectiveInvoiceState>()

	var state: CollectiveInvoiceState = CollectiveInvoiceState(false)
		set(value) {
			field = value
			stateLiveData.value = value
		}

	init {
		// The property initializer bypasses the setter, so the first value is published here.
		stateLiveData.value = state
	}
}
