package app.pro.consumption

/**
 * The fragment's component is cast to this type to inject CarRentalFragment.
 */
interface CarRentalFragmentInjector {
    fun injectCarRentalFragment(target: CarRentalFragment?)
}
