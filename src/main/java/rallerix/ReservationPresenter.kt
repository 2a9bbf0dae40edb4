package rallerix

/**
 * The presenter of VehicleReservationListFragment, as the fragment hands it out.
 */
interface ReservationPresenter
