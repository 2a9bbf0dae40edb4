package pl.calnenex.carsharing.data.api.registration

/**
 * The status of a payment card.
 */
enum class CardStatus{
ACTIVE,

BLOCKED,

REMOVED,

NOT_ACTIVE,

NOT_WORKING,

NO_CREDIT_CARD,

/**
 * Card whose 3-D Secure authentication has not yet completed.
 */
PROCESSING_3D_SECURE;

    /**
     * The names the profile switch's card list uses for these statuses.
     */
    companion object {
        @JvmField
        val INACTIVE = NOT_ACTIVE

        @JvmField
        val EXPIRED = NOT_WORKING

        @JvmField
        val VERIFICATION = PROCESSING_3D_SECURE
    }
}
