/*
 * Applies a successful response to a presenter by the kind given at construction. Kind 0 logs a
 * failed preauthorization, tracks the preauth as car or non-car from the selected vehicle, and
 * shows the result on the MainPresenter's view. Other kinds update a SolveToPresenter from program
 * details. An abandoned status marks it pending and shows the abandoned state. Any other status
 * clears pending, reports savings when all three totals are present, shows a rating icon and
 * label, and blanks savings for a blocked rating.
 */
package app.callbacks

import java.time.format.DateTimeFormatter
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.solveto.SolveToProgramStatusResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthStatus
import pl.calnenex.carsharing.data.common.pro.SolveToDetails
import pl.calnenex.carsharing.data.common.pro.SolveToProgramRating
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.express.traficar.R
import app.pro.SolveToPresenter
import app.pro.RentalCostLambda

/**
 * Kind 0 expects a RentalPreauthResponse for a MainPresenter; any other kind expects
 * SolveToDetails for a SolveToPresenter.
 */
class ReservationStatusHandler(
    private val target: LegacyBasePresenter<*, *>,
    private val kind: Int,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val response = value as RentalPreauthResponse
                val presenter = target as MainPresenter

                // Only FAILED logs an error; tracking and showing the result still follow for
                // every status.
                if (response.status == RentalPreauthStatus.FAILED) presenter.analyticsManager.logPreauthError()

                // A null selected vehicle gives a null type, which counts as non-car below.
                val type = presenter.rentalLogic.selectedVehicle?.vehicleType
                presenter.analyticsManager.apply { if (type == VehicleType.CAR) {
                    setVehicleName(presenter.rentalLogic.selectedVehicle?.vehicleName)
                    trackCarPreauth()
                    // Leaving apply here skips trackNonCarPreauth, so exactly one tracking call is
                    // made per response.
                    return@apply
                }
                trackNonCarPreauth()
                }
                presenter.view?.showPreauthResult(response, null)
            }
            else -> {
                val details = value as SolveToDetails
                val status = details.status

                val presenter = target as SolveToPresenter
                // pending is set in both branches, so it always reflects the latest details
                // received.
                if (status == SolveToProgramStatusResponse.ABANDONED) {
                    presenter.pending = true
                    presenter.view?.showAbandonedState()
                } else {
                    presenter.pending = false
                    val totalDiscountAmount = details.totalDiscountAmount
                    val totalActions = details.totalActions
                    val totalSavedAmount = details.totalSavedAmount

                    RentalCostLambda(presenter).apply {
                        // If any total is null the lambda is built but never invoked, so no
                        // savings are reported from partial data.
                        if (totalDiscountAmount == null || totalActions == null || totalSavedAmount == null) return@apply
                        invoke(totalDiscountAmount, totalActions, totalSavedAmount)
                    }

                    val rating = details.rating
                    val blockExpirationDate = details.blockExpirationDate

                    val accountId = presenter.accountId

                    val resourceProvider = presenter.resourceProvider

                    // The when has no else branch, so a new rating value must get its own branch
                    // here. NEUTRAL and ABANDONED share the neutral icon and label.
                    val ratingResIdLabelPair = when (rating) {
                        SolveToProgramRating.POSITIVE -> Pair(
                            R.drawable.ic_program_rating_positive,
                            resourceProvider.getFormattedStringWithArg(R.string.pro_consument_rating_positive_label, accountId)
                        )
                        SolveToProgramRating.NEGATIVE -> Pair(
                            R.drawable.ic_program_rating_negative,
                            resourceProvider.getFormattedStringWithArg(R.string.pro_consument_rating_negative_label, accountId)
                        )
                        SolveToProgramRating.NEUTRAL, SolveToProgramRating.ABANDONED -> Pair(
                            R.drawable.ic_program_rating_nutral,
                            resourceProvider.getFormattedStringWithArg(R.string.pro_consument_rating_neutral_label, accountId)
                        )
                        // The date is formatted as day.month.year, hour:minute in 24-hour time,
                        // and a null expiration date puts an empty string into the label.
                        SolveToProgramRating.BLOCKED -> Pair(
                            R.drawable.ic_program_abandoned,
                            resourceProvider.getFormattedStringWithArg(
                                R.string.pro_consument_rating_blocked_label,
                                blockExpirationDate?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")).orEmpty()
                            )
                        )
                    }

                    // first is the drawable resource id and second is the formatted label.
                    presenter.view?.showRating(ratingResIdLabelPair.first, ratingResIdLabelPair.second)

                    // A blocked rating sets all three savings texts to empty and shows the active
                    // state; other ratings leave the view as set above.
                    if (rating == SolveToProgramRating.BLOCKED) {
                        presenter.view?.showSavings("", "", "")
                        presenter.view?.showActiveState()
                    }
                }
            }
        }
    }
}
