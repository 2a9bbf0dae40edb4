package cytador

/**
 * The fragment's component is cast to this type to inject CytaDorFragment.
 */
interface CytaDorFragmentInjector {
    fun injectCytaDorFragment(target: CytaDorFragment?)
}
