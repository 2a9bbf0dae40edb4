/*
 * Failure callback for two screens: case 0 re-enables the privacy switches disabled during loading
 * and logs the failure, and any other case shows a generic error warning on the history
 * presenter's view.
 */
package app.privacy

import app.errormap.Failure
import logging.Logger
import pl.express.traficar.R
import pro.history.ProHistoryPresenter

// caseIndex selects which presenter the failure is reported to
class PrivacyLoadHandler(
    val target: Any,
    val caseIndex: Int
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        when (caseIndex) {
            0 -> {
                (target as PrivacyPresenter).view?.enableSwitches()
                Logger.log("getPrivacyModel error: " + failure)
            }
            else -> {
                (target as ProHistoryPresenter).view?.showWarningRes(R.string.error_something_went_wrong)
            }
        }
    }
}
