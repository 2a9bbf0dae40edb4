package app.profile

/**
 * The presenter of ProfileFragment, as the fragment holds it.
 */
interface ProfilePresenterContract
