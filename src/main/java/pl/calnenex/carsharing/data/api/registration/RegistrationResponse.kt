/*
 * Pairs the registered card with its verification transfer URL.
 */
package pl.calnenex.carsharing.data.api.registration

data class RegistrationResponse(
        val registeredCard: Card,
        val verificationTransferUrl: String
)
