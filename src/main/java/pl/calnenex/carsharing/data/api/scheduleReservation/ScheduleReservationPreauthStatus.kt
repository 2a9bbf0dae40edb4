/*
 * Enumerates the three states a pre-authorized scheduled reservation can report.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

enum class ScheduleReservationPreauthStatus {
    NEW, CANCELED_DURING_PRE_AUTHORIZATION, SCHEDULED
}
