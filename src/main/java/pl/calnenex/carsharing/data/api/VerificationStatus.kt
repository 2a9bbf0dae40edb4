/*
 * Three verification stages, from NOT_VERIFIED through VERIFYING to VERIFIED.
 */
package pl.calnenex.carsharing.data.api

enum class VerificationStatus {
    NOT_VERIFIED,
    VERIFYING,
    VERIFIED
}
