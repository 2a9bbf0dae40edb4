/*
 * Handles a car-support response for the warning screen. It records whether a transaction PIN
 * exists. For each fueling or cleaning service it shows the discount subtitle while the service is
 * in progress and passes null otherwise, which hides that row. Entries are handled in order, so a
 * later entry of the same type overrides an earlier one.
 */
package pro.lorvadex

import app.carsharing.support.AmountChecker
import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R

class ProServiceUpdateHandler(private val presenter: ProWarningPresenter) : (SolveToService) -> Unit {
    override fun invoke(solveToService: SolveToService) {
        // A null or empty PIN sets the flag to false.
        presenter.hasTransactionPin = !solveToService.transactionPin.isNullOrEmpty()
        solveToService.services.forEach { service ->
            val inProgress = service.state == SolveToServiceState.IN_PROGRESS
            when (service.type) {
                SolveToServiceType.FUELING -> presenter.view?.showRefuelingStatus(
                    if (inProgress) presenter.resourceProvider.getFormattedString(
                        R.string.pro_management_action_subtitle,
                        AmountChecker.formatDiscount(service.discount)
                    ) else null
                )
                SolveToServiceType.CLEANING -> presenter.view?.showCleaningStatus(
                    if (inProgress) presenter.resourceProvider.getFormattedString(
                        R.string.pro_management_action_subtitle,
                        AmountChecker.formatDiscount(service.discount)
                    ) else null
                )
                else -> Unit
            }
        }
    }
}
