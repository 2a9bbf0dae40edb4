package security

/**
 * The fragment's component is cast to this type to inject SecurityFragment.
 */
interface SecurityFragmentInjector {
    fun injectSecurityFragment(target: SecurityFragment?)
}
