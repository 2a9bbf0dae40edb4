package solsalor

/**
 * The fragment's component is cast to this type to inject SolsaLorFragment.
 */
interface SolsaLorFragmentInjector {
    fun injectSolsaLorFragment(target: SolsaLorFragment?)
}
