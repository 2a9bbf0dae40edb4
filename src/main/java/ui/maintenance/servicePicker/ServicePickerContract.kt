package ui.maintenance.servicePicker

/**
 * The presenter of ServicePickerFragment, as the fragment exposes it; callers reach its members through ServicePickerPresenter.
 */
interface ServicePickerContract
