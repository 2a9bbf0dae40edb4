package app.reservation5

/**
 * The fragment's component is cast to this type to inject CarReservationFragment.
 */
interface CarReservationFragmentInjector {
    fun injectCarReservationFragment(target: CarReservationFragment?)
}
