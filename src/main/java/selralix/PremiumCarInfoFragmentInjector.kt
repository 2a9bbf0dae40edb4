package selralix

/**
 * The fragment's component is cast to this type to inject PremiumCarInfoFragment.
 */
interface PremiumCarInfoFragmentInjector {
    fun injectPremiumCarInfoFragment(target: PremiumCarInfoFragment?)
}
