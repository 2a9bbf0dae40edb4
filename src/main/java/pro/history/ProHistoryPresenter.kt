/*
 * Presenter for the history screen whose only addition is the repository, which the fragment calls
 * directly to load history.
 */
package pro.history

import app.maintenance.LegacyBasePresenter
import app.lanravia.SolveToRepository
import javax.inject.Inject

class ProHistoryPresenter @Inject constructor(
    val solveToLogic: SolveToRepository
): LegacyBasePresenter<ProHistoryView, ProHistoryRouter>(), ProHistoryContract
