package app.browser

/**
 * The fragment's component is cast to this type to inject BrowserFragment.
 */
interface BrowserFragmentInjector {
    fun injectBrowserFragment(target: BrowserFragment?)
}
