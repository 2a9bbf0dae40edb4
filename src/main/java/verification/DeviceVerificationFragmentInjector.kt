package verification

/**
 * The fragment's component is cast to this type to inject DeviceVerificationFragment.
 */
interface DeviceVerificationFragmentInjector {
    fun injectDeviceVerificationFragment(target: DeviceVerificationFragment?)
}
