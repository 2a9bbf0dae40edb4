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
PROCESSING_3D_SECURE
}
