/*
 * Lists sixteen string constants naming error conditions, such as a missing user or car, credit
 * card problems, reservation conflicts, validation and forbidden access; each value spells its own
 * constant name exactly.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

/**
 * Because these are const val members of an object, the values are compile-time constants, so they
 * can appear in annotations and when branches and are inlined where they are used.
 */
object ErrorCode {
    const val USER_NOT_FOUND: String = "USER_NOT_FOUND"
    const val USER_ALREADY_HAS_RESERVATION: String = "USER_ALREADY_HAS_RESERVATION"
    const val CAR_NOT_FOUND: String = "CAR_NOT_FOUND"
    const val NO_CREDIT_CARD_PROVIDED: String = "NO_CREDIT_CARD_PROVIDED"
    const val CREDIT_CARD_NOT_ACTIVE: String = "CREDIT_CARD_NOT_ACTIVE"
    const val CREDIT_CARD_EXPIRED: String = "CREDIT_CARD_EXPIRED"
    const val NO_DRIVING_LICENSE_PROVIDED: String = "NO_DRIVING_LICENSE_PROVIDED"
    const val COMMUNICATION_WITH_RMS_ERROR: String = "COMMUNICATION_WITH_RMS_ERROR"
    const val RMS_LOGIN_LOCKED: String = "RMS_LOGIN_LOCKED"
    const val SCHEDULED_RESERVATION_ALREADY_USED: String = "SCHEDULED_RESERVATION_ALREADY_USED"
    const val RESERVATION_ALREADY_SCHEDULED: String = "RESERVATION_ALREADY_SCHEDULED"
    const val CAR_NOT_AVAILABLE: String = "CAR_NOT_AVAILABLE"
    const val RESERVATION_CONFLICT_DETECTED: String = "RESERVATION_CONFLICT_DETECTED"
    const val WRONG_USER_STATUS: String = "WRONG_USER_STATUS"
    const val VALIDATION_ERROR: String = "VALIDATION_ERROR"
    const val FORBIDDEN: String = "FORBIDDEN"
}
