package app.cards

/**
 * The presenter of PaymentFragment, as the fragment holds it.
 */
interface PaymentCardsContract {
    /**
     * The company invoice e-mail of the business account has arrived.
     */
    fun onCompanyEmail(email: String)
}
