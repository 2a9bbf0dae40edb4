package app.reservation

/**
 * The presenter of SecondReservationFragment, as the fragment exposes it; the fragment reaches the
 * presenter's own members through its injected ReservationPresenter.
 */
interface ReservationPresenterContract
