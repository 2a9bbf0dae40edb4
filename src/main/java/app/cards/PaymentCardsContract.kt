package app.cards

/**
 * The presenter of PaymentFragment, as the fragment holds it.
 */
interface PaymentCardsContract
