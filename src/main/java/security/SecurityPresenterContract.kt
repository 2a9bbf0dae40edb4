package security

/**
 * The presenter of SecurityFragment, as the fragment holds it.
 */
interface SecurityPresenterContract
