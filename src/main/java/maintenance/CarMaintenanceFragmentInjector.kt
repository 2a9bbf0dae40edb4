package maintenance

/**
 * The fragment's component is cast to this type to inject CarMaintenanceFragment.
 */
interface CarMaintenanceFragmentInjector {
    fun injectCarMaintenanceFragment(target: CarMaintenanceFragment?)
}
