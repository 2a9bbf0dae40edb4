/*
 * Names four trip states: accepted, rejected, cancelled, or awaiting acceptance.
 */
package pl.calnenex.carsharing.data.api.zendaVex

enum class TripStatus {
	ACCEPTED,
	REJECTED,
	CANCELLED,
	AWAITING_ACCEPTANCE
}
