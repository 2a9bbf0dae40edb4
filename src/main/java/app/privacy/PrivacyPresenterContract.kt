package app.privacy

/**
 * The presenter of PrivacyFragment, as the fragment holds it.
 */
interface PrivacyPresenterContract
