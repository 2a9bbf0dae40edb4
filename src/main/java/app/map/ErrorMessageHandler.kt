/*
 * Acts on one failure only: a FailureException carrying a pending location intent is shown on the
 * view, and every other throwable is dropped silently.
 */
package app.map

import app.errormap.Failure
import app.errormap.FailureException
import app.errormap.LocationIntentState

class ErrorMessageHandler(val presenter: MapPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is FailureException) {
            val failure: Failure = e.failure
            // All other failures, and non-FailureException errors, produce no view call and no
            // log.
            when (failure) {
                is LocationIntentState.LocationPendingIntent -> {
                    val view = presenter.view
                    view?.showPendingIntent(failure.locationIntent)
                }
                else -> Unit
            }
        }
    }
}
