package app.address

/**
 * The fragment's component is cast to this type to inject FillDataFragment.
 */
interface FillDataFragmentInjector {
    fun injectFillDataFragment(target: FillDataFragment?)
}
