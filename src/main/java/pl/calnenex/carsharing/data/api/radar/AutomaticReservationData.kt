/*
 * Pairs an automatic-reservation flag with a required package type string.
 */
package pl.calnenex.carsharing.data.api.radar

class AutomaticReservationData(
        val isAutomaticReservation: Boolean,
        val packageType: String
)
