/*
 * Toggles one survey option in place. The entry at position is swapped for a copy whose isSelected
 * follows the DateRangeAction's enabled flag, then the whole list is shown again.
 */
package hilt.fragment.view

import app.zendavex.DateRangeAction
import app.zendavex.ListEvent

class OptionTypeChangedLambda(private val fragment: RateAppSurveyFragment) : (ListEvent, Int) -> Unit {
    override fun invoke(type: ListEvent, position: Int) {
        val presenter = fragment.presenter
        val checkedType = type as DateRangeAction
        val options = presenter.options
        val updated = options[position].copy(isSelected = checkedType.enabled)
        options.removeAt(position)
        options.add(position, updated)
        presenter.view?.showOptions(options)
    }
}
