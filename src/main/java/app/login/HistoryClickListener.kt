/*
 * One click handler shared by three screens, picked by the tag given at construction. The owner is
 * cast to the fragment matching that tag, so a mismatched pair throws ClassCastException on click.
 * Tag 0 shows login details, tag 1 logs and leaves the reservation screen, and any other tag sends
 * a final grade summary from the history screen.
 */
package app.login

import android.view.View
import app.maintenance.BaseScreenFragment
import app.navigation.ReservationEvent
import app.ui.history.HistoryFragment
import app.ui.history.HistoryPresenter
import app.ui.history.HistoryView
import tn.AutomaticReservationFragment
import tn.AutomaticReservationPresenter
import pl.calnenex.carsharing.data.main.FinalGradeItem

class HistoryClickListener(private val owner: BaseScreenFragment, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val presenter = (owner as LoginFragment).presenter as LoginPresenter
                // Details open only once cryptoUtils holds a non-null value; otherwise the click
                // is ignored.
                if (presenter.cryptoUtils.value != null) {
                    presenter.view?.onShowDetails()
                }
            }
            1 -> {
                val presenter = (owner as AutomaticReservationFragment).mPresenter as AutomaticReservationPresenter
                // An edit finishes the radar activity through a router that may be absent, while a
                // new reservation goes back through radarLogic instead.
                if (presenter.isEdit) {
                    presenter.analyticsManager.logReservationEdited()
                    presenter.router?.finishRadarActivity()
                } else {
                    presenter.analyticsManager.logReservationCreated()
                    presenter.radarLogic.onBackPressed()
                }
            }
            else -> {
                val presenter = (owner as HistoryFragment).mPresenter as HistoryPresenter
                // Stays null when no history is loaded, so navigation still happens, carrying a
                // null grade.
                var finalGrade: FinalGradeItem? = null
                val history = presenter.history
                if (history != null) {
                    // Totals come from the loaded history and the eco rating from the presenter
                    // itself.
                    finalGrade = FinalGradeItem(
                        history.totalAmount,
                        history.totalMinutes,
                        history.totalKm,
                        presenter.ecoRating,
                    )
                }
                val view2 = presenter.view as HistoryView?
                view2?.navigate(ReservationEvent.FinalGradeLoaded(finalGrade))
            }
        }
    }
}
