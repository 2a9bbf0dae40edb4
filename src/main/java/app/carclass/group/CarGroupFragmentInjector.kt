package app.carclass.group

/**
 * The fragment's component is cast to this type to inject CarGroupFragment.
 */
interface CarGroupFragmentInjector {
    fun injectCarGroupFragment(target: CarGroupFragment?)
}
