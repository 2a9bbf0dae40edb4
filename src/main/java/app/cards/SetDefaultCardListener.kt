/*
 * Dialog button handler that makes the given card the default, then dismisses the dialog. It
 * converts the card id to Int and branches on presenter state. Without pendingRefresh it calls
 * setDefaultCard and adds the result to presenter.disposables. With pendingRefresh it calls
 * setDefaultCardForAccountType with subjectId, or with selectedSubjectId when useAltSubject is
 * set.
 */
package app.cards

import pl.calnenex.carsharing.data.api.registration.Card
import rx.RxUtils
import app.packages.ui.ActionHandler
import app.maintenance.ScreenView2

class SetDefaultCardListener(private val owner: PaymentFragment, private val card: Card) : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: android.content.DialogInterface, i: Int) {
        val presenter = this.owner.presenter as PaymentCardsPresenter
        val cardId = this.card.id
        val id = cardId?.toInt()

        if (id != null) {
            if (!presenter.pendingRefresh) {
                // The lambda reads pendingRefresh when it runs, not when it is built, so it passes
                // whatever value holds at that time.
                val reloadTask: () -> Unit = { presenter.loadCards(presenter.pendingRefresh) }
                val errorCallback = ActionHandler(1, presenter)
                RxUtils.addTo(presenter.paymentsRequest.setDefaultCard(id, presenter.view as ScreenView2?, reloadTask, errorCallback), presenter.disposables)
            } else if (!presenter.useAltSubject) {
                val subjectId = presenter.subjectId
                val subjectIdInt = subjectId?.toInt()
                if (subjectIdInt != null) {
                    presenter.paymentsRequest.setDefaultCardForAccountType(id, subjectIdInt, presenter.view as ScreenView2?, ReloadCardsAction(presenter), SetDefaultErrorHandler(presenter))
                }
            } else {
                val selectedSubjectId = presenter.selectedSubjectId
                val subjectIdInt = selectedSubjectId?.toInt()
                if (subjectIdInt != null) {
                    presenter.paymentsRequest.setDefaultCardForAccountType(id, subjectIdInt, presenter.view as ScreenView2?, ReloadCardsAction(presenter), SetDefaultErrorHandler(presenter))
                }
            }
        }
        // Dismissal runs on every path, including a null card id or a null subject id, where no
        // request is sent.
        di.dismiss()
    }
}
