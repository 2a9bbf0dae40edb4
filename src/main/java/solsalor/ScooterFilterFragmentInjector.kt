package solsalor

/**
 * The fragment's component is cast to this type to inject ScooterFilterFragment.
 */
interface ScooterFilterFragmentInjector {
    fun injectScooterFilterFragment(target: ScooterFilterFragment?)
}
