/*
 * Three-argument callback that formats the cost and the saved cost as strings, then passes them
 * with the saving to the presenter's view.
 */
package app.pro

import kotlin.jvm.functions.Function3
import pl.express.traficar.R

internal class RentalCostLambda(private val presenter: SolveToPresenter) : Function3<Number, Number, Number, Unit> {

    override fun invoke(cost: Number, saving: Number, savedCost: Number) {
        val costValue = cost.toDouble()
        // Truncated to Int, so a saving of 12.7 is shown as "12".
        val savingValue = saving.toInt()
        val savedCostValue = savedCost.toDouble()
        presenter.view?.showSavings(
            presenter.resourceProvider.getFormattedString(R.string.car_rental_cost, costValue),
            presenter.resourceProvider.getFormattedString(R.string.car_rental_cost, savedCostValue),
            savingValue.toString()
        )
    }

}
