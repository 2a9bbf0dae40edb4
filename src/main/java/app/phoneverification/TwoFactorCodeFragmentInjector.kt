package app.phoneverification

/**
 * The fragment's component is cast to this type to inject TwoFactorCodeFragment.
 */
interface TwoFactorCodeFragmentInjector {
    fun injectTwoFactorCodeFragment(target: TwoFactorCodeFragment?)
}
