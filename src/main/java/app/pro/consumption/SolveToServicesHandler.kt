/*
 * Decides from a car's support services whether the rental screen may open. Only services in
 * progress count: none, or only relocations, open the screen. Any other in-progress service sends
 * the router to the relocation-required notice instead.
 */
package app.pro.consumption

import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceItem
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

class SolveToServicesHandler(
    private val presenter: RentalPresenter
) : (SolveToService) -> Unit {
    override fun invoke(carSupport: SolveToService) {
        val services: List<SolveToServiceItem> = carSupport.services
        val list = ArrayList<SolveToServiceItem>()
        for (service in services) {
            if (service.state ==SolveToServiceState.IN_PROGRESS) {
                list.add(service)
            }
        }
        // Example: two finished services and no service in progress leave the list empty, so the
        // screen opens at once.
        if (list.isEmpty()) {
            presenter.showRentalScreen()
        } else {
            // Only in-progress relocations let the rental screen open
            for (item in list) {
                // The first in-progress service that is not a relocation returns early, so
                // showRentalScreen is skipped. If no router is attached, nothing is shown.
                if (item.type != SolveToServiceType.RELOCATION) {
                    presenter.router?.showRelocationRequired()
                    return
                }
            }
            presenter.showRentalScreen()
        }
    }
}
