package app.phoneverification

/**
 * The presenter of TwoFactorCodeFragment, as the fragment holds it; the fragment releases it as
 * the ScreenPresenter it is.
 */
interface TwoFactorContract
