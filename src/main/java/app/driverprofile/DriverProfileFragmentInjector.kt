package app.driverprofile

/**
 * The fragment's component is cast to this type to inject DriverProfileFragment.
 */
interface DriverProfileFragmentInjector {
    fun injectDriverProfileFragment(target: DriverProfileFragment)
}
