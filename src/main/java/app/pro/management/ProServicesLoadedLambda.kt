/*
 * Applies a loaded service list to the presenter. It copies the PIN data, stores the state of each
 * non-default service and writes its formatted discount into the matching view description. It
 * then has the presenter redraw its buttons from those stored states.
 */
package app.pro.management

import app.carsharing.support.formatDiscount
import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

class ProServicesLoadedLambda(val self: SolveToPresenter) : (SolveToService) -> Unit {

    override fun invoke(response: SolveToService) {
        self.pinAvailable = response.pinAvailable
        if (self.pinAvailable) {
            // A null or blank PIN counts as not set, and a null PIN is stored as empty text. When
            // no PIN is available, the previous PIN values are left unchanged.
            self.pinSet = response.transactionPin?.isNotBlank() ?: false
            self.transactionPin = response.transactionPin ?: ""
        }
        response.services.filter { it.type != SolveToServiceType.DEFAULT }.forEach {
            when (it.type) {
                SolveToServiceType.FUELING -> {
                    self.fuelingState = it.state
                    self.view?.setRefuelingDescription(formatDiscount(it.discount))
                }
                SolveToServiceType.CLEANING -> {
                    self.cleaningState = it.state
                    self.view?.setCleaningDescription(formatDiscount(it.discount))
                }
                SolveToServiceType.RELOCATION -> {
                    self.relocationState = it.state
                    self.view?.setRelocationDescription(formatDiscount(it.discount))
                }
                else -> Unit
            }
        }
        // Runs last so that updateButtons reads the states written above.
        self.updateButtons()
    }

}
