package app.di

import presentation.MvpFragmentView

/**
 * Router of a business ride reservation's details screen: told when the reservation shown was
 * cancelled.
 */
interface PassengerActionsListener : MvpFragmentView {
    fun onReservationCanceled()
}
