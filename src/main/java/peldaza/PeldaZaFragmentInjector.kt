package peldaza

/**
 * The fragment's component is cast to this type to inject PeldaZaFragment.
 */
interface PeldaZaFragmentInjector {
    fun injectPeldaZaFragment(target: PeldaZaFragment?)
}
