/*
 * Click action for the negative option: submits a BAD rating through the fragment's presenter,
 * then calls hide() on the positive option.
 */
package rateapp

import app.carsharing.support.hide
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.databinding.FragmentRateAppBinding

class BadRatingAction(
    @JvmField val fragment: RateAppFragment,
    @JvmField val binding: FragmentRateAppBinding
) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.submitRating(RateAppType.BAD)
        binding.rateAppPositive.hide()
    }
}
