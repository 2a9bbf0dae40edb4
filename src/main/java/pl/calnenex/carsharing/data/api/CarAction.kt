/*
 * Car-related account steps, with NONE marking that no step is pending.
 */
package pl.calnenex.carsharing.data.api

enum class CarAction {
    FILL_SUBJECT_DATA,
    INSERT_CREDIT_CARD,
    VERIFY_ACCOUNT,
    FILL_DRIVING_DATA,
    UPLOAD_DRIVING_LICENSE_PHOTO,
    WAITING_FOR_VERIFICATION,
    NONE
}
