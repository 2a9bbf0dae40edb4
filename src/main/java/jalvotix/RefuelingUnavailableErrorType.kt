package jalvotix

/**
 * Why a payment-blocked dialog (RefuelingUnavailableDialog) is shown; passed to it as a Serializable argument.
 */
enum class RefuelingUnavailableErrorType {
    /** The card authorisation failed. */
    FAILED_AUTH,

    /** The reservation's pre-authorisation failed; the dialog offers a retry. */
    FAILED_PREAUTH,

    /** A pre-authorisation is still being verified. */
    WAITING_FOR_PREAUTH_VERIFICATION,

    /** Any other payment error. */
    OTHER
}
