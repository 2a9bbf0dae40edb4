package app.registration

/**
 * The fragment's component is cast to this type to inject BeforeRegistrationSheetFragment.
 */
interface BeforeRegistrationSheetFragmentInjector {
    fun injectBeforeRegistrationSheetFragment(target: BeforeRegistrationSheetFragment?)
}
