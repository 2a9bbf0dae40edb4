/*
 * Click handler for the tolerable option: hides the clean and very-dirty options, leaving only
 * this one visible, then has the presenter submit TOLERABLE.
 */
package app.pelvolin

import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.calnenex.carsharing.databinding.DialogCarOpenedBinding

class ToleratableOptionClick(
    private val first: CleanSurveyDialog,
    private val second: DialogCarOpenedBinding
) : () -> Unit {
    override fun invoke() {
        first.hideViews(second.optionGood, second.optionBad)
        first.presenter.submitOption(CleanSurveyOptionValue.TOLERABLE)
    }
}
