package hotspot

/**
 * The fragment's component is cast to this type to inject HotSpotConfirmationFragment.
 */
interface HotSpotConfirmationFragmentInjector {
    fun injectHotSpotConfirmationFragment(target: HotSpotConfirmationFragment)
}
