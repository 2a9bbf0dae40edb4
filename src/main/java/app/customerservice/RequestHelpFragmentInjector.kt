package app.customerservice

/**
 * The fragment's component is cast to this type to inject RequestHelpFragment.
 */
interface RequestHelpFragmentInjector {
    fun injectRequestHelpFragment(target: RequestHelpFragment?)
}
