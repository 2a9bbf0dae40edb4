package tn

/**
 * The presenter of AutomaticReservationFragment, as the fragment holds it.
 */
interface AutomaticReservationContract
