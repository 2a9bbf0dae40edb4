/*
 * Presenter contract for the day screen: add and item-click handlers.
 */
package renveno.calendar

import presentation.MvpFragmentView
import presentation.MvpPresenter

interface CalendarDetailsPresenter : MvpPresenter<CalendarDetailsView, MvpFragmentView> {
    fun onAddClicked()
    fun onItemClicked(position: Int)
}
