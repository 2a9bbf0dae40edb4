/*
 * Three preauthorization states, with no counterpart to the IN_PROGRESS value in PaymentStatus.
 */
package pl.calnenex.carsharing.data.api.payments

enum class PreauthStatus {
    PAID,
    NOT_PAID,
    PROCESSING
}
