/*
 * Handles a newly loaded history page by appending it to the presenter's stored list, advancing
 * the page counter and showing the whole combined list again.
 */
package app.ui.history

import pl.calnenex.carsharing.data.main.HistoryItem

class ReservationsAppender(
    private val presenter: HistoryPresenter,
) : (List<HistoryItem>) -> Unit {

    override fun invoke(reservations: List<HistoryItem>) {
        val newList: MutableList<HistoryItem>? = presenter.history?.reservations?.toMutableList()
        newList?.addAll(reservations)
        presenter.history?.reservations = newList ?: mutableListOf()
        // The page counts as loaded even when it brought no items.
        presenter.pageNumber++
        presenter.view?.showReservations(reservations = newList.orEmpty())
    }
}
