/*
 * Four payment states; Gson matches each JSON value to a constant by name.
 */
package pl.calnenex.carsharing.data.api.payments

enum class PaymentStatus {
    IN_PROGRESS,
    PROCESSING,
    NOT_PAID,
    PAID
}
