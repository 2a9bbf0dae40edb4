package verification

/**
 * The presenter of DeviceVerificationFragment, as the fragment holds it.
 */
interface VerificationPresenter
