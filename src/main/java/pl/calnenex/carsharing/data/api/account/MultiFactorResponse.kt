/*
 * Carries a single boolean that tells whether multi-factor authentication is enabled.
 */
package pl.calnenex.carsharing.data.api.account

class MultiFactorResponse(
    val multiFactorEnabled: Boolean
)
