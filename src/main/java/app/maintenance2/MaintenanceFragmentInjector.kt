package app.maintenance2

/**
 * The fragment's component is cast to this type to inject MaintenanceFragment.
 */
interface MaintenanceFragmentInjector {
    fun injectMaintenanceFragment(target: MaintenanceFragment?)
}
