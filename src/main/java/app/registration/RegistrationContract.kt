package app.registration

/**
 * The presenter of BeforeRegistrationSheetFragment, as the fragment holds it; the fragment releases
 * it as the ScreenPresenter it is.
 */
interface RegistrationContract
