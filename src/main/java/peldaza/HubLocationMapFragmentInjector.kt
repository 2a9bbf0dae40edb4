package peldaza

/**
 * The fragment's component is cast to this type to inject HubLocationMapFragment.
 */
interface HubLocationMapFragmentInjector {
    fun injectHubLocationMapFragment(target: HubLocationMapFragment?)
}
