package pl.calnenex.carsharing.data.main

/**
 * Which view the payment screen of [SwitchProfilePaymentState] shows.
 */
enum class Screen {
    /** The user's payment cards. */
    PAYMENTS,

    /** A failed payment, with its message and a retry. */
    PAYMENT_ERROR,

    /** A scheduled ride that could not be booked, with a retry. */
    SCHEDULE_RIDE_ERROR,

    /** Adding a new payment card. */
    NEW_PAYMENT_CARD
}
