package ui.vehiclespot

/**
 * The fragment's component is cast to this type to inject VehicleSpotFragment.
 */
interface VehicleSpotFragmentInjector {
    fun injectVehicleSpotFragment(target: VehicleSpotFragment?)
}
