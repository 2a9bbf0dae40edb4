/*
 * Handles a click in the additional-jobs list: casts the event to an additional-job action and
 * sends a service-selection event, built from that item's type, through the presenter's view.
 */
package ui.maintenance.servicePicker

import app.zendavex.OrderAction
import app.zendavex.ListEvent
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class AdditionalItemSelectHandler(
    private val fragment: ServicePickerFragment
): Function2<ListEvent, Int, Unit> {
    override fun invoke(event: ListEvent, position: Int) {
        val presenter = fragment.presenter
        val action = event as OrderAction.AdditionalJobAction
        presenter.view?.sendEvent(
            MaintenanceEvent.SelectService(action.additionalItem.type),
        )
    }
}
