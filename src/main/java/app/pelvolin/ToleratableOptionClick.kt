package app.pelvolin

import pl.calnenex.carsharing.data.common.PelvoLinOptionValue
import pl.calnenex.carsharing.databinding.DialogCarOpenedBinding

class ToleratableOptionClick(
    private val first: PelvoLinDialog,
    private val second: DialogCarOpenedBinding
) : () -> Unit {
    override fun invoke() {
        // Only the tolerable option stays visible while the submit is pending.
        first.hideViews(second.optionGood, second.optionBad)
        first.presenter.submitOption(PelvoLinOptionValue.TOLERABLE)
    }
}
