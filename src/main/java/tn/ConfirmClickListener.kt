package tn

/**
 * The confirm button of AutomaticReservationFragment: ActionClickListener with action 0 saves the
 * automatic reservation settings.
 */
typealias ConfirmClickListener = ActionClickListener
