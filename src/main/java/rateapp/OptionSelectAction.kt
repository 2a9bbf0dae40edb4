/*
 * Click action for the positive option: submits a GOOD rating, which also makes the presenter show
 * the suggestion, then calls hide() on the negative option.
 */
package rateapp

import app.carsharing.support.hide
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.databinding.FragmentRateAppBinding

class OptionSelectAction(
    @JvmField val fragment: RateAppFragment,
    @JvmField val binding: FragmentRateAppBinding,
) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.submitRating(RateAppType.GOOD)
        binding.rateAppNegative.hide()
    }
}
