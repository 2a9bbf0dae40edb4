package app.cards2

/**
 * The fragment's component is cast to this type to inject SwitchProfilePaymentFragment.
 */
interface SwitchProfilePaymentFragmentInjector {
    fun injectSwitchProfilePaymentFragment(target: SwitchProfilePaymentFragment?)
}
