package app.navigation.clicks

/**
 * The presenter of NavigationFragment, as the fragment holds it.
 */
interface NavigationContract
