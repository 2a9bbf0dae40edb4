package carsharing.ui.caropened

/**
 * The presenter of CarOpenedFragment, as the fragment holds it.
 */
interface CarOpenedContract
