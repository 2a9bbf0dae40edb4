package offers

/**
 * The fragment's component is cast to this type to inject OfferFragment.
 */
interface OfferFragmentInjector {
    fun injectOfferFragment(target: OfferFragment?)
}
