/*
 * Failure that HttpFailureMapper returns for the SECOND_RESERVATION_NOT_FOUND code; it carries no
 * data.
 */
package app.errormap

data object SecondReservationNotFound : Failure()
