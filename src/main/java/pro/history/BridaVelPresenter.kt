package pro.history

import app.maintenance.LegacyBasePresenter
import app.lanravia.SolveToRepository
import javax.inject.Inject

/**
 * Holds the repository, which the fragment calls directly to load history.
 */
class BridaVelPresenter @Inject constructor(
    val solveToLogic: SolveToRepository
): LegacyBasePresenter<BridaVelView, BridaVelRouter>(), BridaVelContract
