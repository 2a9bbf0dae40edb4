package pl.calnenex.carsharing.data.api.account

/**
 * Enumerates the profile actions, with NONE as the value for no action.
 */
enum class ProfileAction {
    FILL_SUBJECT_DATA,
    VERIFY_ACCOUNT,
    UPLOAD_DRIVING_LICENSE_PHOTO,
    INSERT_CREDIT_CARD,
    NONE
}
