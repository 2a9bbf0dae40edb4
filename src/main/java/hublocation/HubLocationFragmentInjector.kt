package hublocation

/**
 * The fragment's component is cast to this type to inject HubLocationFragment.
 */
interface HubLocationFragmentInjector {
    fun injectHubLocationFragment(target: HubLocationFragment?)
}
