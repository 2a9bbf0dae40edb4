package app.errormap

/**
 * Failures tied to the session; Other is its only case here.
 */
sealed class SessionFailureCategory : Failure() {
    data object Other : SessionFailureCategory()
    data object UserHasNoSubject : SessionFailureCategory()
    /** The account has to fill in the user data form before it can go on. */
    data object FillDataRequired : SessionFailureCategory()
}
