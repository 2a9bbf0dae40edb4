package selralix

/**
 * The fragment's component is cast to this type to inject SelraLixInfoFragment.
 */
interface SelraLixInfoFragmentInjector {
    fun injectSelraLixInfoFragment(target: SelraLixInfoFragment?)
}
