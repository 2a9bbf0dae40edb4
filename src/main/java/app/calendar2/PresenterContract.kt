package app.calendar2

/**
 * The presenter of CalendarFragment, as the fragment exposes it; callers cast it back to CalendarPresenter.
 */
interface PresenterContract
