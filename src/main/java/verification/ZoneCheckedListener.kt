package verification

import carfilter.FilterFragment

/**
 * Switch listener of the filter sheet: kind 1 is the zone switch, any other kind the special
 * parkings switch. The choice goes into the filter model being edited; with the default model
 * (none stored) toggling changes nothing.
 */
class ZoneCheckedListener(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val model = (target as FilterFragment).mPresenter.currentModel ?: return
        when (kind) {
            1 -> model.isZone = isChecked
            else -> model.isSpecialParkings = isChecked
        }
    }
}
