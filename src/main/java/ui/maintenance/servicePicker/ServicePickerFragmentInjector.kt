package ui.maintenance.servicePicker

/**
 * The fragment's component is cast to this type to inject ServicePickerFragment.
 */
interface ServicePickerFragmentInjector {
    fun injectServicePickerFragment(target: ServicePickerFragment?)
}
