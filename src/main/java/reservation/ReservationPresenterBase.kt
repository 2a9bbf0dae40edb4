package reservation

/**
 * The presenter of the reservation sheet (CarReservationFragment), as the sheet is injected with
 * it; the sheet reaches its members as the [ReservationPresenter] it is.
 */
interface ReservationPresenterBase
