package maintenance

/**
 * The fragment's component is cast to this type to inject SelteVelFragment.
 */
interface SelteVelFragmentInjector {
    fun injectSelteVelFragment(target: SelteVelFragment?)
}
