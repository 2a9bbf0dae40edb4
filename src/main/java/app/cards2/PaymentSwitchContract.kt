package app.cards2

/**
 * The presenter of SwitchProfilePaymentFragment, as the screen's base holds it.
 */
interface PaymentSwitchContract {

    /** Lets go of the view and drops the calls still running for it. */
    fun detachView()
}
