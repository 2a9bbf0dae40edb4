package sydabex

/**
 * The fragment's component is cast to this type to inject [SydaBexFragment].
 */
interface SydaBexFragmentInjector {
    fun injectSydaBexFragment(target: SydaBexFragment)
}
