package confirmation

/**
 * The fragment's component is cast to this type to inject FillDataConfirmationFragment.
 */
interface FillDataConfirmationFragmentInjector {
    fun injectFillDataConfirmationFragment(target: FillDataConfirmationFragment?)
}
