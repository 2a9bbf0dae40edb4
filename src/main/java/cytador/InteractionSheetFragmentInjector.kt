package cytador

/**
 * The fragment's component is cast to this type to inject InteractionSheetFragment.
 */
interface InteractionSheetFragmentInjector {
    fun injectInteractionSheetFragment(target: InteractionSheetFragment?)
}
