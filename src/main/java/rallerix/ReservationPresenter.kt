package rallerix

/**
 * The presenter of RalleRixListFragment, as the fragment hands it out.
 */
interface ReservationPresenter
