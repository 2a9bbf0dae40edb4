/*
 * Callback chosen by kind. Kind 0 takes a ReservationSummary and has the MainPresenter's router
 * show it. Any other kind takes a Failure, ignores what it holds and calls showError on the
 * RadarPresenterImpl's view.
 */
package app.callbacks

import app.errormap.Failure
import app.listeners.RadarPresenterImpl
import pl.calnenex.carsharing.data.common.ReservationSummary
import pl.calnenex.carsharing.ui.main.MainPresenter

class SummaryCallbackLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val summary = o as ReservationSummary
                val t = target as MainPresenter
                t.router?.showSummary(summary)
            }
            else -> {
                o as Failure
                val t = target as RadarPresenterImpl
                t.view?.showError()
            }
        }
    }
}
