/*
 * Positive rating click: submits GOOD through the dialog's presenter, then hides the negative
 * button so only the chosen answer remains.
 */
package app.soldevo

import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.databinding.DialogCarClosedBinding
import app.carsharing.support.hide

class RateGoodAction(
    private val dialog: CarClosedDialog,
    private val binding: DialogCarClosedBinding
) : () -> Unit {

    override fun invoke() {
        dialog.presenter.submitRating(RateAppType.GOOD)
        binding.rateAppNegative.hide()
    }
}
