/*
 * Presenter injected with repository, resources, reservation and account services; three are
 * public so the callback classes can reach them.
 */
package app.pro

import account.AccountService2
import app.maintenance.LegacyBasePresenter
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject

class SolveToPresenter
@Inject constructor(
    val programSolveToLogic: SolveToRepository,
    val resourceProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    private val accountLogic: AccountService2
) : LegacyBasePresenter<ProProgramView, ProRegulationView>(), SolveToActions {

    // Read once at construction, so a later token change is not seen.
    val accountId = accountLogic.getAccessToken()
    var pending = false
}
