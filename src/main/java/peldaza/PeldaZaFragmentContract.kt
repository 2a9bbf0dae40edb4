package peldaza

/**
 * The hub map screen, as its listeners hold it.
 */
interface PeldaZaFragmentContract {
    fun refreshMap()

    fun openReservationScreen()
}
