package sydabex

/**
 * The fragment's component is cast to this type to inject [FaultDialogFragment].
 */
interface FaultDialogFragmentInjector {
    fun injectFaultDialogFragment(target: FaultDialogFragment)
}
