package app.finalgrade

/**
 * The fragment's component is cast to this type to inject FinalGradeFragment.
 */
interface FinalGradeFragmentInjector {
    fun injectFinalGradeFragment(target: FinalGradeFragment?)
}
