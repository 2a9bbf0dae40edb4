package renveno.calendar

import presentation.MvpPresenter

interface CalendarDetailsPresenter : MvpPresenter<CalendarDetailsView, Any> {
    /**
     * Selects no existing reservation before notifying the view.
     */
    fun onAddClicked()
    /**
     * position must be a valid index into the last emitted reservation list.
     */
    fun onItemClicked(position: Int)
}
