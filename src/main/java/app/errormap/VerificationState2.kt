/*
 * Sealed Failure subtype whose only case marks a pending verification.
 */
package app.errormap

sealed class VerificationState2: Failure() {
    object VerificationPending: VerificationState2()
}
