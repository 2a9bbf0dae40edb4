package peldaza

/**
 * The hub map screen, as its listeners hold it.
 */
interface HubLocationMapFragmentContract {
    fun refreshMap()

    fun openReservationScreen()
}
