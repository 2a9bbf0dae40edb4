/*
 * Holds the join repository and whether the join still has to run.
 */
package app.solveto

import app.maintenance.BasePresenter
import app.lanravia.SolveToRepository
import javax.inject.Inject

class SolveToPresenter @Inject constructor(
    val solveToLogic: SolveToRepository
) : BasePresenter<SolveToView, ProceedCallback>() {

    /**
     * This starts true and is cleared on the first OK tap.
     */
    var needsLoad: Boolean = true
}
