/*
 * Click handler for the very-dirty option: hides the tolerable and clean options, leaving only
 * this one visible, then has the presenter submit VERY_DIRTY.
 */
package app.pelvolin

import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue
import pl.calnenex.carsharing.databinding.DialogCarOpenedBinding

class VeryDirtyOptionClick(
    private val first: CleanSurveyDialog,
    private val second: DialogCarOpenedBinding
) : () -> Unit {
    override fun invoke() {
        first.hideViews(second.optionEnough, second.optionGood)
        first.presenter.submitOption(CleanSurveyOptionValue.VERY_DIRTY)
    }
}
